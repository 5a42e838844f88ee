/*
 * Builds one "mobileInit" JSON event from the owning RecommendationsFetcher's config, remote
 * config, context and advertising-id data, then sends it through the network manager's
 * getKibanaHandler handler. Every input is read when run executes, not at construction, so the
 * event reflects the settings of that moment.
 */
package app.taboola;

import android.text.TextUtils;

import app.util.AppLog;
import com.taboola.android.global_components.network.handlers.TBLKibanaHandler;
import com.taboola.android.utils.TBLSdkDetailsHelper;
import kibana.KibanaDeviceData;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request used to send device data details to Kibana
 */
public final class KibanaDeviceDataRequest implements Runnable {
    public final String publisherId;
    public final String apiKey;
    public final RecommendationsFetcher owner;

    public KibanaDeviceDataRequest(RecommendationsFetcher rf, String publisherId, String apiKey) {
        owner = rf;
        this.publisherId = publisherId;
        this.apiKey = apiKey;
    }

    @Override
    public final void run() {
        // Here the builder is used only for its dateFormat and its log tag.
        KibanaDeviceData builder = new KibanaDeviceData(
                String.valueOf(System.currentTimeMillis()),
                publisherId,
                apiKey,
                owner.advertisingIdInfo,
                owner.context,
                owner.config,
                owner.remoteConfig);
        TBLKibanaHandler handler = owner.networkManager.getKibanaHandler();
        JSONObject obj = new JSONObject();
        try {
            JSONObject jsonBody = new JSONObject();
            // The date format is created lazily, so it may still be null on first use.
            if (builder.dateFormat == null) {
                builder.createDateFormat();
            }
            String formattedDate = builder.dateFormat.format(new Date());
            String deviceId = owner.advertisingIdInfo.b();
            jsonBody.put("additional_data", TBLSdkDetailsHelper.createSdkDetailsJSON(owner.context, null, "Taboola Android SDK - API", owner.config.sendDeviceDetails, null));
            // A null or empty device value is sent as the string "undefined".
            jsonBody.put("device", TextUtils.isEmpty(deviceId) ? "undefined" : deviceId);
            jsonBody.put("PublisherId", publisherId);
            jsonBody.put("apiKey", apiKey);
            jsonBody.put("timestamp", formattedDate);
            jsonBody.put("event", "mobileInit");
            jsonBody.put("mShouldAllowNonOrganicClickOverride", owner.config.allowNonOrganicClickOverride);
            jsonBody.put("mIsEnabledRawDataResponse", owner.config.enabledRawDataResponse);
            jsonBody.put("mIsEnabledFullRawDataResponse", owner.config.enableFullRawDataResponse);
            jsonBody.put("mUseHttp", owner.config.useHttp);
            // apiParams stays null when no params were ever configured or fetched, and mApiParams
            // is then left out.
            if (owner.config.apiParams != null) {
                jsonBody.put("mApiParams", new JSONObject(owner.config.apiParams));
            }
            jsonBody.put("taboolaConfig", owner.remoteConfig.getConfigAsJsonString());
            // obj is replaced only after every put succeeds. If any put throws, the empty JSON
            // object created above is still sent.
            obj = jsonBody;
        } catch (JSONException e) {
            AppLog.error(builder.tag, "TBLKibanaDeviceDataRequest | getJsonBody | Failed to extract Json from object.");
        }
        handler.sendEvent(obj);
    }
}
