// Compile stand-in for an opaque SDK internal: a shaded copy of protobuf's immutable byte string (protobuf
// is not on the build path); only what app.integration.EscapeUtils uses.
package codec;

public final class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
