package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Reads and writes the same private preferences file as {@link CrashStore}.
 */
public final class SharedPrefsUtil {

    private SharedPrefsUtil() {
    }

    /**
     * A missing key or a null context reads as 0.
     */
    public static int getInt(Context context, String key) {
        return CrashStore.getPrefInt(context, key);
    }

    public static SharedPreferences getPreferences(@NonNull final Context context) {
        return CrashStore.getPrefs(context);
    }
}
