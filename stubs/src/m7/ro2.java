// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: XChaCha20Poly1305 parameters);
// only what app.ads.internal.AdSignalHelper uses.
package m7;

public final class ro2 extends am2 {
    public final int a;

    public ro2(int a) {
        this.a = a;
    }
}
