/*
 * Future that runs a Callable through a CallableRunner and can interrupt that work on
 * cancellation. run executes the runner and then clears it. afterDone interrupts the running
 * thread only if the cancellation asked for interruption.
 */
package app.async;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class InterruptibleFutureTask extends BaseFuture implements RunnableFuture {
    public volatile CallableRunner runner;

    @Override
    public final String pendingToString() {
        // While the runner is set, its text is shown in place of the base description.
        RunnerTask task = this.runner;
        if (task != null) {
            return android.support.v4.media.d_2.c("task=[", task.toString(), "]");
        }
        return super.pendingToString();
    }

    // Interrupts the thread running the task when the future was cancelled with interruption.
    @Override
    public final void afterDone() {
        CallableRunner task;
        Thread thread;
        Object state = this.value;
        boolean interrupted = state instanceof Cancellation && ((Cancellation) state).wasInterrupted;
        if (interrupted && (task = this.runner) != null) {
            Runnable runnable = (Runnable) task.get();
            if (runnable instanceof Thread) {
                OwnedRunnable blocker = new OwnedRunnable(task);
                OwnedRunnable.setOwnerThread(blocker, Thread.currentThread());
                // The swap to a blocker owned by the current thread succeeds only if the runner
                // still holds that thread, so a task that has moved on is not interrupted.
                if (task.compareAndSet(runnable, blocker)) {
                    try {
                        thread = (Thread) runnable;
                        thread.interrupt();
                    } catch (Throwable th) {
                        // On failure the same DONE swap and unpark run before rethrowing, so a
                        // thread that parked waiting is not left blocked.
                        Runnable previous = (Runnable) task.getAndSet(RunnerTask.DONE);
                        if (previous == RunnerTask.PARKED) {
                            LockSupport.unpark((Thread) runnable);
                        }
                        throw th;
                    }
                    Object andSet = task.getAndSet(RunnerTask.DONE);
                    // PARKED means the running thread parked in the meantime, so it is unparked.
                    if (andSet == RunnerTask.PARKED) {
                        LockSupport.unpark(thread);
                    }
                }
            }
        }
        this.runner = null;
    }

    public InterruptibleFutureTask(Callable callable) {
        this.runner = new CallableRunner(this, callable);
    }

    @Override // java.lang.Runnable
    public final void run() {
        RunnerTask task = this.runner;
        if (task != null) {
            task.run();
        }
        this.runner = null;
    }
}
