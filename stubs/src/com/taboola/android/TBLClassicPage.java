// Stand-in for the Taboola SDK's classic page (not served by any registry): one article page holding its
// classic units. Units added here fetch one after another through the in-tree classic fetch queue.
package com.taboola.android;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.listeners.TBLClassicListener;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import app.integration.BasePage;
import app.integration.ClassicFetchQueue;
import app.integration.Clearable;
import config.ConfigManager;
import monitor.MonitorHelper;

public class TBLClassicPage extends BasePage {
    public final TBLPublisherInfo publisherInfo;
    public final ClassicFetchQueue fetchQueue;
    public String pageUrl;
    public String pageType;
    public HashMap<String, String> pageExtraProperties = new HashMap<>();

    public TBLClassicPage(TBLNetworkManager networkManager, ConfigManager configManager, TBLPublisherInfo publisherInfo,
                          TBLAdvertisingIdInfo advertisingIdInfo, MonitorHelper monitorHelper) {
        super(networkManager, configManager, advertisingIdInfo, monitorHelper);
        this.publisherInfo = publisherInfo;
        fetchQueue = new ClassicFetchQueue(configManager, networkManager);
    }

    public TBLClassicPage setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public TBLClassicPage setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public TBLClassicPage setPageExtraProperties(HashMap<String, String> properties) {
        pageExtraProperties.putAll(properties);
        return this;
    }

    public void addUnitToPage(TBLClassicUnit unit, String placementName, String mode, int placementType, TBLClassicListener listener) {
        unit.attachToPage(this, placementName, mode, placementType, listener);
        mCreatedWidgets.add(new SoftReference<Clearable>(unit));
    }
}
