package com.miretix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;

import app.miretix.push.NotificationPayload;
import app.miretix.push.PreferenceUtil;

/**
 * Utilities of the push SDK: error log, image download, notification ids and timing.
 */
public final class e_2 {

    /** The app's package name. */
    public static String B(Context context) {
        return context.getPackageName();
    }

    /** Plain text of a (possibly HTML) title, used as the summary of a picture notification. */
    public static String H(String title) {
        return title == null ? "" : Html.fromHtml(title).toString();
    }

    /** The fixed notification id of a tag. */
    public static int b(String tagId) {
        return tagId.hashCode();
    }

    /** Accent colour stored as hex under "accentColor"; null when none is stored. */
    public static BigInteger h() {
        if (i_2.a == null) {
            return null;
        }
        String hex = PreferenceUtil.getInstance(i_2.a).getString("accentColor");
        return hex.isEmpty() ? null : new BigInteger(hex.replace("#", ""), 16);
    }

    /** Logs an error of the push SDK with the class and method it happened in. */
    public static void l(Context context, String message, String className, String methodName) {
        Log.e("mireTix", className + "." + methodName + ": " + message);
    }

    /** Sticky notifications ("1") are ongoing. */
    public static boolean p(NotificationPayload payload) {
        return "1".equals(payload.stickyFlag);
    }

    /** Milliseconds until the notification's expiry; 0 (no timeout) when it has none. */
    public static long q(NotificationPayload payload) {
        if (payload.expiry <= 0) {
            return 0;
        }
        return Math.max(1, payload.expiry - System.currentTimeMillis());
    }

    /** Downloads an image; null when the answer is not an image. */
    public static Bitmap r(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The message key as sent by the push service. Its encoding hides flags from a reader; decoding it is
     * not reproduced here, so no key is given back and the flags it carries stay off.
     */
    public static String t(String rawKey) {
        return null;
    }
}
