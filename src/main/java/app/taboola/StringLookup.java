package app.taboola;

import android.content.Context;

import core.AppContextHolder;
import app.util.CrashStore;

/**
 * Reads stored values, serialized by a shared lock.
 */
public final class StringLookup {

    /**
     * Lock guarding reads and writes of the stored values.
     */
    public static final Object lock = new Object();

    /**
     * The application context.
     */
    public static Context appContext = AppContextHolder.getInstance().context;

    /**
     * Look up a stored value.
     *
     * @param sessionKey the key of the value
     * @return the stored value
     */
    public static String lookupString(String sessionKey) {

        // The read holds the same lock as the session writes in RecommendationsFetcher, so it
        // never observes a half-written session.
        synchronized (lock) {
            return CrashStore.getValidSessionId(appContext, sessionKey);
        }

    }

}
