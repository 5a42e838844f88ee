// Stand-in for the Taboola SDK's recommendations response (not served by any registry): placements by
// name and the session string returned with them.
package com.taboola.android.tblnative;

import java.util.Map;

public class TBLRecommendationsResponse {
    private final Map<String, TBLPlacement> placementsMap;
    private final String session;

    public TBLRecommendationsResponse(Map<String, TBLPlacement> placementsMap, String session) {
        this.placementsMap = placementsMap;
        this.session = session;
    }

    public Map<String, TBLPlacement> getPlacementsMap() {
        return placementsMap;
    }

    public String getSession() {
        return session;
    }
}
