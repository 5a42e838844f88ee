// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: log helper); only what
// app.ads.internal.AdRequestSignalsProvider uses.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
