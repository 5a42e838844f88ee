package app.async;

/**
 * Runs runInterruptibly once on the calling thread. The reference holds the running thread, then
 * DONE; PARKED marks a canceller waiting for the interrupt to finish.
 */
public abstract class RunnerTask extends PendingTask {
    public static final Runnable DONE = new Runnable() {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "DONE";
        }
    };
    public static final Runnable PARKED = new Runnable() {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "PARKED";
        }
    };

    public abstract boolean isDone();

    public abstract Object runInterruptibly() throws Exception;

    public abstract void afterRanInterruptiblySuccess(Object result);

    public abstract void afterRanInterruptiblyFailure(Throwable error);

    @Override
    public final void run() {
        Thread currentThread = Thread.currentThread();
        if (!compareAndSet(null, currentThread)) {
            return;
        }
        boolean run = !isDone();
        Object result = null;
        Throwable error = null;
        try {
            if (run) {
                result = runInterruptibly();
            }
        } catch (Throwable t) {
            error = t;
        } finally {
            // A canceller may be interrupting this thread; wait until it has finished.
            while (!compareAndSet(currentThread, DONE)) {
                Thread.yield();
                if (get() == DONE) {
                    break;
                }
            }
            if (run) {
                if (error == null) {
                    afterRanInterruptiblySuccess(result);
                } else {
                    afterRanInterruptiblyFailure(error);
                }
            }
        }
    }
}
