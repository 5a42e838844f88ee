// Stand-in for the Taboola SDK's recommendations request handler (not served by any registry): builds the
// request URL from host, publisher, method and query parameters and sends it through the SDK's HTTP client,
// which has no service behind it here, so the callback gets the error (no fill).
package com.taboola.android.global_components.network.handlers;

import android.net.Uri;
import android.text.TextUtils;

import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import java.util.Map;

public class TBLRecommendationsHandler {

    /** Outcome of one recommendations request, with the URL that was requested. */
    public interface c_2 {
        void a(HttpError error, String requestUrl);

        void b(HttpResponse response, String requestUrl);
    }

    private final HttpManager httpManager;

    public TBLRecommendationsHandler(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    public void performRequest(String host, String publisherId, Map<String, String> params, String method, final c_2 callback) {
        String base = TextUtils.isEmpty(host) ? "https://api.taboola.com" : host;
        Uri.Builder builder = Uri.parse(base).buildUpon().appendPath("2.0").appendPath("json")
                .appendPath(String.valueOf(publisherId)).appendPath(method);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        final String requestUrl = builder.build().toString();
        httpManager.get(requestUrl, new HttpManager.NetworkResponse() {
            @Override
            public void onResponse(HttpResponse response) {
                callback.b(response, requestUrl);
            }

            @Override
            public void onError(HttpError error) {
                callback.a(error, requestUrl);
            }
        });
    }
}
