// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: created key); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public final class or2 {
    public final yu2 keyData;

    public or2(yu2 keyData) {
        this.keyData = keyData;
    }
}
