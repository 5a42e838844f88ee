package app.taboola;

import android.os.Handler;
import android.os.Looper;

import com.taboola.android.annotations.TBL_FETCH_CONTENT_POLICY;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.global_components.network.handlers.TBLKustoHandler;
import com.taboola.android.tblnative.TBLNativeUnit;

import config.ConfigManager;
import kusto.KustoErrorEvent;
import app.util.AppLog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * Queues fetches of native units so that they run one after another.
 * <p>
 * The fields are not synchronized.
 */
public final class ClassicFetchQueue {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Units awaiting a fetch, held as weak references; cleared references are skipped.
     */
    public LinkedList<WeakReference<TBLNativeUnit>> pendingUnits = new LinkedList<>();

    /**
     * Set while the queue is working through its units.
     */
    public boolean isFetching;

    /**
     * A handler on the main looper.
     */
    public Handler mainHandler;

    /**
     * The fetch timeout, overridable from the remote config.
     */
    public long fetchTimeout = 12 * 1000;

    @TBL_FETCH_CONTENT_POLICY
    public String fetchPolicy = "serial";

    /**
     * The network manager is used for sending reports to Kusto.
     */
    public TBLNetworkManager networkManager;


    /**
     * The handler is bound to the main looper whatever thread builds the queue.
     */
    public ClassicFetchQueue(ConfigManager remoteConfig, TBLNetworkManager networkManager) {
        this.networkManager = networkManager;
        isFetching = false;
        mainHandler = new Handler(Looper.getMainLooper());
        // The 12 000 ms default is passed in as the fallback, so it is kept when the remote config
        // has no value.
        fetchTimeout = remoteConfig.getSyncUnitsTimeout(fetchTimeout);
    }

    /**
     * Fetch the next unit in the queue.
     * <p>
     * The fetch callback calls this again, so the queue is worked through recursively.
     */
    public final void fetchNextUnit() {

        /* End the recursion if there are no more pending requests */

        if (pendingUnits.isEmpty()) {
            // An empty queue ends the chain and marks the queue idle.
            isFetching = false;
            return;
        }

        // The flag is set before the fetch, so the queue counts as busy while a unit is in flight.
        isFetching = true;

        /* Fetch on the top unit in the list */

        TBLNativeUnit topUnit = pendingUnits.pop().get();

        // A unit that was garbage-collected is skipped. Runs of cleared references recurse
        // synchronously, one stack frame per entry.
        if (topUnit != null) {

            topUnit.managedFetch(new FetchResultCallback() {

                // Result 0: fetched, 2: timed out
                @Override
                public void onResult(int result) {
                    int defaultIndex = DEFAULT_INDEX;
                    AppLog.debug("d",
                            "TBLClassicFetchQueue | recursivelyPopAndFetch() | fetchOnQueue() returned result = " + result);

                    // The next unit starts before any reporting, so a slow or failing report never
                    // holds up the queue.
                    fetchNextUnit();

                    // Math.random() * 10 <= 1 holds with probability 0.1: a draw of 0.05 gives 0.5
                    // and is reported, a draw of 0.5 gives 5 and is not.
                    if(result == 0) {
                        // Slow fetches (over 3 seconds) are reported for about one in ten
                        if (System.currentTimeMillis() - topUnit.mLastExecuteTimeForAnalytics > TimeUnit.SECONDS.toMillis(3L)
                                && !(Math.random() * 10.0 > 1.0)) {
                            // The message carries the elapsed time, for example "time took -
                            // 4200ms" for a fetch that took 4.2 seconds.
                            KustoErrorEvent event = new KustoErrorEvent(new Throwable(String.format("TBLNative fetch request, time took - %sms ", Long.valueOf(System.currentTimeMillis() - topUnit.mLastExecuteTimeForAnalytics))));
                            TBLKustoHandler kustoHandler = networkManager.getKustoHandler();
                            // Without a Kusto handler the report is dropped.
                            if (kustoHandler != null) {
                                kustoHandler.sendEventToKusto(event, new ReportSuccessCallback());
                            }
                        }
                    }
                    // Other results, such as 1 for a failure, are logged but never reported.
                    if(result == 2) {
                        // Timeouts are reported for about one in ten
                        if (!(Math.random() * 10.0 > 1.0)) {
                            KustoErrorEvent event = new KustoErrorEvent(new Throwable("TBLNative fetch request timed out."));
                            TBLKustoHandler kustoHandler = networkManager.getKustoHandler();
                            if (kustoHandler != null) {
                                kustoHandler.sendEventToKusto(event, new ReportTimeoutCallback());
                            }
                        }
                    }
                }
            });

        } else {
            fetchNextUnit();
        }
    }

}
