/*
 * Wraps one POST request so it can be handed to a thread or executor; run passes the stored URL,
 * headers, JSON body and callback to ApiClient.send along with a timeout value of 60000.
 */
package app.miretix.push;

import java.util.Map;

import org.json.JSONObject;

import com.miretix.ApiClient;

public final class PostRequestTask implements Runnable {
    public final String url;
    public final Map headers;
    public final JSONObject body;
    public final ApiClient.ApiCallback callback;

    public PostRequestTask(final String url, final Map headers, final JSONObject body,
                    final ApiClient.ApiCallback apiCallback) {
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.callback = apiCallback;
    }

    @Override
    public final void run() {
        final int timeout = 60000;
        ApiClient.send(url, "POST", headers, body, callback, timeout);
    }
}
