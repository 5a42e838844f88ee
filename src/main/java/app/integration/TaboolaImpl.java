/*
 * Central SDK implementation. internalGlobalInit builds the shared services, init stores the
 * publisher info, and the page factory methods reload cached config and hand the shared objects to
 * each new web, classic, home or native page. setGlobalExtraProperties sends each recognised key
 * to the native endpoint settings, the exception handler, the events manager or the page handler,
 * and keeps all other keys as extra properties for later pages. The factories and setLogLevel use
 * fields that only internalGlobalInit sets, so it has to run first.
 */
package app.integration;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.ConfigManager;
import diag.GuehImpl;
import events.EventsManager;
import events.EventsQueue;
import events.ReportEventsCallback;
import homepage.HomePage;
import homepage.HomePageDetails;
import homepage.HomePageManager;
import monitor.MonitorHelper;
import app.taboola.ApiConfig;
import options.HomePageOptions;
import page.PageHandler;
import properties.PropertyKeys;
import session.AppSessionHelper;
import app.util.AppLog;
import util.PrefsUtil;

import com.taboola.android.ITBLImpl;
import com.taboola.android.TBLClassicPage;
import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.diag.gueh.exception.TBLExceptionHandler;
import com.taboola.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TBLEvent;
import com.taboola.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.tblnative.TBLNativePage;
import com.taboola.android.tblweb.TBLWebPage;
import com.taboola.android.utils.TBLSdkDetailsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TaboolaImpl implements ITBLImpl {
    public PageHandler pageHandler;

    public ConfigManager configManager;
    public MonitorHelper monitorHelper;

    public HomePageManager homePageManager;
    public HomePageDetails homePageDetails;
    public TBLAdvertisingIdInfo advertisingIdInfo;
    public TBLPublisherInfo publisherInfo;

    public TBLNetworkManager networkManager;
    public EventsManager eventsManager;

    public AppSessionHelper sessionHelper;

    public ApiConfig nativeGlobalEPs;
    public TBLGlobalUncaughtExceptionHandler globalExceptionHandler;

    /**
     * Keys that setGlobalExtraProperties does not recognise are stored here and passed to each
     * web, classic and native page created afterwards.
     */
    public HashMap<String, String> pageExtraProperties;

    public TaboolaImpl() {
        pageExtraProperties = new HashMap<>();
        String log = "TaboolaImpl constructed.";
        AppLog.debug("i", log);
    }

    /**
     * Creates the native endpoint settings lazily. Every path that writes or returns
     * nativeGlobalEPs calls this first, so none of them sees null.
     */
    public final void ensureNativeGlobalEPs() {
        if (nativeGlobalEPs == null) {
            nativeGlobalEPs = new ApiConfig();
        }
    }

    @Override
    public int getImplementationId() {
        return 0;
    }

    @Override
    public final TBLWebPage getWebPage() {
        ConfigManager configManager1;
        configManager1 = loadAndGetConfigManager();
        // Like the other page factories, this reloads the cached config and then builds a new page
        // from the shared managers and the current extra properties.
        return new TBLWebPage(networkManager,
                             configManager1,
                            advertisingIdInfo,
                            monitorHelper,
                            false)
        .setPageExtraProperties(pageExtraProperties);
    }

    @Override
    public final ConfigManager loadAndGetConfigManager() {
        // configManager is set only by internalGlobalInit, so calling this earlier throws
        // NullPointerException.
        configManager.loadCachedConfig();
        return configManager;
    }

    @Override
    public final void setLogLevel(int level) {
        // While SDK monitoring is enabled the requested level is ignored and 3 is used.
        // monitorHelper must already exist from internalGlobalInit.
        AppLog.setLogLevel(monitorHelper.isSdkMonitorEnabled() ? 3 : level);
    }

    @Override
    public final void reportTaboolaEvent(TBLSessionInfo sessionInfo, TBLEvent... events) {
        TBLPublisherInfo info = getPublisherInfo();

        reportTaboolaEvent(info, sessionInfo, events);
    }

    @Override
    public final void reportTaboolaEvent(TBLPublisherInfo tblPublisherInfo,
                                  TBLSessionInfo sessionInfo,
                                  TBLEvent... events) {

        // A null events array does nothing.
        if (events != null) {
            ArrayList<TBLMobileEvent> mobileEvents = new ArrayList<>();
            for (TBLEvent eventish : events) {

                // Only TBLMobileEvent instances are kept. Any other event is logged as
                // unrecognisable and dropped, so a mixed array still reports its mobile events.
                if (eventish instanceof TBLMobileEvent) {
                    TBLMobileEvent mobileEvent = (TBLMobileEvent) eventish;
                    mobileEvents.add(mobileEvent);
                } else {
                    String log = "Taboola event type is unrecognizable.";
                    AppLog.error("i", log);
                }
            }

            if (!mobileEvents.isEmpty()) {
                EventsManager eventsManager = getEventsManager();
                TBLMobileEvent[] array = mobileEvents.toArray(new TBLMobileEvent[0]);
                // The enabled flag is read under the events manager's lock, the same lock
                // setGlobalExtraProperties takes when it changes the flag.
                synchronized (eventsManager) {
                    if (eventsManager.enabled) {
                        // Events are dropped without a log when the manager is disabled, and
                        // dropped with an error log when the publisher info is null.
                        if (tblPublisherInfo == null) {
                            AppLog.error("c", "Cannot report events, publisherInfo is null. Did you call Taboola.init()?");
                        } else {
                            // The events array and publisher info go into a ReportEventsCallback,
                            // which the session manager receives along with the session request.
                            eventsManager.sessionManager.requestSession(tblPublisherInfo, sessionInfo,
                                    new ReportEventsCallback(eventsManager, array, tblPublisherInfo));
                        }
                    }
                }
            }

        }
    }

    @Override
    public final TBLPublisherInfo getPublisherInfo() {
        return publisherInfo;
    }

    @Override
    public final EventsManager getEventsManager() {
        return eventsManager;
    }

    @Override
    public final String getAppSession(Context context) {
        // Returns an empty string when no value is stored under appSessionId.
        String s = PrefsUtil.getString(context, "appSessionId", "");
        AppLog.debug("a", "AppSession | Session queried: " + s);
        return s;
    }

    @Override
    public final TBLAdvertisingIdInfo getAdvertisingIdInfo() {
        return advertisingIdInfo;
    }

    @Override
    public final TBLNetworkManager getNetworkManager() {
        return networkManager;
    }

    @Override
    public void internalGlobalInit(Context context) {
        String log = "TaboolaImpl | init called..";
        AppLog.debug("i", log);
        sessionHelper = new AppSessionHelper(context);
        advertisingIdInfo = new TBLAdvertisingIdInfo(context);
        // The network manager is created before the events manager, exception handler and config
        // manager, which all take it as an argument. The exception handler and events manager also
        // exist before the config manager that receives them.
        networkManager = new TBLNetworkManager(context);
        eventsManager = new EventsManager(context, networkManager);

        globalExceptionHandler = getGuehImpl(networkManager, context);

        configManager = new ConfigManager(networkManager, globalExceptionHandler, eventsManager);

        // The page handler and home page details need the config manager, and the home page
        // manager needs the details, so they are built in this order.
        pageHandler = new PageHandler(configManager);

        PackageInfo pi = TBLSdkDetailsHelper.getPackageInfo(context);
        homePageDetails = new HomePageDetails(configManager, pi);

        homePageManager = new HomePageManager(homePageDetails);

        // monitorHelper stays null until this point, and setLogLevel depends on it.
        monitorHelper = new MonitorHelper();


    }

    @Override
    public final void init(TBLPublisherInfo publisherInfo) {
        // Only stores the publisher info. Event reporting and the page factories read it later,
        // and a later call replaces it.
        this.publisherInfo = publisherInfo;
    }

    @Override
    public final TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler() {
        return globalExceptionHandler;
    }

    @Override
    public TBLGlobalUncaughtExceptionHandler getGuehImpl(TBLNetworkManager networkManager, Context context) {

        TBLGlobalUncaughtExceptionHandler handler;
        // The handler is a GuehImpl built from the network manager and context, and its a() method
        // is called before it is returned.
        handler = new GuehImpl(networkManager, context);

        handler.a();
        return handler;
    }

    @Override
    public final boolean isKillSwitchEnabled(String publisherId) {
        ConfigManager configManager = this.configManager;
        if (configManager != null) {
            // Reads the killSwitch flag for this publisher with false as the default. Before
            // internalGlobalInit there is no config manager, and the answer is false.
            boolean killSwitchEnabled = configManager.getConfigBoolean(publisherId, "killSwitch", false);
            return killSwitchEnabled;
        }

        return false;
    }

    @Override
    public void registerTaboolaExceptionHandler(TBLExceptionHandler tblExceptionHandler) {

        TBLGlobalUncaughtExceptionHandler globalExceptionHandler = getGlobalExceptionHandler();
        // Before internalGlobalInit the global handler is null, so the given handler is not
        // registered and only a debug log records this.
        if (globalExceptionHandler != null) {
            globalExceptionHandler.d.add(tblExceptionHandler);
        } else {
            String log = "registerTaboolaExceptionHandler | not registering handler, mGlobalExceptionHandler is null.";
            AppLog.debug("i", log);
        }
    }

    @Override
    public final ApiConfig getNativeGlobalEPs() {
        ensureNativeGlobalEPs();
        return nativeGlobalEPs;
    }

    @Override
    public void setGlobalExtraProperties(@NonNull Map<String, String> globalExtraProperties) {
        // A null or empty map does nothing.
        if (globalExtraProperties != null && !globalExtraProperties.isEmpty()) {
            for (String next : globalExtraProperties.keySet()) {
                String value = globalExtraProperties.get(next);

                // The key goes through b_2.c and then PropertyKeys.indexOf to get a category
                // number. Any number without a case below falls to default.
                int category = PropertyKeys.indexOf(android.support.v4.media.b_2.c(next));
                switch (category) {
                    case 0:
                        ensureNativeGlobalEPs();
                        // For boolean keys, the caller's string is parsed with
                        // Boolean.parseBoolean ("TRUE" gives true, "yes" or null gives false) and
                        // passed as the fallback to the config lookup for the same key. The
                        // lookup's answer is what gets stored.
                        nativeGlobalEPs.enableFullRawDataResponse = this.configManager.getConfigBoolean((String) null, next, Boolean.parseBoolean(value));
                        break;
                    case 1:
                        ensureNativeGlobalEPs();
                        nativeGlobalEPs.allowNonOrganicClickOverride = this.configManager.getConfigBoolean((String) null, next, Boolean.parseBoolean(value));
                        break;
                    case 2:
                        ensureNativeGlobalEPs();
                        nativeGlobalEPs.enabledRawDataResponse = this.configManager.getConfigBoolean((String) null, next, Boolean.parseBoolean(value));
                        break;
                    case 3:
                        ensureNativeGlobalEPs();
                        nativeGlobalEPs.useHttp = this.configManager.getConfigBoolean((String) null, next, Boolean.parseBoolean(value));
                        break;
                    case 5: {
                        ensureNativeGlobalEPs();
                        // The configured string and the caller's string are both parsed into
                        // parameter maps. When the config lookup just returns the caller's value,
                        // the two maps match and putAll changes nothing.
                        String confApiValue = this.configManager.getConfigValue((String) null, next, value);
                        Map<String, String> confEp = nativeGlobalEPs.parseApiParams(confApiValue);
                        // configured parameters override the ones passed in
                        Map<String, String> eps = nativeGlobalEPs.parseApiParams(value);
                        eps.putAll(confEp);
                        nativeGlobalEPs.apiParams = eps;
                        break;
                    }
                    case 7:
                        ensureNativeGlobalEPs();
                        nativeGlobalEPs.enableCache = this.configManager.getConfigBoolean((String) null, next, Boolean.parseBoolean(value));
                        break;
                    case 8:
                        ensureNativeGlobalEPs();
                        // String settings take the config value for this key, with the caller's
                        // value as the fallback.
                        nativeGlobalEPs.apiPath = this.configManager.getConfigValue((String) null, next, value);
                        break;
                    case 9:
                        ensureNativeGlobalEPs();
                        nativeGlobalEPs.setHostOverride(this.configManager.getConfigValue((String) null, next, value));
                        break;
                    case 10: {
                        if (this.globalExceptionHandler != null) {
                            // The config lookup uses the fixed key setGUEH instead of the caller's
                            // key, and the result is passed to the handler's b method.
                            globalExceptionHandler.b(this.configManager.getConfigBoolean((String) null, "setGUEH", Boolean.parseBoolean(value)));
                            break;
                        }

                        // Reached only when internalGlobalInit has not yet created the global
                        // handler, and the value is then discarded.
                        String message = "Trying to enable/disable GUEH before initialization. mGlobalExceptionHandler = null.";
                        AppLog.error("i", message);
                        break;
                    }
                    case 15: {
                        EventsManager manager = this.eventsManager;
                        if (manager != null) {
                            // Written under the manager's lock, the same lock reportTaboolaEvent
                            // holds while it reads the flag.
                            boolean eventsManagerEnable = this.configManager.getConfigBoolean((String) null, "eventsManagerEnable", Boolean.parseBoolean(value));
                            synchronized (manager) {
                                manager.enabled = eventsManagerEnable;
                            }
                        }
                        break;
                    }
                    case 16: {
                        EventsManager manager = this.eventsManager;
                        if (manager != null) {
                            // The caller's value must be an integer string. Otherwise parseInt
                            // throws NumberFormatException out of this method, and the remaining
                            // keys are not processed.
                            int parsedValue = Integer.parseInt(value);
                            // If the config lookup returns the fallback "50", maxQueue is 50. The
                            // limit is a static field on EventsQueue, so it applies to every
                            // queue, and it is set only when this manager already has a queue.
                            int maxQueue = Integer.valueOf(this.configManager.getConfigValue((String) null, "eventsManagerMaxQueue", String.valueOf(parsedValue)));
                            synchronized (manager) {
                                if (manager.eventsQueue != null) {
                                    EventsQueue.maxQueueSize = maxQueue;
                                }
                            }
                        }
                        break;
                    }
                    case 19:
                        ensureNativeGlobalEPs();
                        nativeGlobalEPs.sendDeviceDetails = this.configManager.getConfigBoolean((String) null, next, Boolean.parseBoolean(value));
                        break;
                    case 28: {
                        PageHandler page = this.pageHandler;
                        // The value is ignored: this key cancels the page handler's pending
                        // callbacks for its token and sets isSpInTheMiddle.
                        page.handler.removeCallbacksAndMessages(page.callbackToken);
                        page.isSpInTheMiddle = true;
                        break;
                    }
                    case 29:
                        ensureNativeGlobalEPs();
                        // Unlike the other native settings, logging takes the caller's value
                        // directly, with no config lookup.
                        nativeGlobalEPs.enableLogging = Boolean.parseBoolean(value);
                        break;
                    default:
                        // An unrecognised key overwrites any earlier value stored for the same key
                        // in pageExtraProperties.
                        this.pageExtraProperties.put(next, value);
                }
            }
        }
    }

    @Override
    public final MonitorHelper getMonitorHelper() {
        return monitorHelper;
    }

    @Override
    public final TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        ConfigManager configManager1;
        configManager1 = loadAndGetConfigManager();
        // Uses the publisher info stored by init, which is null if init has not run.
        return new TBLClassicPage(networkManager,
                              configManager1,
                              publisherInfo,
                              advertisingIdInfo,
                              monitorHelper)
        .setPageUrl(pageUrl).setPageType(pageType)
        .setPageExtraProperties(pageExtraProperties);
    }

    @Override
    public final HomePage getHomePage(@NonNull String sourceType, @NonNull String publisherUrl, @Nullable HomePageOptions options, @Nullable String... placementNames) {
        ConfigManager configManager1;
        configManager1 = loadAndGetConfigManager();
        // This overload builds the home page with the publisher info stored by init, and no extra
        // properties are applied to it.
        return new HomePage(homePageManager,
                                     homePageDetails,
                                     networkManager,
                                     configManager1,
                                     monitorHelper,
                                     advertisingIdInfo,
                                     publisherInfo, sourceType,
                                     publisherUrl, placementNames);
    }

    @Override
    public final HomePage getHomePage(@NonNull TBLPublisherInfo publisherInfo, @NonNull String sourceType, @NonNull String publisherUrl, @Nullable HomePageOptions options, @Nullable String... placementNames) {
        ConfigManager configManager1;
        configManager1 = loadAndGetConfigManager();

        // Same as the overload above, except that it uses the caller's publisher info instead of
        // the stored one.
        return new HomePage(homePageManager,
                                homePageDetails,
                                networkManager,
                                configManager1,
                                monitorHelper,
                                advertisingIdInfo,
                                publisherInfo, sourceType, publisherUrl, placementNames);
    }

    @Override
    public final TBLNativePage getNativePage(String sourceType, String publisherUrl) {
        // Creates the native endpoint settings before the page if they do not exist yet.
        ensureNativeGlobalEPs();
        ConfigManager configManager1;
        configManager1 = loadAndGetConfigManager();
        return new TBLNativePage(networkManager,
                                 configManager1,
                                 monitorHelper,
                                 publisherInfo,
                                advertisingIdInfo)
        .setSourceType(sourceType).setPageUrl(publisherUrl).setPageExtraProperties(pageExtraProperties);
    }
}
