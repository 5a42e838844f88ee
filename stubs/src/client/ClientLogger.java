// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): the ads client's log.
package client;

import android.util.Log;

public final class ClientLogger {
    private ClientLogger() {
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void warning(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
