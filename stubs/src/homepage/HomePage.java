// Stand-in for a renamed Taboola SDK internal (a Taboola home page; not served by any registry): its
// source type, publisher URL and placement names, registered with the home-page manager.
package homepage;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;

import app.integration.BasePage;
import config.ConfigManager;
import monitor.MonitorHelper;

public final class HomePage extends BasePage {
    public final TBLPublisherInfo publisherInfo;
    public final String sourceType;
    public final String publisherUrl;
    public final String[] placementNames;

    public HomePage(HomePageManager manager, HomePageDetails details, TBLNetworkManager networkManager,
                    ConfigManager configManager, MonitorHelper monitorHelper, TBLAdvertisingIdInfo advertisingIdInfo,
                    TBLPublisherInfo publisherInfo, String sourceType, String publisherUrl, String... placementNames) {
        super(networkManager, configManager, advertisingIdInfo, monitorHelper);
        this.publisherInfo = publisherInfo;
        this.sourceType = sourceType;
        this.publisherUrl = publisherUrl;
        this.placementNames = placementNames;
        manager.pages.add(this);
    }
}
