/*
 * Sends a request to a url with the callback, using the given timeout, or 60000 when the timeout
 * is 0.
 */
package app.miretix.push;

public final class TimedRequestTask implements Runnable {
    public final int timeout;
    public final String url;
    public final com.miretix.ApiClient.ApiCallback callback;

    public TimedRequestTask(int timeout, String url, com.miretix.ApiClient.ApiCallback callback) {
        this.timeout = timeout;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Zero selects the default: timeout 0 sends with 60000, while 15000 sends with 15000.
        // Negative values are passed through unchanged.
        if (timeout == 0) {
            com.miretix.ApiClient.send(url, null, null, null, callback, 60000);
        } else {
            com.miretix.ApiClient.send(url, null, null, null, callback, timeout);
        }
    }
}
