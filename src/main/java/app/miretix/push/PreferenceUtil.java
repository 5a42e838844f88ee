/*
 * Wraps the private "DATAB" shared preferences file with typed getters and setters and hands it
 * out as one lazily created shared instance. Getters fall back to 0, false or an empty string for
 * missing keys. setInt commits synchronously. setBoolean and setString apply asynchronously and
 * pass any exception to ErrorReporter instead of throwing.
 */
package app.miretix.push;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.internal.LevelLogger;
import reporting.ErrorReporter;

public final class PreferenceUtil {
    /**
     * Built on the first getInstance call from that call's context; contexts passed later are
     * ignored.
     */
    public static PreferenceUtil instance;

    public final SharedPreferences preferences;

    public PreferenceUtil(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("DATAB", 0);
    }

    public static PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtil(context);
        }
        return instance;
    }

    public final int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public final void setInt(String key, int value) {
        SharedPreferences.Editor editor;
        editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A stored 0 and a missing key both return 0; only the missing key is logged, at level 6.
     */
    public final long getDeviceRegistrationTimeStamp() {
        long deviceRegTimeStamp = 0;

        if (preferences.contains("deviceRegistrationTimeStamp"))
            deviceRegTimeStamp = preferences.getLong("deviceRegistrationTimeStamp", 0);
        else
            LevelLogger.logByLevel(6, "PreferenceUtil", "KEY NOT FOUND");

        return deviceRegTimeStamp;
    }

    public final boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * apply writes to disk in the background, unlike setInt's commit, which blocks until written.
     */
    public final void setBoolean(String key, boolean value) {
        try {

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            editor.apply();

        } catch (Exception e) {
            ErrorReporter.report("setBooleanData", e, "PreferenceUtil");
        }
    }

    public final void setString(String key, String value) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            ErrorReporter.report("setStringData", e, "PreferenceUtil");
        }
    }

    /**
     * Missing keys return "" rather than null, so callers can't tell an absent value from a stored
     * empty one.
     */
    public final String getString(String key) {
        return preferences.getString(key, "");
    }

    public final String getPid() {
        return preferences.getString("pid", "");
    }


}
