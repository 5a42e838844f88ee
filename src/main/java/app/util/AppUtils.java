/*
 * Two separate helpers: one reports whether a fixed monitor package is installed, the other turns
 * a layout size string into a ViewGroup.LayoutParams constant or a plain number.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class AppUtils {
    public static final int DEFAULT = 0;

    public static boolean isMonitorInstalled(final Context context) {
        if (context == null) {
            AppLog.error("f", "Monitor cannot work with null context");
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        // getPackageInfo throws when the package is absent, and any exception is treated as not
        // installed.
        try {
            packageManager.getPackageInfo("com.taboola.taboolasdkmonitor", PackageManager.GET_META_DATA);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static int parseLayoutSize(@NonNull final String size) {
        int result = DEFAULT;
        if (!TextUtils.isEmpty(size)) {
            String s = size.toLowerCase();
            if (TextUtils.equals("wrap_content", s)) {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (TextUtils.equals("match_parent", s)) {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Keywords match without regard to case, but numbers are parsed from the original
                // string, so "120" gives 120 and "12dp" throws NumberFormatException; null or
                // empty input gives 0.
                result = Integer.valueOf(size);
            }
        }
        return result;
    }
}
