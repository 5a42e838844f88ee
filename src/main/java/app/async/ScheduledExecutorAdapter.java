/*
 * Passes the service to ExecutorAdapter and also keeps it under its scheduled type, so its
 * scheduling methods stay reachable.
 */
package app.async;

import java.util.concurrent.ScheduledExecutorService;

/**
 * {@link ExecutorAdapter} for a scheduled executor service.
 */
public final class ScheduledExecutorAdapter extends ExecutorAdapter {
    public final ScheduledExecutorService scheduledDelegate;

    public ScheduledExecutorAdapter(ScheduledExecutorService delegate) {
        super(delegate);
        this.scheduledDelegate = delegate;
    }
}
