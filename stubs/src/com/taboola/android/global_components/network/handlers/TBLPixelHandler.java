// Stand-in for the Taboola SDK's tracking-pixel handler (not served by any registry): fires each pixel URL
// through the SDK's HTTP client (no service behind it here) and reports the URLs to the monitor.
package com.taboola.android.global_components.network.handlers;

import android.os.Handler;

import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import java.util.List;

import monitor.MonitorHelper;

public class TBLPixelHandler {
    private final HttpManager httpManager;

    public TBLPixelHandler(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    public void a(Handler handler, MonitorHelper monitor, List<String> pixelUrls, String pixelType) {
        if (pixelUrls == null) {
            return;
        }
        for (String url : pixelUrls) {
            if (monitor != null && monitor.isActive()) {
                monitor.reportRequestUrl(handler, url);
            }
            httpManager.get(url, new HttpManager.NetworkResponse() {
                @Override
                public void onResponse(HttpResponse response) {
                }

                @Override
                public void onError(HttpError error) {
                }
            });
        }
    }
}
