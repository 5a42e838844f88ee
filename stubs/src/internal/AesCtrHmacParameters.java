// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): parameters of an AES-CTR-HMAC AEAD key.
package internal;

public final class AesCtrHmacParameters {
    public final int ivSize;
    public final int tagSize;
    public final String hashType;

    public AesCtrHmacParameters(int ivSize, int tagSize, String hashType) {
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.hashType = hashType;
    }
}
