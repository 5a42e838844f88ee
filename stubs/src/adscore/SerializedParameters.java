// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: serialized parameters); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class SerializedParameters {
    public final ByteSequence keyTemplate;

    public SerializedParameters(ByteSequence keyTemplate) {
        this.keyTemplate = keyTemplate;
    }
}
