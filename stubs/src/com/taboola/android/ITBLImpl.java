// Stand-in for the Taboola SDK's implementation interface (not served by any registry): what the Taboola
// facade asks of its implementation. The in-tree app.integration.TaboolaImpl implements it.
package com.taboola.android;

import android.content.Context;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.diag.gueh.exception.TBLExceptionHandler;
import com.taboola.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TBLEvent;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.tblnative.TBLNativePage;
import com.taboola.android.tblweb.TBLWebPage;

import java.util.Map;

import app.taboola.ApiConfig;
import config.ConfigManager;
import events.EventsManager;
import homepage.HomePage;
import monitor.MonitorHelper;
import options.HomePageOptions;

public interface ITBLImpl {
    int getImplementationId();

    TBLWebPage getWebPage();

    ConfigManager loadAndGetConfigManager();

    void setLogLevel(int level);

    void reportTaboolaEvent(TBLSessionInfo sessionInfo, TBLEvent... events);

    void reportTaboolaEvent(TBLPublisherInfo publisherInfo, TBLSessionInfo sessionInfo, TBLEvent... events);

    TBLPublisherInfo getPublisherInfo();

    EventsManager getEventsManager();

    String getAppSession(Context context);

    TBLAdvertisingIdInfo getAdvertisingIdInfo();

    TBLNetworkManager getNetworkManager();

    void internalGlobalInit(Context context);

    void init(TBLPublisherInfo publisherInfo);

    TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler();

    TBLGlobalUncaughtExceptionHandler getGuehImpl(TBLNetworkManager networkManager, Context context);

    boolean isKillSwitchEnabled(String publisherId);

    void registerTaboolaExceptionHandler(TBLExceptionHandler handler);

    ApiConfig getNativeGlobalEPs();

    void setGlobalExtraProperties(Map<String, String> globalExtraProperties);

    MonitorHelper getMonitorHelper();

    TBLClassicPage getClassicPage(String pageUrl, String pageType);

    HomePage getHomePage(String sourceType, String publisherUrl, HomePageOptions options, String... placementNames);

    HomePage getHomePage(TBLPublisherInfo publisherInfo, String sourceType, String publisherUrl, HomePageOptions options, String... placementNames);

    TBLNativePage getNativePage(String sourceType, String publisherUrl);
}
