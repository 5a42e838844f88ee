/*
 * Resumes a recommendations fetch once the advertising id lookup ends. Both outcomes call
 * RecommendationsFetcher.fetchContent with the owner, request, callback, unit and handler captured
 * at construction. Only a retrieved id is first written into the request.
 */
package app.taboola;

import android.os.Handler;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.tblnative.TBLNativeUnit;
import com.taboola.android.tblnative.TBLRecommendationRequestCallback;
import com.taboola.android.tblnative.TBLRecommendationsRequest;

/**
 * Continues the content fetch once the advertising id is known or unavailable.
 */
public final class AdvertisingIdFetchCallback implements TBLAdvertisingIdInfo.AdvertisingIdCallback {
    public final TBLRecommendationsRequest request;
    public final TBLRecommendationRequestCallback callback;
    public final TBLNativeUnit nativeUnit;
    public final Handler handler;
    public final RecommendationsFetcher owner;

    public AdvertisingIdFetchCallback(RecommendationsFetcher rf, final TBLRecommendationsRequest request,  final TBLRecommendationRequestCallback callback, TBLNativeUnit nativeUnit, Handler handler) {
        owner = rf;
        this.request = request;
        this.callback = callback;
        this.nativeUnit = nativeUnit;
        this.handler = handler;
    }

    @Override
    public final void onIdRetrieved(String id) {
        // The id is set before fetchContent calls generateQueryParameters, so it goes out with
        // this request.
        request.setDeviceId(id);
        RecommendationsFetcher.fetchContent(owner, request, callback, nativeUnit, handler);
    }

    @Override
    public final void onIdUnavailable() {
        // No device id is set, and the fetch goes ahead with whatever the request already holds.
        RecommendationsFetcher.fetchContent(owner, request, callback, nativeUnit, handler);
    }
}
