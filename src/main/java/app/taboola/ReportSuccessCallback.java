/*
 * Only logs the outcome of sending the slow-fetch event, which ClassicFetchQueue sends for some
 * fetches that took over three seconds. Neither outcome is retried or passed on.
 */
package app.taboola;

import app.util.AppLog;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

/**
 * Logs the outcome of reporting a fetch success to Kusto.
 */
public final class ReportSuccessCallback implements HttpManager.NetworkResponse {
    @Override
    public final void onResponse(HttpResponse response) {
        int defaultIndex = ClassicFetchQueue.DEFAULT_INDEX;
        AppLog.debug("d", "TBLNativeFetchQueue | reportSuccessToKusto() - Succeeded | Fetch success, response: " + response);
    }

    @Override
    public final void onError(HttpError error) {
        int defaultIndex = ClassicFetchQueue.DEFAULT_INDEX;
        // Failures are logged at error level with the HttpError text, and nothing else reacts to
        // them.
        AppLog.error("d", "TBLNativeFetchQueue | reportSuccessToKusto() - Failed | Fetch success, response: " + error);
    }
}
