// Stand-in for the Taboola SDK's network manager (not served by any registry): hands out the HTTP client and
// the request handlers built on it. The service side is not rebuilt (see HttpManager): nothing is sent.
package com.taboola.android.global_components.network;

import android.content.Context;

import com.taboola.android.global_components.network.handlers.TBLKibanaHandler;
import com.taboola.android.global_components.network.handlers.TBLKustoHandler;
import com.taboola.android.global_components.network.handlers.TBLPixelHandler;
import com.taboola.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.taboola.lightnetwork.protocols.http.HttpManager;

public class TBLNetworkManager {
    private final HttpManager httpManager;
    private final TBLKustoHandler kustoHandler;
    private final TBLKibanaHandler kibanaHandler;
    private final TBLRecommendationsHandler recommendationsHandler;
    private final TBLPixelHandler pixelHandler;

    public TBLNetworkManager(Context context) {
        httpManager = new HttpManager();
        kustoHandler = new TBLKustoHandler(httpManager);
        kibanaHandler = new TBLKibanaHandler(httpManager);
        recommendationsHandler = new TBLRecommendationsHandler(httpManager);
        pixelHandler = new TBLPixelHandler(httpManager);
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public TBLKustoHandler getKustoHandler() {
        return kustoHandler;
    }

    public TBLKibanaHandler getKibanaHandler() {
        return kibanaHandler;
    }

    public TBLRecommendationsHandler getRecommendationsHandler() {
        return recommendationsHandler;
    }

    public TBLPixelHandler getPixelHandler() {
        return pixelHandler;
    }
}
