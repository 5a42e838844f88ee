/*
 * Sends an uncaught coroutine exception to every handler in the shared list nh.e_2.a and then to
 * the current thread's uncaught-exception handler. Also offers a small lookup from a zero-based
 * index to a one-based value.
 */
package app.ads.internal;

import java.util.Iterator;
import java.util.List;

public final class CoroutineExceptionsKt {
    public static final void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        Iterator<kotlinx.coroutines.CoroutineExceptionHandler> handlers = ((List<kotlinx.coroutines.CoroutineExceptionHandler>) nh.e_2.a).iterator();
        while (handlers.hasNext()) {
            try {
                handlers.next().handleException(context, exception);
            } catch (Throwable handlerException) {
                Throwable reported;
                if (exception != handlerException) {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    kotlin.ExceptionsKt.addSuppressed(reported, exception);
                } else {
                    reported = exception;
                }
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
            }
        }
        try {
            // After the loop the original goes to the thread handler whether or not any handler
            // ran. Attaching the context marker may fail, and that failure is ignored.
            kotlin.ExceptionsKt.addSuppressed(exception, new nh.f_2(context));
        } catch (Throwable ignored) {
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    /** Maps a zero-based index to its one-based value, falling back to 1. */
    public static int fromIndex(int index) {
        // Example: index 2 matches value 3, and index 0 matches value 1. Index 3 or -1 matches
        // nothing and also yields 1.
        int[] values = {1, 2, 3};
        for (int position = 0; position < 3; position++) {
            int value = values[position];
            int valueIndex = value - 1;
            if (valueIndex == index) {
                return value;
            }
        }
        return 1;
    }
}
