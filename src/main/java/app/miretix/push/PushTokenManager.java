package app.miretix.push;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * Holds the Firebase app the push SDK fetches its FCM token with: the project of the app's Firebase
 * options, with the push sender id.
 */
public final class PushTokenManager {
    public static final String APP_NAME = "mireTix";

    public final Context context;
    public FirebaseApp firebaseApp;

    public PushTokenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Creates (or finds) the push SDK's Firebase app once; throws when the app has no Firebase options.
     */
    public final void initFirebaseApp(String senderId) {
        if (firebaseApp != null) {
            return;
        }
        for (FirebaseApp app : FirebaseApp.getApps(context)) {
            if (APP_NAME.equals(app.getName())) {
                firebaseApp = app;
                return;
            }
        }
        FirebaseOptions base = FirebaseOptions.fromResource(context);
        if (base == null) {
            throw new IllegalStateException("Firebase options are missing");
        }
        FirebaseOptions options = new FirebaseOptions.Builder(base).setGcmSenderId(senderId).build();
        firebaseApp = FirebaseApp.initializeApp(context, options, APP_NAME);
    }
}
