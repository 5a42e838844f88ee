/*
 * Unrelated static helpers: a reflective check of an object's types against name strings, a
 * placeholder formatter that doesn't fail on a bad argument, and small wrappers that check or
 * cancel the Job held in a coroutine context. The coroutine helpers do nothing when the context
 * holds no Job.
 */
package app.util;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MiscUtils {
    public static final MiscUtils INSTANCE = new MiscUtils();

    // Checks the interfaces of the whole class hierarchy first, then the class names themselves.
    public static boolean hasSuperType(final Object obj, final String... typeNames) {
        // Names are tried in order and the first match returns true; an exception for one name,
        // such as from a null obj, is logged and the next name is tried.
        for (final String typeName : typeNames) {
            try {
                boolean value = false;
                boolean isOfType = false;
                // Only the interfaces each class declares directly are checked, not the interfaces
                // those interfaces extend.
                for (Class<?> cls = obj.getClass(); cls != null && !isOfType; cls = cls.getSuperclass()) {
                    Class<?>[] interfaces = cls.getInterfaces();
                    isOfType = false;
                    for (int i = 0; !isOfType && i < interfaces.length; i++) {
                        // An interface's toString reads like "interface java.lang.Runnable", and a
                        // substring match is enough, so "Runnable" matches.
                        if (interfaces[i] != null && interfaces[i].toString().contains(typeName)) {
                            isOfType = true;
                        }
                    }
                }

                if (isOfType) {
                    value = true;
                } else {
                    for (Class<?> cls = obj.getClass(); cls != null && !isOfType; cls = cls.getSuperclass()) {
                        // Class names need an exact, fully qualified match, so "java.lang.Thread"
                        // matches a Thread but "Thread" does not.
                        isOfType = cls.getName().equals(typeName);
                    }
                    value = isOfType;
                }

                if (value) {
                    return true;
                }
            } catch (Exception e) {
                AppLog.errorWithCause("c", "Exception: ", e);
            }
        }

        return false;
    }

    public static String lenientFormat(String template, Object... args) {
        int ix = 0;
        int length;
        // First pass: each element of the args array itself is replaced by its string form, with
        // null becoming "null".
        while (true) {
            Object[] values = args;
            length = values.length;
            if (ix >= length) {
                break;
            }
            Object arg = values[ix];
            String msg = "null";
            if (arg == null) {
                msg = "null";
            } else {
                try {
                    msg = arg.toString();
                } catch (Exception e) {
                    // A throwing toString is logged as a warning and replaced by text naming the
                    // class, identity hash and exception type, such as "<com.x.Foo@1a2b threw
                    // java.lang.IllegalStateException>".
                    Class<?> objectClass = arg.getClass();
                    String func = objectClass.getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + func, e);
                    msg = "<" + func + " threw " + e.getClass().getName() + ">";
                }
            }
            values[ix] = msg;
            ix++;
        }

        // The buffer size allows 16 characters per argument on top of the template.
        StringBuilder builder = new StringBuilder(template.length() + (length * 16));
        int templateCursor = 0;
        int i = 0;
        while (true) {
            Object[] formatted = args;
            if (i < formatted.length) {
                // Each %s takes the next argument in order, and extra placeholders stay as text,
                // so ("%s is %s", "x") gives "x is %s".
                int placeholderAt = template.indexOf("%s", templateCursor);
                if (placeholderAt != -1) {
                    builder.append((CharSequence) template, templateCursor, placeholderAt);
                    builder.append(formatted[i]);
                    templateCursor = placeholderAt + 2;
                    i++;
                } else {
                    // Arguments with no placeholder left are appended in brackets, so ("a %s", 1,
                    // 2, 3) gives "a 1 [2, 3]".
                    builder.append((CharSequence) template, templateCursor, template.length());
                    if (i < formatted.length) {
                        builder.append(" [");
                        builder.append(formatted[i]);
                        for (int i2 = i + 1; i2 < args.length; i2++) {
                            builder.append(", ");
                            builder.append(formatted[i2]);
                        }
                        builder.append(']');
                    }

                    return builder.toString();
                }
            } else {
                builder.append((CharSequence) template, templateCursor, template.length());
                return builder.toString();
            }
        }
    }

    public static final void ensureActive(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        // When the Job is no longer active, its CancellationException is thrown, so the calling
        // coroutine stops at this point.
        if (job != null) {
            checkJobActive(job);
        }
    }

    public static final void cancelJob(CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    public static final void checkJobActive(Job job) {
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }
}
