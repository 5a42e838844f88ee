/*
 * Runs handlers for undelivered coroutine elements and passes their failures to the coroutine
 * exception handling of a context. It also normalizes a string setting to one of three allowed
 * values. invokeHandler can be called again with the exception it returned, so that several
 * handler failures collect into one.
 */
package app.util;

import android.text.TextUtils;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import app.miretix.push.SdkUtils;
import kotlin.jvm.functions.Function1;
import app.handlers.UndeliveredHandler;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class UndeliveredElements implements UndeliveredHandler {
    public static final UndeliveredElements INSTANCE = new UndeliveredElements();

    public static final UndeliveredElements SECOND_INSTANCE = new UndeliveredElements();

    public static final void reportUndelivered(Function1 handler, Object element, CoroutineContext context) {
        // Passing null starts with no exception, so the result stays null when the handler
        // completes normally and nothing is reported.
        UndeliveredElementException e = invokeHandler(handler, element, null);

        if (e != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, e);
        }
    }

    // Accepts "none", "true" or "false" (case-insensitive); anything else falls back to "none".
    public static String validateCdnsValue(String value) {
        String shownValue = "";
        if (!TextUtils.isEmpty(value)) {
            String lowerCase = value.toLowerCase();
            switch (lowerCase) {
                case "none":
                case "true":
                case "false":
                    return lowerCase;
            }
            // Invalid input is logged in lower case, so "Yes" is logged as [yes] and gives "none";
            // null or empty input is logged as [].
            shownValue = lowerCase;
        }

        AppLog.error("CcpaUtil", String.format("The value [%s] for %s is invalid. Using [%s] instead.", shownValue, "cdns", "none"));
        return "none";
    }

    public static final UndeliveredElementException invokeHandler(Function1 handler, Object element, UndeliveredElementException e) {
        try {
            handler.invoke(element);
        } catch (Throwable th) {
            // A new wrapper is made when none exists yet or when this same throwable is already
            // its cause; otherwise the throwable is added to the existing exception as suppressed.
            if (e == null || e.getCause() == th) {
                e = new UndeliveredElementException("Exception in undelivered element handler for " + element, th);
            } else {
                SdkUtils.addSuppressed(e, th);
            }
        }
        // The result is the exception that was passed in, or a new wrapper when one had to be
        // created.
        return e;
    }
}
