/*
 * Sends an impression (op view) event for a push notification as a Runnable, so the caller decides
 * which thread performs it. run reads the pid from PreferenceUtil and the bKey from
 * NotificationHelper2 using AppContextHolder.appContext, adds the campaign and notification ids,
 * and posts the map to endpoint through ApiClient. The same map is handed to the callback so a
 * failed request can be reported with its parameters.
 */
package com.miretix;

import java.util.HashMap;

import app.miretix.push.PreferenceUtil;

/** Posts "notification displayed" (impression) events for FCM notifications. */
public final class ImpressionTracker implements Runnable {

    public final String pushType;
    public final String campaignId;
    public final String notificationId;
    public final String endpoint;

    public ImpressionTracker(String campaignId,
                             String notificationId,
                             String endpoint) {
        // pushType is fixed here; no constructor argument sets it.
        this.pushType = "fcm";
        this.campaignId = campaignId;
        this.notificationId = notificationId;
        this.endpoint = endpoint;
    }

    @Override
    public void run() {
        // Uses the global AppContextHolder.appContext rather than a passed-in context as
        // LastClickTracker does.
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(AppContextHolder.appContext);

        HashMap<String, String> impNotification = new HashMap<>();
        impNotification.put("pid", preferenceUtil.getPid());
        impNotification.put("cid", campaignId);
        impNotification.put("bKey", NotificationHelper2.getBKey(AppContextHolder.appContext));
        impNotification.put("rid", notificationId);
        impNotification.put("op", "view");
        impNotification.put("push_type", pushType);
        impNotification.put("ver", "2.6.6");

        ApiClient.post(endpoint, impNotification, null, new ImpressionCallback(impNotification));
    }

    /** Logs an error when the impression request fails. */
    private static final class ImpressionCallback extends ApiClient.ApiCallback {
        private final HashMap<String, String> params;

        ImpressionCallback(HashMap<String, String> params) {
            this.params = params;
        }

        @Override
        public void onSuccess(String responseBody) {
            super.onSuccess(responseBody);
        }

        @Override
        public void onFailure(int statusCode, String errorBody, Throwable throwable) {
            super.onFailure(statusCode, errorBody, throwable);
            // The message is the parameter map's text form with Failure appended.
            e_2.l(AppContextHolder.appContext,
                    params + "Failure",
                    "NotificationEventManager",
                    "impressionNotification");
        }
    }
}
