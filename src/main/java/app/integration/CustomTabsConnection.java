/*
 * Service connection that stores the connected CustomTabsClient on its CustomTabsHelper and sets
 * it back to null on disconnect, so the helper's client field follows the current connection.
 */
package app.integration;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import app.util.AppLog;

public final class CustomTabsConnection extends CustomTabsServiceConnection {

    public final CustomTabsHelper helper;

    @Override
    public void onCustomTabsServiceConnected(@NonNull ComponentName name, @NonNull CustomTabsClient client) {
        this.helper.client = client;

        if (client != null) {
            try {
                // Warmup is requested right after connecting, and any exception it throws is
                // logged with its message and otherwise ignored, so the stored client stays in
                // place.
                client.warmup(0L);
            } catch (Exception e) {
                int mode = CustomTabsHelper.DEFAULT_MODE;
                String message = e.getMessage();
                String log = "CustomTabs warmup issue: " + message;
                AppLog.error("c", log);
                return;
            }
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.client = null;
    }

    public CustomTabsConnection(CustomTabsHelper helper) {
        super();
        this.helper = helper;
    }
}
