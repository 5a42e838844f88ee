/*
 * Blocks a worker thread until an executor has terminated, then calls c_2.c(). Any exception,
 * including an interrupted wait, is handed to e_2.l with the context and the tags AdMediation and
 * getMediationData.
 */
package app.miretix.push;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class MediationDataTask implements Runnable {
    public final ExecutorService executor;
    public final Context context;
    public MediationDataTask(ExecutorService executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
    @Override
    public final void run() {
        ExecutorService executor = this.executor;
        Context context = this.context;
        try {
            // Continues only once every task of the executor has finished.
            if (executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)) {
                // awaitTermination returns true only after shutdown has been requested. Without a
                // shutdown, the wait above, bounded by Long.MAX_VALUE nanoseconds, does not end in
                // practice.
                com.miretix.c_2.c();
            }
        } catch (Exception e) {
            com.miretix.e_2.l(context, e.toString(), "AdMediation", "getMediationData");
        }
    }
}
