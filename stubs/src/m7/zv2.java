// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: key format message); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public final class zv2 {
    public static zv2 F() {
        return new zv2();
    }

    public byte[] b() {
        return new byte[0];
    }
}
