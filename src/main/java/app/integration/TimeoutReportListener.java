/*
 * Receives the outcome of the sampled fetch-timeout report that ClassicFetchQueue sends. A failed
 * send is logged as an error and a delivered one at debug level, each with the error or response
 * text appended.
 */
package app.integration;

import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import app.util.AppLog;

public final class TimeoutReportListener implements HttpManager.NetworkResponse {

    @Override
    public void onError(HttpError error) {
        int mode = ClassicFetchQueue.DEFAULT_MODE;
        // "Fetch timed out" describes the reported fetch, while Failed or Succeeded describes this
        // send.
        String msg = "Fetch timed out, response: " + error;
        String msg2 = "TBLClassicFetchQueue | reportTimeoutToKusto() - Failed | " + msg;
        AppLog.error("e", msg2);
    }

    @Override
    public void onResponse(HttpResponse response) {
        int mode = ClassicFetchQueue.DEFAULT_MODE;
        String msg = "Fetch timed out, response: " + response;
        String msg2 = "TBLClassicFetchQueue | reportTimeoutToKusto() - Succeeded | " + msg;
        AppLog.debug("e", msg2);
    }
}
