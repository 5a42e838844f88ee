/*
 * Only logs the outcome of sending the timeout event, which ClassicFetchQueue sends for a sample
 * of timed-out fetches. Neither outcome is retried or passed on.
 */
package app.taboola;

import app.util.AppLog;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

/**
 * Logs the outcome of reporting a fetch timeout to Kusto.
 */
public final class ReportTimeoutCallback implements HttpManager.NetworkResponse {
    @Override
    public final void onResponse(HttpResponse response) {
        int defaultIndex = ClassicFetchQueue.DEFAULT_INDEX;
        AppLog.debug("d", "TBLNativeFetchQueue | reportTimeoutToKusto() - Succeeded | Fetch timed out, response: " + response);
    }

    @Override
    public final void onError(HttpError error) {
        int defaultIndex = ClassicFetchQueue.DEFAULT_INDEX;
        // Failures are logged at error level with the HttpError text, and nothing else reacts to
        // them.
        AppLog.error("d", "TBLNativeFetchQueue | reportTimeoutToKusto() - Failed | Fetch timed out, response: " + error);
    }
}
