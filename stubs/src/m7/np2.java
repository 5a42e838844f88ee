// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: output prefix conversion); only
// what app.ads.internal.AdSignalHelper uses.
package m7;

public final class np2 {
    public static final wq2 a = new wq2();

    public static Object b(int variant) {
        return variant;
    }
}
