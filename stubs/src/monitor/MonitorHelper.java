// Stand-in for a renamed Taboola SDK internal (the link to the separate Taboola SDK-monitor app; not served
// by any registry). No monitor app is bound here: monitoring stays off, no changes are handed out, and
// reported request URLs are only logged while active.
package monitor;

import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

public final class MonitorHelper {
    private boolean sdkMonitorEnabled;
    private boolean ready;
    private final SparseArray<Object> changes = new SparseArray<>();

    public boolean isSdkMonitorEnabled() {
        return sdkMonitorEnabled;
    }

    public boolean isActive() {
        return sdkMonitorEnabled;
    }

    public boolean isReady() {
        return ready;
    }

    public Object getChange(int kind) {
        return changes.get(kind);
    }

    public void reportRequestUrl(Handler handler, String url) {
        if (isActive()) {
            Log.d("MonitorHelper", "request url: " + url);
        }
    }
}
