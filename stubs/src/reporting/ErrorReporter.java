// Compile stand-in for an opaque push-SDK internal (a renamed error reporter that PreferenceUtil calls when
// a preference write fails): logs the failure with where it happened.
package reporting;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String methodName, Exception e, String className) {
        Log.e("mireTix", className + "." + methodName + ": " + e);
    }
}
