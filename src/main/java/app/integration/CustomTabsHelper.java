/*
 * Records whether Chrome Custom Tabs can be used from the given context and keeps the context only
 * when they can. The client and connection fields start as null, and CustomTabsConnection fills in
 * client later.
 */
package app.integration;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;

import app.util.AppLog;

import com.taboola.android.utils.TBLOnClickHelper;

public final class CustomTabsHelper {

    public boolean supported;

    public boolean warmedUp = false;

    public boolean isActivityContext = false;

    public Context context = null;

    public CustomTabsClient client = null;

    public CustomTabsConnection connection = null;

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public CustomTabsHelper(@NonNull Context context) {
        super();

        boolean isSupportedNow = TBLOnClickHelper.areChromeCustomTabsSupported(context);

        if (isSupportedNow) {
            this.supported = true;
            this.context = context;
            // A non-Activity context is still accepted when tabs are supported, but a warning is
            // logged.
            boolean fromActivity = context instanceof Activity;
            this.isActivityContext = fromActivity;
            if (!this.isActivityContext) {
                AppLog.warn("c", "Widget should be created using Activity context if possible");
            }

        } else {
            // When tabs are unsupported, context stays null and isActivityContext stays false.
            this.supported = false;
            AppLog.debug("c", "CCTabHelper cannot be activated without CCTab code compiled with app.");
        }

    }
}
