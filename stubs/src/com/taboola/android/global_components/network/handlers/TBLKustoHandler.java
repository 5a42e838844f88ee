// Stand-in for the Taboola SDK's Kusto (error telemetry) handler (not served by any registry): posts an
// error event through the SDK's HTTP client, which has no service behind it here.
package com.taboola.android.global_components.network.handlers;

import com.taboola.lightnetwork.protocols.http.HttpManager;

import kusto.KustoErrorEvent;

public class TBLKustoHandler {
    private final HttpManager httpManager;

    public TBLKustoHandler(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    public void sendEventToKusto(KustoErrorEvent event, HttpManager.NetworkResponse response) {
        httpManager.post("https://trc-events.taboola.com/kusto", event.toJson().toString(), response);
    }
}
