package app.miretix.push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Requests an FCM token for the given sender. The result reaches the callback asynchronously
 * through TokenFetchListener.
 */
public final class FcmTokenFetcher implements Runnable {
    public final PushTokenManager manager;
    public final String senderId;
    public final Context appContext;
    public final TokenRequestCallback callback;

    public FcmTokenFetcher(PushTokenManager manager, String senderId,
                    Context appContext, TokenRequestCallback callback) {
        this.manager    = manager;
        this.senderId   = senderId;
        this.appContext = appContext;
        this.callback   = callback;
    }

    @Override
    public final void run() {
        try {
            // The Firebase app must be initialised before the messaging component can be fetched
            // from it.
            manager.initFirebaseApp(senderId);
            FirebaseMessaging messaging = manager.firebaseApp.b(FirebaseMessaging.class);
            ib.a_2 instanceId = messaging.b;
            h8.i_2 task;
            // Requests the token directly when an instance id is present, otherwise through the messaging executor
            if (instanceId != null) {
                task = instanceId.c();
            } else {
                h8.j_2 taskSource = new h8.j_2<>();
                messaging.g.execute(new ka.g_2(messaging, taskSource, 1));
                task = taskSource.a;
            }
            task.c(new TokenFetchListener(appContext, callback));
        } catch (Exception e) {
            // Any failure before the listener is attached is logged and reported to the callback
            // with the exception message, which may be null.
            com.miretix.e_2.l(appContext, e.toString(), "FCMTokenGenerator", "getToken");
            if (callback != null) {
                String message = e.getMessage();
                ((com.miretix.i_2.e) callback).b(message);
            }
        }
    }
}
