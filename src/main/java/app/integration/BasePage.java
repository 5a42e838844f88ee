/*
 * Base for page objects: keeps the network, config, advertising-id and monitor helpers passed in,
 * a page view id set at construction, and soft references to created widgets so that
 * clearAllWidgets can clear every widget still reachable and then start a fresh list.
 */
package app.integration;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;

import config.ConfigManager;
import monitor.MonitorHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePage {
    public List<SoftReference<Clearable>> mCreatedWidgets;

    public TBLNetworkManager mTBLNetworkManager;

    public ConfigManager mTBLConfigManager;

    public TBLAdvertisingIdInfo mTBLAdvertisingIdInfo;

    public MonitorHelper mTBLMonitorHelper;

    public String mPageViewId;

    public BasePage(TBLNetworkManager manager, ConfigManager configManager, TBLAdvertisingIdInfo advertisingIdInfo, MonitorHelper monitorHelper) {

        this.mCreatedWidgets = new ArrayList<>();
        this.mTBLNetworkManager = manager;
        this.mTBLConfigManager = configManager;
        this.mTBLAdvertisingIdInfo = advertisingIdInfo;
        this.mTBLMonitorHelper = monitorHelper;

        assignNewViewId();
    }

    public void assignNewViewId() {
        // The id is the current epoch millisecond count as a decimal string, so 12345 ms gives
        // "12345", and two calls within one millisecond get the same id.
        long t = System.currentTimeMillis();
        mPageViewId = Long.toString(t);
    }

    public void clearAllWidgets() {
        for (SoftReference widget : mCreatedWidgets) {
            if (widget != null) {
                Clearable c = (Clearable) widget.get();
                if (c != null) {
                    c.clear();
                }
            }
        }
        // A new list replaces the old one instead of emptying it, so a list obtained earlier from
        // getCreatedWidgets keeps its old entries.
        ArrayList<SoftReference<Clearable>> reset = new ArrayList<>();
        mCreatedWidgets = reset;
    }

    public List<SoftReference<Clearable>> getCreatedWidgets() {
        return mCreatedWidgets;
    }

}
