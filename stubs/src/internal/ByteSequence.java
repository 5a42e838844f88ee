// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): an immutable byte string.
package internal;

public final class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
