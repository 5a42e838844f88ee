package app.miretix.push;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public final class TokenDeleteListener implements OnCompleteListener<Void> {

    public final PushTokenManager manager;
    public final PreferenceUtil prefs;

    public TokenDeleteListener(PushTokenManager manager, PreferenceUtil prefs) {
        this.manager = manager;
        this.prefs = prefs;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // The stored token is cleared only when one exists. FirebaseApp.delete runs the teardown and
        // its listener callbacks at most once per Firebase app.
        if (task.isSuccessful()) {
            if (prefs.getString("deviceToken") != null && !prefs.getString("deviceToken").isEmpty()) {
                prefs.setString("deviceToken", null);
                FirebaseApp firebaseApp = manager.firebaseApp;
                // Marks the Firebase app as deleted and notifies its lifecycle listeners
                firebaseApp.delete();
                manager.firebaseApp = null;
            }
        } else {
            Log.e("token", "delete failed!");
        }
    }
}
