// Stand-in for the Taboola SDK's placement result (not served by any registry): the items of one
// placement, its name, availability flag and the request for its next batch.
package com.taboola.android.tblnative;

import java.util.List;

public class TBLPlacement {
    private final List<TBLRecommendationItem> items;
    private String name;
    private boolean hasReportedAvailability;
    private TBLRecommendationsRequest nextBatchRequest;

    public TBLPlacement(List<TBLRecommendationItem> items) {
        this.items = items;
    }

    public List<TBLRecommendationItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHasReportedAvailability(boolean hasReportedAvailability) {
        this.hasReportedAvailability = hasReportedAvailability;
    }

    public boolean hasReportedAvailability() {
        return hasReportedAvailability;
    }

    public void setNextBatchRequest(TBLRecommendationsRequest nextBatchRequest) {
        this.nextBatchRequest = nextBatchRequest;
    }

    public TBLRecommendationsRequest getNextBatchRequest() {
        return nextBatchRequest;
    }
}
