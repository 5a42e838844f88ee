/*
 * Reads and writes typed values and Gson-serialized section data in one private SharedPreferences
 * file. The constructor opens the file and creates one editor that the single-value save methods
 * share. Each of those methods stages a value and commits it synchronously, blocking the calling
 * thread until it is written. saveMap and saveSectionItemList use a fresh editor and store JSON
 * strings. loadMap and getSectionList parse those strings back and return an empty collection when
 * the key is absent or parsing throws. Public static fields hold the key names that callers pass
 * in.
 */
package com.quanetor.livetv.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanetor.livetv.bean.configs.SectionsItem;
import com.quanetor.livetv.bean.leftmenu.MenuItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

/**
 * Wrapper over the "QuaneTor_MyPref" preferences file. Most setters write through one shared editor
 * and commit synchronously.
 */
public class PreferenceUtils {
    public static final String APP_UPDATE = "update";
    public static String EMAIL = "email_id";
    public static String FACEBOOK_LOGIN = "facebook";
    public static String FONT_NAME = "font_name";
    public static String GOOGLE_LOGIN = "google";
    public static String ISDARKMODE = "isDarkMode";
    public static String JWPLAYER = "jwplayer";
    public static String LANGUAGE_SELECTED = "current_lang";
    public static String LOGINDATA = "login_data";
    public static String MOBILE_LOGIN = "mobile_otp";
    public static String NAME = "fullname";
    public static String NIGHT_MODE = "night_mode";
    public static String NOTIFICATION_ALLOW = "notificationAllow";
    public static String NOTIFICATION_SOUND = "notificationSound";
    public static String PROFILEIMG = "profile_img";
    public static String SECTIONS = "sections";
    public static String SETTINGSALARMDATA = "settingsAlarmData";
    public static String SETTINGSALARMDATE = "settingsAlarmDate";
    public static String SHOWCASE_MAINSCREEN = "showcase";
    public static String USERID = "user_id";
    public static String YOUTUBE = "youtube";

    /**
     * This editor is shared across calls, so anything staged on it but not yet committed is
     * written by the next commit from any method that uses it.
     */
    private SharedPreferences.Editor edit;
    private Context context;
    private SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        this.preferences = context.getSharedPreferences("QuaneTor_MyPref", Context.MODE_PRIVATE);
        this.edit = preferences.edit();
    }

    /**
     * Sets the four profile keys to empty strings instead of removing them, so reads that pass a
     * default get "" back rather than that default.
     */
    public void clearAll() {

        edit.putString(USERID, "");
        edit.putString(NAME, "");
        edit.putString(EMAIL, "");
        edit.putString(PROFILEIMG, "");
        edit.apply();
        edit.commit();
    }

    public float getFloatFromPreference(String PREFERENCE_NAME, float deffalt) {
        return preferences.getFloat(PREFERENCE_NAME, deffalt);
    }

    public int getIntFromPreference(String PREFERENCE_NAME, int deffalt) {
        return preferences.getInt(PREFERENCE_NAME, deffalt);
    }

    /**
     * A missing key reads as 0.
     */
    public long getLongFromPreference(String PREFERENCE_NAME) {
        return preferences.getLong(PREFERENCE_NAME, 0);
    }

    public List<SectionsItem> getSectionList(String KEY_NAME) {
        List<SectionsItem> categoryPojos = new ArrayList<>();
        Gson prefConfig = new Gson();
        if (preferences != null) {
            try {
                String storedPreference = preferences.getString(KEY_NAME,
                        "");
                // An absent key reads as the empty string, which returns the new empty list
                // without parsing.
                if (storedPreference.equalsIgnoreCase("")) {
                    return categoryPojos;
                }
                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would drop, so Gson builds SectionsItem objects instead of plain maps.
                Type type = new TypeToken<List<SectionsItem>>() {
                }.getType();
                categoryPojos = prefConfig.fromJson(storedPreference, type);
                return categoryPojos;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return categoryPojos;
    }

    public String getStringFromPreference(String PREFERENCE_NAME, String deffalt) {
        return preferences.getString(PREFERENCE_NAME, deffalt);
    }

    public boolean getbooleanFromPreference(String PREFERENCE_NAME, boolean deffalt) {
        return preferences.getBoolean(PREFERENCE_NAME, deffalt);
    }

    public Map<String, SectionsItem> loadMap(String KEY_NAME) {
        Map<String, SectionsItem> map = new HashMap<>();
        Gson prefConfig = new Gson();
        if (preferences != null) {
            try {
                String storedPreference = preferences.getString(KEY_NAME,
                        "");
                if (storedPreference.equalsIgnoreCase("")) {
                    return map;
                }
                // Keys stay strings and each value is parsed as a SectionsItem; an empty stored
                // string or a parse failure returns the empty HashMap created above.
                Type type = new TypeToken<HashMap<String, SectionsItem>>() {
                }.getType();
                map = prefConfig.fromJson(storedPreference, type);
                return map;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public void removeFromPreference(String PREFERENCE_NAME) {
        // This only stages the removal on the shared editor; it is written when a later commit on
        // that editor runs.
        edit.remove(PREFERENCE_NAME);
    }

    public void resetAll() {
        // Once committed, this removes every key in this preferences file, not just the profile
        // keys that clearAll blanks.
        edit.clear();
        edit.apply();
        edit.commit();
    }

    public void saveBoolean(String KEY_NAME, boolean status) {
        edit.putBoolean(KEY_NAME, status);
        edit.commit();
    }

    /**
     * Stores the value as a String, so it reads back through getStringFromPreference and the
     * caller must parse it.
     */
    public void saveDouble(String PREFERENCE_NAME, String val) {
        edit.putString(PREFERENCE_NAME, val);
        edit.commit();
    }

    public void saveFloat(String PREFERENCE_NAME, float val) {
        edit.putFloat(PREFERENCE_NAME, val);
        edit.commit();
    }

    public void saveInt(String KEY_NAME, int status) {
        edit.putInt(KEY_NAME, status);
        edit.commit();
    }

    /**
     * val is unboxed here, so a null Long throws NullPointerException.
     */
    public void saveLong(String PREFERENCE_NAME, Long val) {
        edit.putLong(PREFERENCE_NAME, val);
        edit.commit();
    }

    public void saveMap(String KEY_NAME, Map<String, SectionsItem> inputMap) {
        if (preferences != null) {
            String jsonString = new Gson().toJson(inputMap);
            SharedPreferences.Editor editor = preferences.edit();
            // The removal is committed on its own before the new JSON is put and committed, so the
            // key is written in two separate synchronous commits.
            editor.remove(KEY_NAME).commit();
            editor.putString(KEY_NAME, jsonString);
            editor.commit();
        }
    }

    public void saveSectionItemList(String KEY_NAME, List<MenuItem> categoryPojos) {
        if (preferences != null) {
            // Same two-step remove-then-write as saveMap, for a list serialized to a JSON array.
            String jsonString = new Gson().toJson(categoryPojos);
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(KEY_NAME).commit();
            editor.putString(KEY_NAME, jsonString);
            editor.commit();
        }
    }

    public void saveString(String PREFERENCE_NAME, String val) {
        edit.putString(PREFERENCE_NAME, val);
        edit.commit();
    }
}
