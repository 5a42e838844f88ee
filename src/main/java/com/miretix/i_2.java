package com.miretix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quanetor.livetv.notificationHandler.NotificationHandler;
import com.quanetor.livetv.notificationHandler.NotificationWebViewHandler;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.miretix.push.FcmTokenFetcher;
import app.miretix.push.NotificationPayload;
import app.miretix.push.PreferenceUtil;
import app.miretix.push.PushTokenManager;
import app.miretix.push.TokenDeleteListener;
import app.miretix.push.TokenRequestCallback;

/**
 * The push SDK's facade. The app calls init(Context, NotificationHandler, NotificationWebViewHandler) once
 * at start-up: it keeps the context (a) and a main-thread handler (e), takes the app's two notification
 * handlers, and fetches the FCM token. Then: e(HashMap) adds user properties (category tags), x(Boolean)
 * sets the subscription, w(String) the notification sound; q/r hand a shown notification to the app.
 */
public final class i_2 {
    public static final String USER_PROPERTY_URL = "https://usr.tracker.example/userp";

    public static Context a;
    public static Handler e;
    public static NotificationHandler notificationHandler;
    public static NotificationWebViewHandler webViewHandler;
    public static PushTokenManager tokenManager;

    public static void init(Context context, NotificationHandler handler, NotificationWebViewHandler webHandler) {
        a = context.getApplicationContext();
        AppContextHolder.appContext = a;
        e = new Handler(Looper.getMainLooper());
        // The SDK's preferences are those of the app it is started in.
        PreferenceUtil.instance = new PreferenceUtil(a);
        notificationHandler = handler;
        webViewHandler = webHandler;
        // With a handler for opened notifications, taps are handed over as deep links.
        PreferenceUtil.getInstance(a).setBoolean("isDeepLink", handler != null);
        tokenManager = new PushTokenManager(a);
        if (isSubscribed()) {
            fetchToken();
        }
    }

    public static boolean isSubscribed() {
        // Subscribed until the user turns it off ("0").
        return !"0".equals(PreferenceUtil.getInstance(a).getString("subscription"));
    }

    static void fetchToken() {
        FirebaseOptions options = FirebaseOptions.fromResource(a);
        String senderId = options == null ? null : options.getGcmSenderId();
        new Thread(new FcmTokenFetcher(tokenManager, senderId, a, new TokenRequestCallback() {
            @Override
            public void onSuccess(String token) {
                e_2.l(a, "token ready", "i_2", "fetchToken");
            }

            @Override
            public void onFailure(String message) {
                e_2.l(a, String.valueOf(message), "i_2", "fetchToken");
            }
        })).start();
    }

    /**
     * addUserProperty: merged into the stored user properties and posted to the push service.
     */
    public static void e(HashMap<String, Object> properties) {
        if (a == null) {
            return;
        }
        final PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(a);
        JSONObject stored;
        try {
            String text = preferenceUtil.getString("userProperties");
            stored = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                stored.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception ex) {
            e_2.l(a, ex.toString(), "i_2", "addUserProperty");
            return;
        }
        preferenceUtil.setString("userProperties", stored.toString());
        final HashMap<String, String> body = new HashMap<>();
        body.put("pid", preferenceUtil.getPid());
        body.put("ver", "2.6.6");
        body.put("bKey", NotificationHelper2.getBKey(a));
        body.put("val", new JSONObject(properties).toString());
        body.put("act", "add");
        body.put("et", "userp");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.post(USER_PROPERTY_URL, body, null, new ApiClient.ApiCallback() {
                    @Override
                    public void onFailure(int statusCode, String errorBody, Throwable throwable) {
                        super.onFailure(statusCode, errorBody, throwable);
                        e_2.l(a, errorBody, "i_2", "addUserProperty");
                    }
                });
            }
        }).start();
    }

    /**
     * setSubscription: false deletes the FCM token (no more messages are shown), true fetches one again.
     */
    public static void x(Boolean subscribe) {
        if (a == null || subscribe == null) {
            return;
        }
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(a);
        preferenceUtil.setString("subscription", subscribe ? "1" : "0");
        if (subscribe) {
            fetchToken();
        } else if (tokenManager != null && tokenManager.firebaseApp != null) {
            FirebaseMessaging messaging = tokenManager.firebaseApp.get(FirebaseMessaging.class);
            if (messaging == null) {
                e_2.l(a, "FirebaseMessaging is not available", "i_2", "setSubscription");
                return;
            }
            messaging.deleteToken().addOnCompleteListener(new TokenDeleteListener(tokenManager, preferenceUtil));
        }
    }

    /**
     * setNotificationSound: the name of a raw sound resource for the notification channel.
     */
    public static void w(String soundName) {
        if (a == null) {
            return;
        }
        PreferenceUtil.getInstance(a).setString("soundName", soundName == null ? "" : soundName);
    }

    /**
     * A notification was shown: the app stores it.
     */
    public static void q(NotificationPayload payload) {
        if (notificationHandler != null) {
            notificationHandler.onNotificationReceived(payload);
        }
    }

    /**
     * A notification was shown in hybrid mode (already kept for the news hub by a_2.o): the app stores it
     * as well.
     */
    public static void r(NotificationPayload payload) {
        q(payload);
    }
}
