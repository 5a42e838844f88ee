// Stand-in for the Taboola SDK's click helper (not served by any registry): whether a Custom Tabs provider
// is installed, asked through androidx.browser.
package com.taboola.android.utils;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

public final class TBLOnClickHelper {
    private TBLOnClickHelper() {
    }

    public static boolean areChromeCustomTabsSupported(Context context) {
        try {
            return CustomTabsClient.getPackageName(context, null) != null;
        } catch (Throwable t) {
            return false;
        }
    }
}
