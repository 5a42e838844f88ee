// Stand-in for a renamed Taboola SDK internal (the SDK's application-context holder; not served by any
// registry). Taboola.init sets the context before the SDK components are built.
package core;

import android.content.Context;

public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public Context context;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }
}
