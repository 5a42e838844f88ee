/*
 * Sets last_notification_clicked to true on the user profile by posting an add request to
 * endpoint, and records the click in preferences when that post fails. run stamps
 * currentDateClick, builds the form fields and posts them through ApiClient; the failure callback
 * adds this notificationId to the JSON array under iZ_Notification_Last_Click_Offline via
 * NotificationHelper2.saveOfflineClick unless it is already there.
 */
package com.miretix;

import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.miretix.push.PreferenceUtil;

/** Records the "last notification clicked" event on the user profile. */
public final class LastClickTracker implements Runnable {

    public final Context context;
    public final String endpoint;
    public final String notificationId;

    public LastClickTracker(Context context,
                            String endpoint,
                            String notificationId) {
        this.context = context;
        this.endpoint = endpoint;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(context);
        // The date is saved before the request, so it is updated even when the post fails.
        preferenceUtil.setString("currentDateClick", NotificationHelper2.getCurrentDate());

        HashMap<String, Boolean> user_obj = new HashMap<>();
        user_obj.put("last_notification_clicked", true);
        JSONObject uObjForIsid = new JSONObject(user_obj);

        HashMap<String, String> isid_body_param = new HashMap<>();
        isid_body_param.put("pid", preferenceUtil.getPid());
        isid_body_param.put("ver", "2.6.6");
        isid_body_param.put("bKey", NotificationHelper2.getBKey(context));
        // JSONObject's text form is sent, so val carries the string
        // {"last_notification_clicked":true}.
        isid_body_param.put("val", "" + uObjForIsid);
        isid_body_param.put("act", "add");
        isid_body_param.put("isid", "1");
        isid_body_param.put("et", "userp");

        ApiClient.post(endpoint, isid_body_param, null, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                super.onSuccess(responseBody);
                try {
                    if (!preferenceUtil.getString("iZ_Notification_Last_Click_Offline").isEmpty()) {
                        Objects.requireNonNull(LastClickTracker.this);
                    }
                } catch (Exception t) {
                    e_2.l(AppContextHolder.appContext,
                            t.toString(),
                            "TargetActivity",
                            "lastClickAPI");
                }
            }

            @Override
            public void onFailure(int statusCode, String errorBody, Throwable throwable) {
                super.onFailure(statusCode, errorBody, throwable);
                try {
                    // An empty stored string means nothing is queued yet, and parsing it as a
                    // JSONArray would throw, so the array is only read when present.
                    if (!preferenceUtil.getString("iZ_Notification_Last_Click_Offline").isEmpty()) {
                        JSONArray retryClickData =
                                new JSONArray(preferenceUtil.getString("iZ_Notification_Last_Click_Offline"));
                        // The duplicate check is textual: the serialized array must contain
                        // "rid":"<notificationId>" exactly, e.g. "rid":"42" for id 42, in which
                        // case nothing is saved again.
                        if (retryClickData.toString().contains("\"rid\":\"" + notificationId + "\"")) {
                            return;
                        }
                    }
                    NotificationHelper2.saveOfflineClick(context, endpoint,
                            "iZ_Notification_Last_Click_Offline", notificationId, "0", 0);
                } catch (Exception t) {
                    e_2.l(AppContextHolder.appContext,
                            t.toString(),
                            "TargetActivity",
                            "lastClickAPI");
                }
            }
        });
    }
}
