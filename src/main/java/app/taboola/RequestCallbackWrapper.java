/*
 * Sits between a request and the holder's downstream callback. On either outcome it first reports
 * to the fetch queue's pending callback, with 0 for fetched and 1 for failed. It then clears that
 * callback, so a later timeout task or second outcome cannot report again, and finally forwards
 * the result to holder.requestCallback.
 */
package app.taboola;

import com.taboola.android.tblnative.TBLRecommendationRequestCallback;
import com.taboola.android.tblnative.TBLRecommendationsResponse;

/**
 * A utility class used to wrap the recommendation request callback.
 */
public final class RequestCallbackWrapper implements TBLRecommendationRequestCallback {

    /**
     * The holder of the callback.
     */
    public final RequestHolder holder;

    public RequestCallbackWrapper(RequestHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onRecommendationsFailed(Throwable error) {
        if (holder.timeoutCallback != null) {
            // ClassicFetchQueue's callback reports only 0 and 2, but it moves on to the next unit
            // on any result, including 1.
            holder.timeoutCallback.onResult(1);
            holder.timeoutCallback = null;
        }
        holder.requestCallback.onRecommendationsFailed(error);
    }

    @Override
    public final void onRecommendationsFetched(TBLRecommendationsResponse recommendations) {
        if (holder.timeoutCallback != null) {
            holder.timeoutCallback.onResult(0);
            holder.timeoutCallback = null;
        }
        holder.requestCallback.onRecommendationsFetched(recommendations);
    }

}
