package app.async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once: value is null while pending, then the result, a {@link FailureHolder}
 * or a {@link Cancellation}.
 */
public abstract class BaseFuture implements Future {
    private static final Object NULL = new Object();
    public volatile Object value;

    protected boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    protected boolean setException(Throwable throwable) {
        return complete(new FailureHolder(throwable));
    }

    private boolean complete(Object state) {
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = state;
            notifyAll();
        }
        afterDone();
        return true;
    }

    /**
     * Runs once, right after the future completed in any way.
     */
    protected void afterDone() {
    }

    /**
     * Text about a pending future for toString; null for none.
     */
    protected String pendingToString() {
        return null;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancellation(mayInterruptIfRunning, null));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return getDone(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return getDone(value);
    }

    private static Object getDone(Object state) throws ExecutionException {
        if (state instanceof Cancellation) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((Cancellation) state).cause);
            throw exception;
        }
        if (state instanceof FailureHolder) {
            throw new ExecutionException(((FailureHolder) state).failure);
        }
        return state == NULL ? null : state;
    }

    @Override
    public String toString() {
        Object state = value;
        if (state == null) {
            String pending = pendingToString();
            return super.toString() + "[status=PENDING" + (pending == null ? "" : ", info=[" + pending + "]") + "]";
        }
        if (state instanceof Cancellation) {
            return super.toString() + "[status=CANCELLED]";
        }
        if (state instanceof FailureHolder) {
            return super.toString() + "[status=FAILURE, cause=[" + ((FailureHolder) state).failure + "]]";
        }
        return super.toString() + "[status=SUCCESS, result=[" + (state == NULL ? null : state) + "]]";
    }
}
