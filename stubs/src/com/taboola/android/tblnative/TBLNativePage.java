// Stand-in for the Taboola SDK's native page (not served by any registry): page URL, source type and
// extra properties for the native units built on it.
package com.taboola.android.tblnative;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;

import java.util.HashMap;

import app.integration.BasePage;
import config.ConfigManager;
import monitor.MonitorHelper;

public class TBLNativePage extends BasePage {
    public final TBLPublisherInfo publisherInfo;
    public String sourceType;
    public String pageUrl;
    public HashMap<String, String> pageExtraProperties = new HashMap<>();

    public TBLNativePage(TBLNetworkManager networkManager, ConfigManager configManager, MonitorHelper monitorHelper,
                         TBLPublisherInfo publisherInfo, TBLAdvertisingIdInfo advertisingIdInfo) {
        super(networkManager, configManager, advertisingIdInfo, monitorHelper);
        this.publisherInfo = publisherInfo;
    }

    public TBLNativePage setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public TBLNativePage setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public TBLNativePage setPageExtraProperties(HashMap<String, String> properties) {
        pageExtraProperties.putAll(properties);
        return this;
    }
}
