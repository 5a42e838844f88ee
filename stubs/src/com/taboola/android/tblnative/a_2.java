// Stand-in for an obfuscated Taboola SDK internal (not served by any registry): the task that hands a
// received placement to the SDK monitor, posted by RecommendationsFetcher while the monitor is active.
package com.taboola.android.tblnative;

import app.taboola.RecommendationsFetcher;
import app.util.AppLog;

public final class a_2 implements Runnable {
    private final RecommendationsFetcher fetcher;
    private final TBLPlacement placement;
    private final TBLRecommendationsRequest request;

    public a_2(RecommendationsFetcher fetcher, TBLPlacement placement, TBLRecommendationsRequest request) {
        this.fetcher = fetcher;
        this.placement = placement;
        this.request = request;
    }

    @Override
    public void run() {
        AppLog.debug(fetcher.tag, "monitor | placement received: " + placement.getName() + ", items: "
                + placement.getItems().size() + ", requested: " + request.getPlacementRequests().keySet());
    }
}
