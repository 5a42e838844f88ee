package com.miretix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.google.gson.Gson;

import org.json.JSONArray;

import app.miretix.push.NotificationPayload;
import app.miretix.push.PreferenceUtil;

/**
 * Notification building helpers of the push SDK: accent colour (a), the per-message flag b, the small
 * icon, the click intents, and the follow-ups after a notification is shown.
 */
public final class a_2 {
    public static final String IMPRESSION_URL = "https://impr.tracker.example/imp";
    public static final int MAX_STORED_NEWS = 50;

    /** Accent colour of the notification being built. */
    public static int a;
    /** Flag "1" = report the impression of the notification being built. */
    public static String b = "0";

    /** The app's icon as the small icon. */
    public static int a() {
        int icon = i_2.a.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.ic_dialog_info;
    }

    /** "FF0000" or "#FF0000" to a colour; 0 when empty or unreadable. */
    public static int b(String colorHex) {
        if (colorHex == null || colorHex.isEmpty()) {
            return 0;
        }
        try {
            return Color.parseColor(colorHex.startsWith("#") ? colorHex : "#" + colorHex);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * The intent a tap (actionButtonId 0) or a button (1, 2) sends: from Android 12 it opens TargetActivity,
     * before that it goes to NotificationActionReceiver. Null before the SDK has its context.
     */
    public static Intent c(NotificationPayload payload, String url, String openUrl, String decryptKey, String flag,
                           int requestCode, int actionButtonId) {
        if (i_2.a == null) {
            return null;
        }
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new Intent(i_2.a, TargetActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                : new Intent(i_2.a, NotificationActionReceiver.class);
        intent.putExtra(TargetActivity.EXTRA_LANDING_URL, url);
        intent.putExtra(TargetActivity.EXTRA_OPEN_URL, openUrl);
        intent.putExtra(TargetActivity.EXTRA_BUTTON, actionButtonId);
        intent.putExtra(NotificationActionReceiver.EXTRA_NOTIFICATION_ID, requestCode);
        intent.putExtra(NotificationActionReceiver.EXTRA_TRACKING_ID, payload.trackingId);
        intent.putExtra(TargetActivity.EXTRA_PAYLOAD, new Gson().toJson(payload));
        return intent;
    }

    /** Remembers the id of the notification being shown. */
    public static void e(String trackingId) {
        if (i_2.a != null) {
            PreferenceUtil.getInstance(i_2.a).setString("lastNotificationId", trackingId);
        }
    }

    /** Keeps the badge count the notification asked for. */
    public static void f(Context context, int badgeCount) {
        PreferenceUtil.getInstance(context).setInt("badgeCount", badgeCount);
    }

    /** Follow-up of a shown notification: its impression is reported to the push service. */
    public static void i(NotificationPayload payload, String flag, String inApp, String c) {
        new Thread(new ImpressionTracker(payload.campaignId, payload.trackingId, IMPRESSION_URL)).start();
    }

    /** "YES" when the button has a URL to open, "NO" otherwise. */
    public static String m(String url) {
        return url == null || url.isEmpty() ? "NO" : "YES";
    }

    /** Hybrid mode: keeps the notification for the news hub (newest last, at most MAX_STORED_NEWS). */
    public static void o(Context context, NotificationPayload payload) {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(context);
        try {
            String stored = preferenceUtil.getString("payloadJsonArray");
            JSONArray array = stored.isEmpty() ? new JSONArray() : new JSONArray(stored);
            array.put(new Gson().toJson(payload));
            while (array.length() > MAX_STORED_NEWS) {
                array.remove(0);
            }
            preferenceUtil.setString("payloadJsonArray", array.toString());
        } catch (Exception e) {
            e_2.l(context, e.toString(), "a_2", "storePayload");
        }
    }
}
