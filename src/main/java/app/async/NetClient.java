package app.async;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * The network client that runs its requests on the given executor.
 */
public final class NetClient {
    public final Context context;
    public final ListeningExecutorService executor;
    public boolean initialized;

    public NetClient(Context context, ListeningExecutorService executor) {
        this.context = context.getApplicationContext();
        this.executor = executor;
    }

    public void initialize() {
        initialized = true;
    }
}
