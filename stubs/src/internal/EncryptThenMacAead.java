// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): encrypt-then-MAC AEAD from a cipher and a MAC.
package internal;

public final class EncryptThenMacAead {
    public final AesCtrCipher cipher;
    public final PrfMac mac;
    public final int tagSize;
    public final byte[] outputPrefix;

    public EncryptThenMacAead(AesCtrCipher cipher, PrfMac mac, int tagSize, byte[] outputPrefix) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
        this.outputPrefix = outputPrefix;
    }
}
