package app.miretix.push;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TokenDeleteListener implements h8.d_2 {

    public final PushTokenManager manager;
    public final PreferenceUtil prefs;

    public TokenDeleteListener(PushTokenManager manager, PreferenceUtil prefs) {
        this.manager = manager;
        this.prefs = prefs;
    }

    @Override
    public final void onComplete(h8.i_2 task) {
        // The stored token is cleared only when one exists. The compareAndSet below lets the
        // teardown and its listener callbacks run at most once per Firebase app.
        if (task.r()) {
            if (prefs.getString("deviceToken") != null && !prefs.getString("deviceToken").isEmpty()) {
                prefs.setString("deviceToken", null);
                ca.e_2 firebaseApp = manager.firebaseApp;
                // Marks the Firebase app as deleted and notifies its lifecycle listeners
                if (firebaseApp.f.compareAndSet(false, true)) {
                    // Registry removal takes the shared lock so it does not race other registry
                    // access.
                    synchronized (ca.e_2.k) {
                        ca.e_2.l.remove(firebaseApp.b);
                    }
                    for (ca.f_2 listener : (CopyOnWriteArrayList<ca.f_2>) firebaseApp.j) {
                        listener.a();
                    }
                }
            }
        } else {
            Log.e("token", "delete failed!");
        }
    }
}
