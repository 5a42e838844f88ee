package com.miretix;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.miretix.push.PreferenceUtil;

/**
 * App and storage helpers of the push SDK.
 */
public final class NotificationHelper2 {

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** A target is active when it is a page to open. */
    public static boolean isActive(String target) {
        return target != null && !target.isEmpty();
    }

    /** The app's key at the push service, stored under "bKey". */
    public static String getBKey(Context context) {
        return PreferenceUtil.getInstance(context).getString("bKey");
    }

    /** Today as yyyy.MM.dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(new Date());
    }

    /** Queues a click report that could not be sent, under key, for a later retry. */
    public static void saveOfflineClick(Context context, String endpoint, String key, String rid, String cid, int retries) {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(context);
        try {
            String stored = preferenceUtil.getString(key);
            JSONArray array = stored.isEmpty() ? new JSONArray() : new JSONArray(stored);
            JSONObject click = new JSONObject();
            click.put("apiURL", endpoint);
            click.put("rid", rid);
            click.put("cid", cid);
            click.put("retries", retries);
            array.put(click);
            preferenceUtil.setString(key, array.toString());
        } catch (Exception e) {
            e_2.l(context, e.toString(), "NotificationHelper2", "saveOfflineClick");
        }
    }

    public static void storeValue(Context context, String key, String value) {
        PreferenceUtil.getInstance(context).setString(key, value);
    }
}
