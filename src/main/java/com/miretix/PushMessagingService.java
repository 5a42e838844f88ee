package com.miretix;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.miretix.push.NotificationPayload;
import app.miretix.push.NotificationPoster;
import app.miretix.push.NotificationPreparer;
import app.miretix.push.PreferenceUtil;

/**
 * The push SDK's FCM entry: a data message (keys named as the NotificationPayload fields) becomes a
 * NotificationPayload; its images are loaded on a worker thread, then NotificationPoster shows it on the
 * main thread and hands it to the app. Nothing is shown while the user is unsubscribed.
 */
public final class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (i_2.a == null) {
            return;
        }
        if (!i_2.isSubscribed() || message.getData().isEmpty()) {
            return;
        }
        NotificationPayload payload = new Gson().fromJson(new JSONObject(message.getData()).toString(), NotificationPayload.class);
        new Thread(new NotificationPreparer(payload, i_2.e, new NotificationPoster(payload))).start();
    }

    @Override
    public void onNewToken(String token) {
        PreferenceUtil.getInstance(getApplicationContext()).setString("deviceToken", token);
    }
}
