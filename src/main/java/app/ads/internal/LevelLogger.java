/*
 * Writes a message to Logcat at a numeric priority, and returns nk2.o(null) from zza.
 */
package app.ads.internal;

import android.util.Log;

import m7.ic3;
import m7.nk2;
import m7.vy1;
import m7.xj2;

public final class LevelLogger implements xj2, ic3 {
    public static final n6.b0_2 NO_VALUE = new n6.b0_2("NO_VALUE", 4);
    public LevelLogger() {
    }

    public LevelLogger(vy1 source) {
    }

    /** Logs the message at the given android.util.Log priority; other priorities are ignored. */
    public static void logByLevel(int level, String tag, String message) {
        // Levels 2 to 6 match Log.VERBOSE through Log.ERROR. Anything else, such as 7 or 0, logs
        // nothing. An exception from the logger is printed rather than thrown.
        try {
            if (level == 2) {
                Log.v(tag, message);
                return;
            }
            if (level == 3) {
                Log.d(tag, message);
                return;
            }
            if (level == 4) {
                Log.i(tag, message);
                return;
            }
            if (level == 5) {
                Log.w(tag, message);
            } else {
                if (level != 6) {
                    return;
                }
                Log.e(tag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public aa.b_2 zza() {
        return nk2.o(null);
    }
}
