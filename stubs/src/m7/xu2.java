// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: key data builder); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public final class xu2 {
    private final yu2 keyData = new yu2();

    public void o(String typeUrl) {
        keyData.typeUrl = typeUrl;
    }

    public void p(Object value) {
        keyData.value = value;
    }

    public void n(Object outputPrefix) {
        keyData.outputPrefix = outputPrefix;
    }

    public Object k() {
        return keyData;
    }
}
