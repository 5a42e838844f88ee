package com.miretix;

import android.content.Context;

/**
 * The push SDK's application context, and the hand-over of an opened notification to the app's handler
 * (set with i_2.init).
 */
public final class AppContextHolder {
    public static Context appContext;

    /**
     * Hands the opened notification's JSON (with its "landingURL") to the app; without a handler the
     * payload is dropped.
     */
    public static void handlePayload(String payloadJson, String actionId, boolean fromBackground) {
        synchronized (AppContextHolder.class) {
            if (i_2.notificationHandler != null) {
                i_2.notificationHandler.onNotificationOpened(payloadJson);
            }
        }
    }
}
