// Stand-in for the Taboola SDK's Kibana (device report) handler (not served by any registry): posts a JSON
// event through the SDK's HTTP client, which has no service behind it here; the outcome is only logged.
package com.taboola.android.global_components.network.handlers;

import android.util.Log;

import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import org.json.JSONObject;

public class TBLKibanaHandler {
    private final HttpManager httpManager;

    public TBLKibanaHandler(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    public void sendEvent(JSONObject event) {
        httpManager.post("https://trc-events.taboola.com/kibana", String.valueOf(event), new HttpManager.NetworkResponse() {
            @Override
            public void onResponse(HttpResponse response) {
                Log.d("TBLKibanaHandler", "sendEvent | " + response);
            }

            @Override
            public void onError(HttpError error) {
                Log.e("TBLKibanaHandler", "sendEvent | " + error);
            }
        });
    }
}
