/*
 * Stores a main-thread Handler and a PrefsHolder on the instance, then starts tasks.StartRunnable
 * on a new background thread; errors are posted back to the main thread as tasks.ErrorRunnable.
 * start2 must run before anything else. It sets mainHandler, which reportError posts to, and
 * session, which PidRegistrationTask reads.
 */
package app.miretix.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

public final class ConnectionManager {
    public PrefsHolder session;
    public Handler mainHandler;

    public final void start2(Context context, PrefsHolder holder) {
        try {
            // Created before the null check so that the reportError call just below has a handler
            // to post to.
            mainHandler = new Handler(Looper.getMainLooper());
            session = holder;
            if (context == null) {
                reportError(new Exception("e - Error: context null"));
                return;
            }
            new Thread(new tasks.StartRunnable(this, context, 2)).start();
        } catch (Exception e) {
            Log.w("mireTix", e.toString());
        }
    }

    public final void reportError(Exception e) {
        mainHandler.post(new tasks.ErrorRunnable(this, e, 1));
    }

    /**
     * Holds the bound service's binder from onServiceConnected until onServiceDisconnected sets it
     * back to null.
     */
    public final class BinderConnection implements ServiceConnection {
        public IBinder binder;

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    }

    /**
     * Carries the pid that PidRegistrationTask saves and forwards.
     */
    public static final class Payload {
        public final String pid;

        public Payload(String pid) {
            this.pid = pid;
        }
    }
}
