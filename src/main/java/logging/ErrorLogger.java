package logging;

import android.util.Log;

/**
 * Logs an exception caught by the player managers under the caller's tag, with an optional
 * message in front of the exception's own message.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String msg, Exception exception, String tag) {
        Log.e(tag, msg + exception.getMessage(), exception);
    }

    public static void logException(String msg, Exception exception, String tag) {
        log(msg, exception, tag);
    }
}
