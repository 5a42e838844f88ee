// Stand-in for a renamed Taboola SDK internal (the SDK's global uncaught-exception handler implementation;
// not served by any registry): the handler of TBLGlobalUncaughtExceptionHandler, which also reports each
// exception it sees to Kusto through the network manager (no service behind it here).
package diag;

import android.content.Context;

import com.taboola.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.global_components.network.handlers.TBLKustoHandler;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import kusto.KustoErrorEvent;

public final class GuehImpl extends TBLGlobalUncaughtExceptionHandler {
    private final TBLNetworkManager networkManager;

    public GuehImpl(TBLNetworkManager networkManager, Context context) {
        this.networkManager = networkManager;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (enabled) {
            TBLKustoHandler kustoHandler = networkManager.getKustoHandler();
            if (kustoHandler != null) {
                kustoHandler.sendEventToKusto(new KustoErrorEvent(throwable), new HttpManager.NetworkResponse() {
                    @Override
                    public void onResponse(HttpResponse response) {
                    }

                    @Override
                    public void onError(HttpError error) {
                    }
                });
            }
        }
        super.uncaughtException(thread, throwable);
    }
}
