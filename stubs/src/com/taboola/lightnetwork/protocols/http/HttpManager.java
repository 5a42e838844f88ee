// Stand-in for the Taboola SDK's light-network HTTP client (com.taboola.lightnetwork, not served by any
// registry). The Taboola service side is not rebuilt: this client sends nothing, and every request is
// answered on the main thread with an HttpError saying that the service is not available here.
package com.taboola.lightnetwork.protocols.http;

import android.os.Handler;
import android.os.Looper;

public class HttpManager {

    /** Receives the outcome of one request. */
    public interface NetworkResponse {
        void onResponse(HttpResponse response);

        void onError(HttpError error);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void get(String url, NetworkResponse response) {
        noService(url, response);
    }

    public void post(String url, String body, NetworkResponse response) {
        noService(url, response);
    }

    private void noService(final String url, final NetworkResponse response) {
        if (response == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                response.onError(new HttpError(503, "Taboola service not available: " + url));
            }
        });
    }
}
