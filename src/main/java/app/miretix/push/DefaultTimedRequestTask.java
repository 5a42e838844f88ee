package app.miretix.push;

public final class DefaultTimedRequestTask implements Runnable {
    public final String url;
    public final com.miretix.t_2.a_2 callback;

    public DefaultTimedRequestTask(String url, com.miretix.t_2.a_2 callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Always uses 60000 ms, matching TimedRequestTask with a timeout of 0.
        com.miretix.t_2.c(url, null, null, null, callback, 60000);
    }
}
