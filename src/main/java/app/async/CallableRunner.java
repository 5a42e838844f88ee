package app.async;

import java.util.concurrent.Callable;

/**
 * Runs the callable of an {@link InterruptibleFutureTask} and completes the task with its result.
 */
public final class CallableRunner extends RunnerTask {
    public final InterruptibleFutureTask future;
    public final Callable callable;

    public CallableRunner(InterruptibleFutureTask future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object runInterruptibly() throws Exception {
        return callable.call();
    }

    @Override
    public void afterRanInterruptiblySuccess(Object result) {
        future.set(result);
    }

    @Override
    public void afterRanInterruptiblyFailure(Throwable error) {
        future.setException(error);
    }

    @Override
    public String toString() {
        return callable.toString();
    }
}
