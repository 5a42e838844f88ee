/*
 * Static wrappers around one app-private SharedPreferences file, plus a few reads from the app's
 * default preferences. The get and put helpers return their default or do nothing when the context
 * is null, while getPrefs and getPreferences need a context. On top of these sit a time-limited
 * session id lookup and an ANR report that is stored as one JSON string and read back into a map.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.preference.PreferenceManager;

import java.util.HashMap;

import app.json.JsonConverter;
import app.json.JsonSerializer;

public final class CrashStore {
    public static final String LAST_CRASH_MSG_KEY = CrashStore.class.getSimpleName() + ".last_crash_detected_msg";
    public static final String LAST_CRASH_TRACE_KEY = CrashStore.class.getSimpleName() + ".last_crash_detected_trace";
    public static final String tag = CrashStore.class.getSimpleName();

    /**
     * Joins a caller key to a fixed prefix, so key "abc" gives "_abc" and each key gets its own
     * session and timestamp entries.
     */
    public static String keySuffix(final String key) {
        return "_" + key;
    }

    // The stored session id is only valid for one hour after its timestamp.
    @Nullable
    public static String getValidSessionId(Context context, String key) {
        String string = getPrefString(context, "com.taboola.android.API_SESSION_SHARED_PREFS_KEY" + keySuffix(key), "init");
        String timestampKey = "com.taboola.android.API_SESSION_TIMESTAMP_SHARED_PREFS_KEY" + keySuffix(key);
        // A missing timestamp or a null context reads as 0 and so counts as expired; with
        // timestamp 1000 and a current time of 3601001, 3601001 > 3601000 and the result is
        // "init".
        long timestamp = context != null ? getPrefs(context).getLong(timestampKey, 0L) : 0L;
        if (System.currentTimeMillis() > timestamp + 3600000) {
            string = "init";
        }
        return string;
    }

    public static void saveAnrReport(@NonNull final Context context, final HashMap<String, String> anrReport) {
        // Writes the whole map as JSON under one fixed key, replacing any earlier report.
        putPrefString(context, "anrReport", new JsonSerializer(false).toJsonString(anrReport));
    }

    public static HashMap<String, String> loadAnrReport(@NonNull final Context context) {
        String json = getPrefString(context, "anrReport", null);
        HashMap<String, String> report = (HashMap<String, String>) new JsonConverter().fromJson(json, HashMap.class);
        // Whenever the converter returns null, including when nothing is stored, an empty map is
        // returned, so the result is never null.
        if (report == null) {
            report = new HashMap<>();
        }
        return report;
    }

    public static int getPrefInt(Context context, String key) {
        if (context == null) {
            return 0;
        }
        // A missing key reads as 0, the same value returned for a null context, so the two cases
        // can't be told apart.
        return getPrefs(context).getInt(key, 0);
    }

    public static int getDefaultPrefInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            // Reads the app's default preferences file, not the one from getPrefs. A failure, such
            // as a value of another type stored under the key, is logged and becomes defaultValue.
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
        } catch (Exception e) {
            AppLog.errorWithCause("g", e.getMessage(), e);
            return defaultValue;
        }
    }

    public static SharedPreferences getPrefs(@NonNull final Context context) {
        // Going through the application context puts every caller on the same named file, whatever
        // Context is passed.
        return context.getApplicationContext().getSharedPreferences("com.taboola.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE);
    }

    public static String getPrefString(final Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPrefs(context).getString(key, defaultValue);
    }

    public static String getDefaultPrefString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
        } catch (Exception e) {
            AppLog.errorWithCause("g", e.getMessage(), e);
            return defaultValue;
        }
    }

    public static void putPrefString(final Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read right after already sees the new value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    /** Same as {@link #putPrefString(Context, String, String)}. */
    public static void saveString(final Context context, String key, String value) {
        putPrefString(context, key, value);
    }

    /** Same as {@link #getPrefs(Context)}. */
    public static SharedPreferences getPreferences(@NonNull final Context context) {
        return getPrefs(context);
    }
}
