// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: key creation); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public final class lr2 {
    public static or2 a(yu2 keyData) {
        return new or2(keyData);
    }
}
