// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: tagged logger); only what
// cast.framework.DiscoveryManagerWrapper and SessionManager uses.
package logging;

import android.util.Log;

public final class CastLogger {
    private final String tag;

    public CastLogger(String tag, String prefix) {
        this.tag = prefix == null ? tag : prefix + tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(Throwable throwable, String format, Object... args) {
        Log.w(tag, String.format(format, args), throwable);
    }
}
