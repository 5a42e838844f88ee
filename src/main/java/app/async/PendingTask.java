package app.async;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A task that remembers the thread running it (or a marker once done), so that the thread can be
 * interrupted.
 */
public abstract class PendingTask extends AtomicReference<Runnable> implements Runnable {
}
