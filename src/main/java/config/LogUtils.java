/*
 * Appends the exception's message to the given builder and logs the result as an error.
 */
package config;

import android.util.Log;

public final class LogUtils {

    public static void logError(Exception exception, StringBuilder msg, String tag) {
        msg.append(exception.getMessage());
        Log.e(tag, msg.toString());
    }
}
