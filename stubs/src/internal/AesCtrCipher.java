// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): AES-CTR with a random IV of ivSize bytes.
package internal;

public final class AesCtrCipher {
    public final byte[] key;
    public final int ivSize;

    public AesCtrCipher(byte[] key, int ivSize) {
        this.key = key;
        this.ivSize = ivSize;
    }
}
