// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: KMS envelope AEAD parameters);
// only what app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class EnvelopeParameters implements KeyParameters {
    public final String keyUri;
    public final KeyParameters dekParameters;

    public EnvelopeParameters(String keyUri, KeyParameters dekParameters) {
        this.keyUri = keyUri;
        this.dekParameters = dekParameters;
    }
}
