/*
 * Abstract output sink that exposes its OutputChunk and writes a range of bytes.
 */
package app.async;

import app.data.OutputChunk;

public abstract class CodedOutput {
    public abstract OutputChunk getOutputStream();

    public abstract void write(byte[] bytes, int offset, int length);
}
