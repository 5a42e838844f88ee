// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: KMS envelope AEAD); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class EnvelopeAead implements Aead {
    public static final byte[] DEFAULT_BYTES = new byte[0];
    public final KeyTemplate dekTemplate;
    public final Aead remote;

    public EnvelopeAead(KeyTemplate dekTemplate, Aead remote) {
        this.dekTemplate = dekTemplate;
        this.remote = remote;
    }
}
