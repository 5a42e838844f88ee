// Stand-in for the Taboola SDK's publisher exception handler type (not served by any registry): told about
// uncaught exceptions that the SDK's global handler sees.
package com.taboola.android.global_components.diag.gueh.exception;

public abstract class TBLExceptionHandler {
    public abstract void onException(Thread thread, Throwable throwable);
}
