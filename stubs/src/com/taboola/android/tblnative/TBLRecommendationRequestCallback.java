// Stand-in for the Taboola SDK's native recommendations callback (not served by any registry).
package com.taboola.android.tblnative;

public interface TBLRecommendationRequestCallback {
    void onRecommendationsFetched(TBLRecommendationsResponse response);

    void onRecommendationsFailed(Throwable error);
}
