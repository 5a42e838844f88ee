// Stand-in for a renamed Taboola SDK internal (page-level scheduling; not served by any registry): the
// main-thread handler, the token its page callbacks are posted with, and the "SP in the middle" flag.
package page;

import android.os.Handler;
import android.os.Looper;

import config.ConfigManager;

public final class PageHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object callbackToken = new Object();
    public boolean isSpInTheMiddle;
    public final ConfigManager configManager;

    public PageHandler(ConfigManager configManager) {
        this.configManager = configManager;
    }
}
