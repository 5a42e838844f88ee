// Stand-in for the Taboola SDK's native recommendations request (not served by any registry): the page
// URL and source type, the placements asked for, API parameters and the device id, turned into query
// parameters for "recommendations.multiple-get".
package com.taboola.android.tblnative;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TBLRecommendationsRequest {
    private final String pageUrl;
    private final String sourceType;
    private final LinkedHashMap<String, TBLPlacementRequest> placementRequests = new LinkedHashMap<>();
    private final HashMap<String, String> apiParams = new HashMap<>();
    private String deviceId;

    public TBLRecommendationsRequest(String pageUrl, String sourceType) {
        this.pageUrl = pageUrl;
        this.sourceType = sourceType;
    }

    public void addPlacementRequest(TBLPlacementRequest request) {
        placementRequests.put(request.getName(), request);
    }

    public Map<String, TBLPlacementRequest> getPlacementRequests() {
        return placementRequests;
    }

    public void putApiParam(String key, String value) {
        apiParams.put(key, value);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Map<String, String> generateQueryParameters() {
        HashMap<String, String> params = new HashMap<>(apiParams);
        params.put("source.url", pageUrl);
        params.put("source.type", sourceType);
        if (deviceId != null) {
            params.put("user.id", deviceId);
        }
        int i = 1;
        for (TBLPlacementRequest request : placementRequests.values()) {
            params.put("placement" + i + ".name", request.getName());
            params.put("placement" + i + ".rec-count", String.valueOf(request.getRecCount()));
            i++;
        }
        return params;
    }

    /** A request for the next batch of one placement of this request, answered through callback. */
    public TBLRecommendationsRequest createNextBatchRequest(String placementName, TBLRecommendationRequestCallback callback) {
        TBLRecommendationsRequest next = new TBLRecommendationsRequest(pageUrl, sourceType);
        next.apiParams.putAll(apiParams);
        next.deviceId = deviceId;
        TBLPlacementRequest request = placementRequests.get(placementName);
        if (request != null) {
            next.addPlacementRequest(request);
        }
        return next;
    }
}
