/*
 * Running it only acquires and releases the AppContextHolder class lock; the constructor ignores
 * its exception.
 */
package app.miretix.push;

import com.miretix.AppContextHolder;

public final class LockSyncRunnableA implements Runnable {

    public LockSyncRunnableA(Exception e) {
    }

    @Override
    public final void run() {
        synchronized (AppContextHolder.class) {
        }
    }
}
