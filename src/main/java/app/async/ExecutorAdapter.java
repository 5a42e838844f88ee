/*
 * Adapts a plain ExecutorService to Guava's listening executor: the Guava base class builds submit
 * and invokeAll on top of execute, and every call here passes straight to delegate.
 */
package app.async;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A listening executor that runs its tasks on the wrapped executor service.
 */
public class ExecutorAdapter extends AbstractListeningExecutorService {
    public final ExecutorService delegate;

    public ExecutorAdapter(ExecutorService delegate) {
        this.delegate = delegate;
    }

    /**
     * Each task the base class submits reaches the delegate only through this call, so the
     * delegate's threads and rejection rules apply to it.
     */
    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final java.util.List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
