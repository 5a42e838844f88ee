package app.util;

import android.text.TextUtils;

import app.context.TaskContext;
import app.coroutine.ErrorReporter;
import app.miretix.push.SdkUtils;
import app.functions.ElementHandler;
import app.handlers.UndeliveredHandler;
import app.internal.HandlerException;

public final class UndeliveredElements implements UndeliveredHandler {
    public static final UndeliveredElements INSTANCE = new UndeliveredElements();

    public static final UndeliveredElements SECOND_INSTANCE = new UndeliveredElements();

    /**
     * Runs the handler on one element; only if it threw is the wrapped exception passed to the
     * reporter for this context.
     */
    public static final void reportUndelivered(ElementHandler handler, Object element, TaskContext context) {
        HandlerException e = invokeHandler(handler, element, null);

        if (e != null) {
            ErrorReporter.report(context, e);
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
            shownValue = lowerCase;
        }

        // Reached for null, empty or unrecognised input, since the three accepted values return
        // earlier.
        AppLog.error("CcpaUtil", String.format("The value [%s] for %s is invalid. Using [%s] instead.", shownValue, "cdns", "none"));
        return "none";
    }

    public static final HandlerException invokeHandler(ElementHandler handler, Object element, HandlerException e) {
        try {
            handler.invoke(element);
        } catch (Throwable th) {
            // A new wrapper is built when none exists yet or when this same throwable is already
            // its cause. Otherwise the throwable is added as suppressed, so one exception can
            // collect several handler failures.
            if (e == null || e.getCause() == th) {
                e = new HandlerException("Exception in undelivered element handler for " + element, th);
            } else {
                SdkUtils.addSuppressed(e, th);
            }
        }
        return e;
    }
}
