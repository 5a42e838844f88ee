// Stand-in for the Taboola SDK's web-integration page (not served by any registry): extra properties for
// the web views registered on it.
package com.taboola.android.tblweb;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;

import java.util.HashMap;

import app.integration.BasePage;
import config.ConfigManager;
import monitor.MonitorHelper;

public class TBLWebPage extends BasePage {
    public final boolean isStories;
    public HashMap<String, String> pageExtraProperties = new HashMap<>();

    public TBLWebPage(TBLNetworkManager networkManager, ConfigManager configManager, TBLAdvertisingIdInfo advertisingIdInfo,
                      MonitorHelper monitorHelper, boolean isStories) {
        super(networkManager, configManager, advertisingIdInfo, monitorHelper);
        this.isStories = isStories;
    }

    public TBLWebPage setPageExtraProperties(HashMap<String, String> properties) {
        pageExtraProperties.putAll(properties);
        return this;
    }
}
