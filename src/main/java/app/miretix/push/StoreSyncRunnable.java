/*
 * Shared stateless runnable that builds a PrefsHolder around the application's PreferenceUtil and
 * starts a new ConnectionManager under the ConnectionManager class lock, so concurrent runs start
 * one at a time.
 */
package app.miretix.push;

import android.content.Context;

import com.miretix.AppContextHolder;

public final class StoreSyncRunnable implements Runnable {
    public static final StoreSyncRunnable INSTANCE = new StoreSyncRunnable();

    @Override
    public final void run() {
        // AppContextHolder.appContext must be set before the first run if no PreferenceUtil exists
        // yet, because getInstance then calls getSharedPreferences on it.
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(AppContextHolder.appContext);
        Context context = AppContextHolder.appContext;
        PrefsHolder prefsHolder = new PrefsHolder(preferenceUtil);
        synchronized (ConnectionManager.class) {
            new ConnectionManager().start2(context, prefsHolder);
        }
    }
}
