/*
 * parse walks the placements in answer order, turns each entry of a placement's list into a
 * TBLRecommendationItem through parseItem, and collects the placements by name together with the
 * session into one response. Malformed input surfaces as a JSONException thrown from parse.
 */
package app.taboola;

import com.taboola.android.listeners.TBLNativeListener;
import com.taboola.android.tblnative.TBLPlacement;
import com.taboola.android.tblnative.TBLRecommendationItem;
import com.taboola.android.tblnative.TBLRecommendationsResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a recommendations.multiple-get answer into a TBLRecommendationsResponse.
 */
public final class RecommendationsDeserializer {

    /**
     * Reads "session" and the "placements" array; each placement has a "name" and a "list" of items.
     * Every item field becomes extra data, except "pixels", whose arrays become the tracking pixels by
     * type (for example "i" for impressions).
     */
    public static final class RecommendationsParser {
        public final String publisherId;
        public final String apiKey;
        public final String host;
        public final int timeout;
        public final boolean enableCache;
        public final TBLNativeListener listener;

        public RecommendationsParser(String publisherId, String apiKey, String host, int timeout, boolean enableCache, TBLNativeListener listener) {
            this.publisherId = publisherId;
            this.apiKey = apiKey;
            this.host = host;
            this.timeout = timeout;
            this.enableCache = enableCache;
            this.listener = listener;
        }

        public TBLRecommendationsResponse parse(String response) throws JSONException {
            JSONObject json = new JSONObject(response);
            // The map is linked so the response keeps placements in the order the answer lists
            // them.
            LinkedHashMap<String, TBLPlacement> placements = new LinkedHashMap<>();
            // A missing or non-array "placements" gives an empty map rather than an error.
            JSONArray placementArray = json.optJSONArray("placements");
            if (placementArray != null) {
                for (int i = 0; i < placementArray.length(); i++) {
                    // Each placement entry must be an object, or getJSONObject throws.
                    JSONObject placementJson = placementArray.getJSONObject(i);
                    List<TBLRecommendationItem> items = new ArrayList<>();
                    // A placement without a "list" array gets an empty item list.
                    JSONArray list = placementJson.optJSONArray("list");
                    if (list != null) {
                        for (int j = 0; j < list.length(); j++) {
                            items.add(parseItem(list.getJSONObject(j)));
                        }
                    }
                    // "name" is required: without it getString throws a JSONException after the
                    // items are parsed, and the whole parse fails.
                    String name = placementJson.getString("name");
                    TBLPlacement placement = new TBLPlacement(items);
                    placement.setName(name);
                    // When two placements share a name, the later one replaces the earlier value
                    // but keeps the first one's place in the order.
                    placements.put(name, placement);
                }
            }
            // A missing "session" yields null.
            return new TBLRecommendationsResponse(placements, json.optString("session", null));
        }

        /**
         * Each key of the item is visited once; for example {"id":"7","pixels":{"i":["u1","u2"]}}
         * gives data {id=7} and pixels {i=[u1,u2]}.
         */
        private static TBLRecommendationItem parseItem(JSONObject itemJson) throws JSONException {
            HashMap<String, String> data = new HashMap<>();
            Map<String, List<String>> pixels = new HashMap<>();
            Iterator<String> keys = itemJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if ("pixels".equals(key)) {
                    // "pixels" must be an object whose values are arrays, and any other shape
                    // throws a JSONException.
                    JSONObject pixelJson = itemJson.getJSONObject(key);
                    Iterator<String> types = pixelJson.keys();
                    while (types.hasNext()) {
                        String type = types.next();
                        JSONArray urls = pixelJson.getJSONArray(type);
                        List<String> urlList = new ArrayList<>();
                        for (int k = 0; k < urls.length(); k++) {
                            urlList.add(urls.getString(k));
                        }
                        pixels.put(type, urlList);
                    }
                } else {
                    // optString keeps non-string values in text form, so a number 5 is stored as
                    // "5".
                    data.put(key, itemJson.optString(key));
                }
            }
            return new TBLRecommendationItem(data, pixels);
        }
    }
}
