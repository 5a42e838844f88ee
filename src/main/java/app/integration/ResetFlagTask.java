/*
 * Runnable that, when run, clears the fetching flag of the ClassicFetchQueue it was given.
 */
package app.integration;

public final class ResetFlagTask implements Runnable {

    public final ClassicFetchQueue owner;

    public ResetFlagTask(final ClassicFetchQueue queue) {
        super();
        this.owner = queue;
    }

    @Override
    public final void run() {
        owner.fetching = false;
    }
}
