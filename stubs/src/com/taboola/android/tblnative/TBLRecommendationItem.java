// Stand-in for the Taboola SDK's recommendation item (not served by any registry): the item's fields and
// its tracking pixels by type ("i" = impression).
package com.taboola.android.tblnative;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TBLRecommendationItem {
    private final HashMap<String, String> extraDataMap;
    private final Map<String, List<String>> trackingPixelMap;

    public TBLRecommendationItem(HashMap<String, String> extraDataMap, Map<String, List<String>> trackingPixelMap) {
        this.extraDataMap = extraDataMap;
        this.trackingPixelMap = trackingPixelMap;
    }

    public HashMap<String, String> getExtraDataMap() {
        return extraDataMap;
    }

    public Map<String, List<String>> getTrackingPixelMap() {
        return trackingPixelMap;
    }
}
