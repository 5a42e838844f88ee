package tasks;

import android.content.Context;

import app.miretix.push.ConnectionManager;
import app.miretix.push.PidRegistrationTask;

/**
 * Worker-thread start of ConnectionManager.start2: the push id stored for this device is registered on
 * the main thread; without one, the manager reports the error.
 */
public final class StartRunnable implements Runnable {
    public final ConnectionManager manager;
    public final Context context;
    public final int kind;

    public StartRunnable(ConnectionManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String pid = manager.session.preferenceUtil.getPid();
        if (pid.isEmpty()) {
            manager.reportError(new Exception("e - Error: pid not registered"));
            return;
        }
        manager.mainHandler.post(new PidRegistrationTask(manager, new ConnectionManager.Payload(pid)));
    }
}
