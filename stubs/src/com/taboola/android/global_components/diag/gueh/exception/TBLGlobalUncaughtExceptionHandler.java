// Stand-in for the Taboola SDK's global uncaught-exception handler (not served by any registry): a() puts it
// in front of the thread's default handler, b(enabled) switches the fan-out to the registered handlers d on
// or off; every exception is then passed on to the handler that was there before.
package com.taboola.android.global_components.diag.gueh.exception;

import java.util.concurrent.CopyOnWriteArrayList;

public class TBLGlobalUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final CopyOnWriteArrayList<TBLExceptionHandler> d = new CopyOnWriteArrayList<>();
    public boolean enabled;
    public Thread.UncaughtExceptionHandler previous;

    public void a() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void b(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (enabled) {
            for (TBLExceptionHandler handler : d) {
                handler.onException(thread, throwable);
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
