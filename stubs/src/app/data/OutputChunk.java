// Compile stand-in for an opaque SDK internal (shrunk protobuf: the byte output a coded output writes to); only
// what app.async.CodedOutput uses.
package app.data;

import java.io.IOException;

public abstract class OutputChunk {
    public abstract void write(byte[] value, int offset, int length) throws IOException;
}
