// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): secret key bytes (value holds a ByteSequence).
package internal;

public final class SecretBytes {
    public final Object value;

    public SecretBytes(ByteSequence value) {
        this.value = value;
    }
}
