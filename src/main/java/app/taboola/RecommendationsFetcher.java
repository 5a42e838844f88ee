/*
 * Runs recommendation requests for native units. The constructor copies remote-config values into
 * the ApiConfig, and fetchContent builds the query parameters and sends the request with a
 * RecommendationsResponseHandler. onSuccessfulResponse, called from that handler, matches the
 * reply to its pending request by req_id, marks placement availability, fires impression pixels,
 * stores the session and passes the parsed response on. Requests are tracked per unit in
 * RequestHolder.pendingRequests, and a unit without a holder is skipped without notifying the
 * callback.
 */
package app.taboola;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.AppLog;
import app.util.CrashStore;
import com.taboola.android.Taboola;
import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.monitor.TBLUrlParamsChange;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.taboola.android.tblnative.TBLNativeUnit;
import com.taboola.android.tblnative.TBLPlacement;
import com.taboola.android.tblnative.TBLPlacementRequest;
import com.taboola.android.tblnative.TBLRecommendationItem;
import com.taboola.android.tblnative.TBLRecommendationRequestCallback;
import com.taboola.android.tblnative.TBLRecommendationsRequest;
import com.taboola.android.tblnative.TBLRecommendationsResponse;
import config.ConfigManager;
import core.AppContextHolder;
import monitor.MonitorHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class RecommendationsFetcher {
    public final TBLAdvertisingIdInfo advertisingIdInfo;
    public final ConfigManager remoteConfig;
    public final String tag = RecommendationsFetcher.class.getSimpleName();

    public final TBLNetworkManager networkManager;
    public final TBLRecommendationsHandler recommendationsHandler;
    public ClassicFetchQueue fetchQueue;

    public final String publisherId;
    public final String apiKey;
    /**
     * Obtained from getNativeGlobalEPs and then overwritten field by field in the constructor.
     */
    public final ApiConfig config;

    public final Context context;
    public RequestHolderRegistry requestHolders;
    /**
     * Passed unchanged to every RecommendationsParser that onSuccessfulResponse creates.
     */
    public int requestTimeout = 300;
    public final MonitorHelper urlParamsMonitor;


    public RecommendationsFetcher(TBLAdvertisingIdInfo adIdInfo, ConfigManager configManager, TBLNetworkManager networkManager, MonitorHelper parametersMonitor, String publisherId, String apiKey) {
        context = AppContextHolder.getInstance().context;
        advertisingIdInfo = adIdInfo;
        config = Taboola.getTaboolaImpl().getNativeGlobalEPs();
        remoteConfig = configManager;
        this.networkManager = networkManager;
        recommendationsHandler = this.networkManager.getRecommendationsHandler();
        urlParamsMonitor = parametersMonitor;
        fetchQueue = new ClassicFetchQueue(remoteConfig, networkManager);
        this.publisherId = publisherId;
        this.apiKey = apiKey;
        requestHolders = new RequestHolderRegistry();

        // Each setting is read from the remote config with the field's current value passed as the
        // last argument.
        config.allowNonOrganicClickOverride = remoteConfig.getConfigBoolean(null, "allowNonOrganicClickOverride", config.allowNonOrganicClickOverride);
        config.enabledRawDataResponse = remoteConfig.getConfigBoolean(null, "enabledRawDataResponse", config.enabledRawDataResponse);
        config.enableFullRawDataResponse = remoteConfig.getConfigBoolean(null, "enableFullRawDataResponse", config.enableFullRawDataResponse);
        config.useHttp = remoteConfig.getConfigBoolean(null, "useHttp", config.useHttp);
        config.apiPath = remoteConfig.getConfigValue(null, com.facebook.common.c_2.c(9), config.apiPath);
        config.enableCache = remoteConfig.getConfigBoolean(null, com.facebook.common.c_2.c(8), config.enableCache);
        // Only a changed URL on one of the two allowed domains is kept. Any other changed or
        // invalid value leaves hostOverride null.
        config.setHostOverride(remoteConfig.getConfigValue(null, com.facebook.common.c_2.c(10), config.hostOverride));

        // apiParams is replaced only when the remote string is non-empty. The parsed map is then
        // copied into a fresh HashMap, which later puts in fetchContent modify.
        String paramsString = remoteConfig.getConfigValue(null, "apiParams", null);
        if (!TextUtils.isEmpty(paramsString)) {
            Map<String, String> deserializedMap = config.parseApiParams(paramsString);
            Map<String, String> apiParams = new HashMap<>();
            apiParams.putAll(deserializedMap);
            config.apiParams = apiParams;
        }
        config.sendDeviceDetails = remoteConfig.getConfigBoolean(null, com.facebook.common.c_2.c(20), config.sendDeviceDetails);
    }


    /**
     * Static so that AdvertisingIdFetchCallback can resume it. When the kill switch is on, failure
     * is reported to the callback with "INTERNAL_1" and nothing is sent. A missing holder returns
     * without any notification.
     */
    public static void fetchContent(RecommendationsFetcher rf, final TBLRecommendationsRequest request, final TBLRecommendationRequestCallback callback, TBLNativeUnit nativeUnit, Handler handler) {
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(null)) {
            rf.notifyFailure(callback, new Throwable("INTERNAL_1"));
            AppLog.error(rf.tag, "fetchContent | INTERNAL_1");
            return;
        }

        // getApiParams returns the config's own map when one is set, so the put edits the config
        // directly. When it is null, a new map is created and stored by setApiParams, so
        // "user.opt_out" persists for later requests.
        Map<String, String> apiParams = rf.getApiParams();
        apiParams.put("user.opt_out", rf.advertisingIdInfo.b ? "true" : "false");
        rf.setApiParams(apiParams);
        for (String param : apiParams.keySet()) {
            request.putApiParam(param, apiParams.get(param));
        }

        // The UUID is both the pendingRequests key and the req_id query value, which is how
        // onSuccessfulResponse finds this request again.
        final String uuid = UUID.randomUUID().toString();
        final RequestHolder requestHolder = rf.requestHolders.getHolder(nativeUnit);
        if (requestHolder == null) {
            AppLog.debug(rf.tag, "fetchRecommendations tblRequestHolder for tblNativeUnit is null");
            return;
        }
        // The request is registered before sending, so that the reply can always find it.
        requestHolder.pendingRequests.put(uuid, request);
        int defaultMode = FetchOptions.DEFAULT_MODE;
        Map<String, String> params = request.generateQueryParameters();
        // Monitor params are merged after generateQueryParameters, so they overwrite the request's
        // own value for the same key. req_id is put last and cannot be overridden.
        if (rf.urlParamsMonitor.isActive() && rf.urlParamsMonitor.isReady()) {
            TBLUrlParamsChange urlParamsState = (TBLUrlParamsChange) rf.urlParamsMonitor.getChange(3);
            if (urlParamsState != null && !android.text.TextUtils.isEmpty(urlParamsState.getParams())) {
                String[] urlParams = urlParamsState.getParams().split("&");
                for (String param : urlParams) {
                    // A limit of 2 keeps later "=" characters in the value, so "a=b=c" gives key
                    // "a" and value "b=c". A pair without "=" is skipped.
                    String[] keyValue = param.split("=", 2);
                    if (keyValue.length < 2) {
                        continue;
                    }
                    params.put(keyValue[0], keyValue[1]);
                }
            }
        }
        params.put("req_id", uuid);

        // hostOverride stays null unless an allowed URL was set. The handler carries the uuid,
        // callback, unit and handler back to onSuccessfulResponse or notifyFailure.
        rf.recommendationsHandler.performRequest(rf.config.hostOverride, rf.publisherId, params, "recommendations.multiple-get", new RecommendationsResponseHandler(rf, handler, uuid, callback, nativeUnit));
    }

    /**
     * Finds the pending request by id and removes it, so each reply is handled once, then parses
     * the body. Each placement gets its availability, pixels, next-batch request and name. The
     * session is then saved and the callback notified, and an unknown id or parse failure goes to
     * notifyFailure.
     */
    public static void onSuccessfulResponse(RecommendationsFetcher rf, String response, String requestId, TBLRecommendationRequestCallback callback, TBLNativeUnit nativeUnit, Handler handler) {
        RequestHolder requestHolder = rf.requestHolders.getHolder(nativeUnit);
        if (requestHolder == null) {
            AppLog.debug(rf.tag, "onSuccessfulResponse tblRequestHolder for tblNativeUnit is null");
            return;
        }

        // A reply whose id is no longer pending, such as one already handled, fails instead of
        // being parsed.
        TBLRecommendationsRequest tblRecommendationsRequest = requestHolder.pendingRequests.get(requestId);
        if (tblRecommendationsRequest == null) {
            final String error = "TBRecommendationsRequest - requestId was not found";
            AppLog.error(rf.tag, error);
            rf.notifyFailure(callback, new Throwable(error));
            return;
        }

        requestHolder.pendingRequests.remove(requestId);

        RecommendationsDeserializer.RecommendationsParser parser = new RecommendationsDeserializer.RecommendationsParser(rf.publisherId, rf.apiKey, rf.config.hostOverride, rf.requestTimeout, rf.config.enableCache, requestHolder.listener);
        TBLRecommendationsResponse tblRecommendationsResponse = null;
        // A parse exception is logged and leaves the response null, so it takes the same failure
        // path as an unparsable body.
        try {
            tblRecommendationsResponse = parser.parse(response);
        } catch (Exception ex) {
            AppLog.errorWithCause("r", ex.getMessage(), ex);
        }

        if (tblRecommendationsResponse == null) {
            final String error = "Unable to deserialize TBRecommendationResponse";
            AppLog.error(rf.tag, error);
            rf.notifyFailure(callback, new Throwable(error));
            return;
        }

        for (Map.Entry<String, TBLPlacement> entry : tblRecommendationsResponse.getPlacementsMap().entrySet()) {
            TBLPlacement placement = entry.getValue();
            // Placements are matched to their request by name. An unknown name falls back to the
            // first placement request in the map's iteration order.
            TBLPlacementRequest placementRequest = (TBLPlacementRequest) tblRecommendationsRequest.getPlacementRequests().get(entry.getKey());
            if (placementRequest == null) {
                placementRequest = (TBLPlacementRequest) tblRecommendationsRequest.getPlacementRequests().values().iterator().next();
            }
            boolean hasCoverage = placementRequest.getAvailable();
            placement.setHasReportedAvailability(hasCoverage);
            // Impression pixels fire only for placements whose request reports availability. They
            // fire once per item with a non-empty tracking-pixel map, using its "i" list.
            if (hasCoverage) {
                List<TBLRecommendationItem> ingestedItems = placement.getItems();
                for (TBLRecommendationItem item : ingestedItems) {
                    Map<String, List<String>> trackingPixelMap = item.getTrackingPixelMap();
                    if (null != trackingPixelMap && !trackingPixelMap.isEmpty()) {
                        List<String> impressionPixels = trackingPixelMap.get("i");
                        rf.networkManager.getPixelHandler().a(handler, rf.urlParamsMonitor, impressionPixels, "i");
                    }
                }
            }
            // The next-batch request is bound to the same callback as this one.
            placement.setNextBatchRequest(tblRecommendationsRequest.createNextBatchRequest(entry.getKey(), callback));
            placement.setName(entry.getKey());
            if (rf.urlParamsMonitor.isActive()) {
                handler.post(new com.taboola.android.tblnative.a_2(rf, placement, tblRecommendationsRequest));
            }
        }
        // The session and its arrival time are written while holding StringLookup.lock, the lock
        // that lookupString holds while reading stored values.
        String session = tblRecommendationsResponse.getSession();
        String sessionPublisherId = rf.publisherId;
        // Store the session and the time it was received
        synchronized (StringLookup.lock) {
            Context sessionContext = StringLookup.appContext;
            String storeTag = CrashStore.tag;
            CrashStore.saveString(sessionContext, "com.taboola.android.API_SESSION_SHARED_PREFS_KEY" + CrashStore.keySuffix(sessionPublisherId), session);
            Context timestampContext = StringLookup.appContext;
            long currentTimeMillis = System.currentTimeMillis();
            String timestampKey = "com.taboola.android.API_SESSION_TIMESTAMP_SHARED_PREFS_KEY" + CrashStore.keySuffix(sessionPublisherId);
            if (timestampContext != null) {
                CrashStore.getPreferences(timestampContext).edit().putLong(timestampKey, currentTimeMillis).apply();
            }
        }

        // The callback runs last, after the session has been stored.
        callback.onRecommendationsFetched(tblRecommendationsResponse);
    }

    /**
     * Returns the live config map, not a copy, whenever one is set.
     */
    private Map<String, String> getApiParams() {
        if (config.apiParams == null) {
            return new HashMap<>();
        }

        return config.apiParams;
    }

    private void setApiParams(Map<String, String> params) {
        config.apiParams = params;
    }

    /**
     * With a null callback, the failure is dropped.
     */
    public final void notifyFailure(TBLRecommendationRequestCallback callback, @NonNull Throwable error) {
        if (callback != null) {
            callback.onRecommendationsFailed(error);
        }
    }
}
