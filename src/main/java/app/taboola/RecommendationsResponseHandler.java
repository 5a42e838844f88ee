/*
 * Carries one request's id, callback, unit and handler from fetchContent to the network reply. The
 * error method reports the request URL to the monitor and sends the error text to notifyFailure.
 * The response method reports the URL and hands the body to
 * RecommendationsFetcher.onSuccessfulResponse.
 */
package app.taboola;

import android.os.Handler;

import com.taboola.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.taboola.android.tblnative.TBLNativeUnit;
import com.taboola.android.tblnative.TBLRecommendationRequestCallback;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import app.util.AppLog;

public final class RecommendationsResponseHandler implements TBLRecommendationsHandler.c_2 {
    public final TBLNativeUnit nativeUnit;
    public final String requestId;
    public final TBLRecommendationRequestCallback callback;
    public final Handler handler;
    public final RecommendationsFetcher owner;

    public RecommendationsResponseHandler(RecommendationsFetcher rf, Handler handler, String requestId, TBLRecommendationRequestCallback callback, TBLNativeUnit nativeUnit) {
        owner = rf;
        this.handler = handler;
        this.requestId = requestId;
        this.callback = callback;
        this.nativeUnit = nativeUnit;
    }

    @Override
    public final void a(HttpError error, String requestUrl) {
        // On both paths the URL is reported before the callback hears the outcome.
        owner.urlParamsMonitor.reportRequestUrl(handler, requestUrl);
        owner.notifyFailure(callback, new Throwable(error.toString()));
    }

    @Override
    public final void b(HttpResponse response, String requestUrl) {
        AppLog.debug(owner.tag, "request url : " + requestUrl);
        owner.urlParamsMonitor.reportRequestUrl(handler, requestUrl);
        // Any exception while handling the body is turned into a failure carrying its message.
        // This includes one thrown by the callback's own onRecommendationsFetched, so that
        // callback then also receives onRecommendationsFailed.
        try {
            RecommendationsFetcher.onSuccessfulResponse(owner, response.mMessage, requestId, callback, nativeUnit, handler);
        } catch (Exception exception) {
            owner.notifyFailure(callback, new Throwable(exception.getMessage()));
        }
    }
}
