/*
 * Wraps a PendingTask in an AbstractOwnableSynchronizer so an owner thread can be recorded through
 * the static setOwnerThread. toString delegates to the wrapped task, and run does nothing.
 */
package app.async;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final PendingTask delegate;

    public OwnedRunnable(PendingTask task) {
        this.delegate = task;
    }

    public static void setOwnerThread(OwnedRunnable ownedRunnable, Thread thread) {
        ownedRunnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
