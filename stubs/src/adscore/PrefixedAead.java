// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: AEAD with output prefix); only
// what app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class PrefixedAead implements Aead {
    public final Aead aead;
    public final byte[] prefix;

    public PrefixedAead(Aead aead, byte[] prefix) {
        this.aead = aead;
        this.prefix = prefix;
    }
}
