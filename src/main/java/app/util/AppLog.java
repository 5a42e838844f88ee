/*
 * Static logging helpers that write to the Android log when a message's level is at or above
 * logLevel, and also forward every message to remoteLogger whenever one is set, no matter what
 * logLevel is. logLevel starts at ERROR, so only error calls reach the local log until setLogLevel
 * lowers it. levelCapped changes how setLogLevel stores a new level.
 */
package app.util;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.IntRange;

import java.util.Objects;

import app.integration.ServiceMessenger;

public final class AppLog {
    public static ServiceMessenger remoteLogger;
    public static boolean levelCapped;
    public static int logLevel = Log.ERROR;

    public static void debug(final String tag, final String msg) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
        if (remoteLogger != null) {
            sendRemote("D", tag, msg);
        }
    }

    public static void info(final String tag, final String msg) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, msg);
        }
        if (remoteLogger != null) {
            sendRemote("I", tag, msg);
        }
    }

    public static void warn(final String tag, final String msg) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, msg);
        }
        if (remoteLogger != null) {
            sendRemote("W", tag, msg);
        }
    }

    public static void error(final String tag, final String msg) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg);
        }
        if (remoteLogger != null) {
            sendRemote("E", tag, msg);
        }
    }

    /**
     * The local line appends the cause's message, while the remote line appends the cause's
     * toString, which also carries its class name.
     */
    public static void errorWithCause(final String tag, final String msg, final Throwable cause) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg + ": " + cause.getMessage());
        }
        if (remoteLogger != null) {
            sendRemote("E", tag, msg + " " + cause.toString());
        }
    }

    public static void setLogLevel(@IntRange(from = Log.VERBOSE, to = Log.ERROR) final int logLevel) {
        // With levelCapped set, the stored level is at most DEBUG, so a requested ERROR (6)
        // becomes min(3, 6) = 3 and turns on debug output; otherwise the value is stored as given.
        AppLog.logLevel = !AppLog.levelCapped ? logLevel : Math.min(Log.DEBUG, logLevel);
    }

    // Forwards the formatted log line to the remote logger as message 190.
    public static void sendRemote(String type, String tag, String msg) {
        // The field is read once into a local so the null check and the send use the same
        // reference; a null logger makes requireNonNull throw NullPointerException.
        ServiceMessenger messenger = remoteLogger;
        // Builds a line such as "123 W/Net: timeout" plus a newline, from the current epoch
        // milliseconds, the one-letter type, the tag and the message.
        String line = System.currentTimeMillis() + " " + type + "/" + tag + ": " + msg + "\n";
        Objects.requireNonNull(messenger);
        Bundle bundle = new Bundle();
        bundle.putString("LOG_MESSAGE_BUNDLE_KEY", line);
        messenger.sendMessage(190, bundle, null);
    }
}
