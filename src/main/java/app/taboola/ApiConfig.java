/*
 * Holds the options for recommendation requests, which RecommendationsFetcher fills from the
 * remote config. parseApiParams turns a "k=v,k2=v2" string into a map. setHostOverride accepts a
 * URL only when its host is taboola.com, taboolasyndication.com or a subdomain of either, and
 * otherwise clears the override.
 */
package app.taboola;

import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public final class ApiConfig {

    public String apiPath;
    public Map<String, String> apiParams; // Key value pairs added to each request

    public boolean useHttp = false;

    public boolean enableFullRawDataResponse = false;
    public boolean enabledRawDataResponse = false;
    public boolean allowNonOrganicClickOverride = false;

    public boolean enableLogging = false;
    
    public boolean enableCache = false;

    public String hostOverride; // Overriding host, only Taboola hosts are accepted
    public boolean sendDeviceDetails = false;

    /**
     * Convert a string of API parameters into a map.
     *
     * @param params the string of parameters
     * @return a map of parameters, key-value pairs
     */
    public final Map<String, String> parseApiParams(String params) {
        // Any exception, such as from a null params string, abandons the whole parse and returns
        // an empty map rather than a partial one.
        try {
            Map<String, String> finalMap = new HashMap<>();

            String[] paramsArr = params.split(",");

            for (String aParamsArr : paramsArr) {

                // Example: "a=1, b=,=x" gives ["a","1"], [" b"] and ["","x"], so "a" maps to "1",
                // "b" maps to "" with a warning, and the keyless third entry is dropped. Keys are
                // trimmed but values are not, and "a=1=2" keeps only "1".
                String[] entry = aParamsArr.split("=");

                // A bare "=" splits to an empty array because split drops trailing empty strings,
                // so it is skipped here.
                if (entry.length == 0) {
                    continue;
                }

                if (entry.length == 1) {

                    Log.w("g", "getApiParams: key: " + entry[0] + " has an empty value");
                    finalMap.put(entry[0].trim(), "");
                    continue;
                }

                if (!TextUtils.isEmpty(entry[0])) {
                    finalMap.put(entry[0].trim(), entry[1]);
                } else {
                    Log.w("g", "getApiParams: key is missing");
                }
            }

            return finalMap;

        } catch (Exception e) {
            Log.e("g", "getApiParams() | invalid params");
            return new HashMap<>(0);
        }
    }

    public final void setHostOverride(String overrideHostUrl) {

        if (TextUtils.equals(overrideHostUrl, this.hostOverride)) {
            // Nothing to do when the host is unchanged
            return;
        }

        try {

            // A null URL also fails here and lands in the catch. Rejected or unparsable input
            // clears hostOverride rather than keeping the previous value.
            if (!overrideHostUrl.contains("http")) {
                throw new Exception("Trying to override host name with extra property failed. An http:// or https:// prefix must be added.");
            }

            URI newUri = new URI(overrideHostUrl);
            String newBaseUrlHost = newUri.getHost();

            if (isAllowedHost(newBaseUrlHost, "taboola.com") || isAllowedHost(newBaseUrlHost, "taboolasyndication.com")) {
                this.hostOverride = overrideHostUrl; // Host is taboola.com or taboolasyndication.com or one of their subdomains
            } else {
                this.hostOverride = null;
            }

        } catch (Exception exception) {
            Log.e("g", exception.toString());
            this.hostOverride = null;
        }
    }

    private static boolean isAllowedHost(String host, String domain) {
        // Matches the domain or any subdomain: "api.taboola.com" passes, but "mytaboola.com" fails
        // because the leading dot is required.
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
