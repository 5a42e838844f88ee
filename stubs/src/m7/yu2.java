// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: key data message); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public final class yu2 {
    public String typeUrl;
    public Object value;
    public Object outputPrefix;

    public static xu2 D() {
        return new xu2();
    }
}
