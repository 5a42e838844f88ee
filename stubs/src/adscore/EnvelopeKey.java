// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: KMS envelope AEAD key); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class EnvelopeKey implements Key {
    public final EnvelopeParameters parameters;
    public final OutputPrefix outputPrefix;

    public EnvelopeKey(EnvelopeParameters parameters, OutputPrefix outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
