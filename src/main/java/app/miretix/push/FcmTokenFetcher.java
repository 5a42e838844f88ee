/*
 * Runs as a task that sets up the Firebase app on the manager for the given sender, asks Firebase
 * Messaging for a token and hands the asynchronous result to a TokenCompleteListener built from
 * the context and callback. An exception during setup or the request goes to com.miretix.e_2.l
 * and, when a callback exists, to onFailure with the exception message.
 */
package app.miretix.push;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Requests an FCM token for the given sender. The result reaches the callback asynchronously
 * through TokenCompleteListener.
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
            // Must come before the next line, which reads manager.firebaseApp to get the
            // FirebaseMessaging instance.
            manager.initFirebaseApp(senderId);
            FirebaseMessaging messaging = manager.firebaseApp.get(FirebaseMessaging.class);
            Task<String> task;
            task = messaging.getToken();
            task.addOnCompleteListener(new TokenCompleteListener(appContext, callback));
        } catch (Exception e) {
            com.miretix.e_2.l(appContext, e.toString(), "FCMTokenGenerator", "getToken");
            // With a null callback the failure only reaches e_2.l; the message passed on may
            // itself be null.
            if (callback != null) {
                String message = e.getMessage();
                callback.onFailure(message);
            }
        }
    }
}
