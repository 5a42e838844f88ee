/*
 * Running it only acquires and releases the AppContextHolder class lock; both constructor strings
 * are discarded.
 */
package app.miretix.push;

import com.miretix.AppContextHolder;

public final class LockSyncRunnableB implements Runnable {
    public LockSyncRunnableB(String wzrkPayload, String wzrkCTIdentifier) {
    }

    @Override
    public final void run() {
        synchronized (AppContextHolder.class) {
        }
    }
}
