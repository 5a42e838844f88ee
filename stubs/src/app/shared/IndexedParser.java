// Compile stand-in for an opaque SDK internal (shrunk protobuf: the parser of a generated message); only what
// app.async.GeneratedConfigMessage uses.
package app.shared;

import app.async.MessageParser;

public final class IndexedParser implements MessageParser {
    public final int kind;

    public IndexedParser(int kind) {
        this.kind = kind;
    }
}
