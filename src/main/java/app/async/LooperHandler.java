package app.async;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the given looper.
 */
public final class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
