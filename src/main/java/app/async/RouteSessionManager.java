package app.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Moves a session between routes on the main thread.
 */
public final class RouteSessionManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
