/*
 * Wraps a Guava listenable future behind the plain Future interface. Each method returns or throws
 * what the wrapped future does, so cancelling here cancels the wrapped one too. Being abstract, it
 * leaves subclasses to add their own behaviour on top of the forwarding.
 */
package app.async;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that forwards every call to the wrapped future.
 */
public abstract class ForwardingFuture implements Future {
    public final ListenableFuture wrapped;

    public ForwardingFuture(ListenableFuture wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return wrapped.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return wrapped.isCancelled();
    }

    @Override
    public boolean isDone() {
        return wrapped.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return wrapped.get();
    }

    /**
     * Timeouts and interrupts come from the wrapped future's own wait.
     */
    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return wrapped.get(timeout, unit);
    }
}
