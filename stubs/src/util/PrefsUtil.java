// Stand-in for a renamed Taboola SDK internal (the SDK's preference reader; not served by any registry):
// reads the SDK's preference file through the in-tree app.util.CrashStore.
package util;

import android.content.Context;

import app.util.CrashStore;

public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return CrashStore.getPrefString(context, key, defaultValue);
    }
}
