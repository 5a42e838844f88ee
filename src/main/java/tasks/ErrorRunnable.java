package tasks;

import android.util.Log;

import app.miretix.push.ConnectionManager;
import app.miretix.push.LockSyncRunnableA;

/**
 * Main-thread report of a ConnectionManager error: logged, then passed through the push SDK's lock.
 */
public final class ErrorRunnable implements Runnable {
    public final ConnectionManager manager;
    public final Exception error;
    public final int kind;

    public ErrorRunnable(ConnectionManager manager, Exception error, int kind) {
        this.manager = manager;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.w("mireTix", error.toString());
        new LockSyncRunnableA(error).run();
    }
}
