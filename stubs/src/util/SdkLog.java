// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: debug log); only what
// cast.framework.CallbackAdapter uses.
package util;

import android.util.Log;

public final class SdkLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
