/*
 * Runs one com.facebook.internal.s_2 task, built from the context, URL, impression array and the
 * constant 1, on a fresh single-thread executor, so the caller returns at once.
 */
package app.miretix.push;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundDispatcher {


    public static void runInBackground(final Context context, final String url, final String impression_array) {
        try {
            final ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.submit(new com.facebook.internal.s_2(context, url, impression_array, 1));
            // Shutting down lets the task already submitted run to completion but accepts nothing
            // more, so the worker thread ends once that task is done.
            executorService.shutdown();
        } catch (Exception e) {
            // Only failures in creating or submitting are caught here; anything the task throws
            // stays in the discarded Future.
            Log.v("Exception", e.toString());
        }
    }

}
