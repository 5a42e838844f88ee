/*
 * Receives the outcome of the sampled fetch-success report that ClassicFetchQueue sends. A failed
 * send is logged as an error and a delivered one at debug level, and each message includes the
 * error or response text.
 */
package app.integration;

import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import app.util.AppLog;

public final class SuccessReportListener implements HttpManager.NetworkResponse {

    @Override
    public void onError(HttpError error) {
        // "Fetch success" describes the reported fetch, while Failed or Succeeded describes this
        // send.
        int mode = ClassicFetchQueue.DEFAULT_MODE;
        String msg = "Fetch success, response: " + error;
        String msg2 = "TBLClassicFetchQueue | reportSuccessToKusto() - Failed | " + msg;
        AppLog.error("e", msg2);
    }

    @Override
    public void onResponse(HttpResponse response) {
        int mode = ClassicFetchQueue.DEFAULT_MODE;
        String msg = "Fetch success, response: " + response;
        String msg2 = "TBLClassicFetchQueue | reportSuccessToKusto() - Succeeded | " + msg;
        AppLog.debug("e", msg2);
    }

}
