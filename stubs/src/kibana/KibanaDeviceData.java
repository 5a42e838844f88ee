// Stand-in for a renamed Taboola SDK internal (the Kibana device-report builder; not served by any
// registry): holds the report's inputs and the date format used for its timestamp.
package kibana;

import android.content.Context;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.taboola.ApiConfig;
import config.ConfigManager;

public final class KibanaDeviceData {
    public final String tag = KibanaDeviceData.class.getSimpleName();
    public final String requestTime;
    public final String publisherId;
    public final String apiKey;
    public final TBLAdvertisingIdInfo advertisingIdInfo;
    public final Context context;
    public final ApiConfig apiConfig;
    public final ConfigManager configManager;
    public SimpleDateFormat dateFormat;

    public KibanaDeviceData(String requestTime, String publisherId, String apiKey, TBLAdvertisingIdInfo advertisingIdInfo,
                            Context context, ApiConfig apiConfig, ConfigManager configManager) {
        this.requestTime = requestTime;
        this.publisherId = publisherId;
        this.apiKey = apiKey;
        this.advertisingIdInfo = advertisingIdInfo;
        this.context = context;
        this.apiConfig = apiConfig;
        this.configManager = configManager;
    }

    /** ISO-8601 in UTC, e.g. 2024-01-31T12:00:00.000Z. */
    public void createDateFormat() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
