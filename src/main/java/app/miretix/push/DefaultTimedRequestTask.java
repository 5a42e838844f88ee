/*
 * Sends a request to the url with the callback on whatever thread runs this task, with the three
 * middle arguments null and a fixed timeout of 60000.
 */
package app.miretix.push;

public final class DefaultTimedRequestTask implements Runnable {
    public final String url;
    public final com.miretix.ApiClient.ApiCallback callback;

    public DefaultTimedRequestTask(String url, com.miretix.ApiClient.ApiCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.miretix.ApiClient.send(url, null, null, null, callback, 60000);
    }
}
