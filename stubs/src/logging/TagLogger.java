// Compile stand-in for an opaque SDK internal (shrunk GMS tagged logger); only what
// app.async.NetworkClientHolder uses.
package logging;

import android.util.Log;

public final class TagLogger {
    private final String tag;

    public TagLogger(String tag, String prefix) {
        this.tag = prefix == null ? tag : prefix + tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
