// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): an AES-CTR-HMAC AEAD key.
package internal;

public final class AesCtrHmacKey extends CryptoKey {
    public final AesCtrHmacParameters parameters;
    public final SecretBytes aesKeyBytes;
    public final SecretBytes hmacKeyBytes;
    public final ByteSequence outputPrefix;

    public AesCtrHmacKey(AesCtrHmacParameters parameters, SecretBytes aesKeyBytes, SecretBytes hmacKeyBytes, ByteSequence outputPrefix) {
        this.parameters = parameters;
        this.aesKeyBytes = aesKeyBytes;
        this.hmacKeyBytes = hmacKeyBytes;
        this.outputPrefix = outputPrefix;
    }
}
