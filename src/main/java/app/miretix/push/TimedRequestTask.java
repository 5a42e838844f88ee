package app.miretix.push;

public final class TimedRequestTask implements Runnable {
    public final int timeout;
    public final String url;
    public final com.miretix.t_2.a_2 callback;

    public TimedRequestTask(int timeout, String url, com.miretix.t_2.a_2 callback) {
        this.timeout = timeout;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A timeout of 0 selects the 60000 ms default. Every other value, negatives included, is
        // passed unchanged.
        if (timeout == 0) {
            com.miretix.t_2.c(url, null, null, null, callback, 60000);
        } else {
            com.miretix.t_2.c(url, null, null, null, callback, timeout);
        }
    }
}
