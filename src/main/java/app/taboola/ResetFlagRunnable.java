package app.taboola;

/**
 * Runnable that clears the fetching flag of a queue.
 */
public final class ResetFlagRunnable implements Runnable {

    /**
     * The queue whose flag is cleared.
     */
    public final ClassicFetchQueue fetchQueue;

    public ResetFlagRunnable(ClassicFetchQueue fetchQueue) {
        this.fetchQueue = fetchQueue;
    }

    @Override
    public final void run() {
        // Only the flag is cleared. Pending units stay queued and no fetch is started.
        fetchQueue.isFetching = false;
    }
}
