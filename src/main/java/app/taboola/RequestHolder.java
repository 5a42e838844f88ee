package app.taboola;

import androidx.annotation.Nullable;

import com.taboola.android.listeners.TBLNativeListener;
import com.taboola.android.tblnative.TBLPlacementRequest;
import com.taboola.android.tblnative.TBLRecommendationRequestCallback;
import com.taboola.android.tblnative.TBLRecommendationsRequest;
import com.taboola.android.tblnative.TBLRequestData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holder class for the data needed to perform requests of one native unit.
 */
public final class RequestHolder {

    public final String tag = RequestHolder.class.getSimpleName();
    /**
     * The downstream request callback.
     */
    public TBLRecommendationRequestCallback requestCallback;

    /**
     * The callback wrapper used by the recommendations request
     */
    public RequestCallbackWrapper callbackWrapper;

    /**
     * The request data.
     */
    public TBLRequestData requestData;

    /**
     * The request content.
     */
    public TBLRecommendationsRequest recommendationsRequest;

    /**
     * The placement request.
     */
    public TBLPlacementRequest placementRequest;

    /**
     * The fetch queue's callback, notified once with the result and then cleared.
     */
    @Nullable
    public FetchResultCallback timeoutCallback;

    public boolean isRequestPending;

    /**
     * The listener the request is working on behalf of.
     */
    public TBLNativeListener listener;

    /**
     * Reports a timeout (result 2) to the pending callback.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            // The callback is cleared after one use, so whichever of timeout or real result comes
            // first is the only one the queue sees.
            if (timeoutCallback != null) {
                timeoutCallback.onResult(2);
                timeoutCallback = null;
            }
        }
    };

    /**
     * Keyed by the id sent as req_id. An entry is added before its request is sent and removed
     * when its response is matched.
     */
    public final ConcurrentHashMap<String, TBLRecommendationsRequest> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Both arguments may be null. No request is pending at construction.
     */
    public RequestHolder(@Nullable TBLRequestData requestData, @Nullable TBLNativeListener listener) {
        this.requestData = requestData;
        this.listener = listener;
        isRequestPending = false;
    }
}
