// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: output prefix bytes); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class OutputPrefix {
    private final byte[] bytes;

    public OutputPrefix(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
