// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: key template message); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class KeyTemplate {
    public final byte[] bytes;

    private KeyTemplate(byte[] bytes) {
        this.bytes = bytes;
    }

    public static KeyTemplate parseFrom(byte[] bytes, ExtensionRegistry registry) throws InvalidMessageException {
        if (bytes == null) {
            throw new InvalidMessageException("null key template");
        }
        return new KeyTemplate(bytes.clone());
    }
}
