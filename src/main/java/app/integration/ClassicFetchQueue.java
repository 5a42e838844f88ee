/*
 * Runs managed fetches of queued TBLClassicUnit objects one at a time. popAndFetch takes the next
 * weakly held unit and asks it to fetch, then calls itself again from the unit's result callback,
 * so the next fetch starts only after the previous one reports. The fetching flag is true while
 * this chain runs and false once the queue is empty. A result may also trigger a sampled report
 * through the network manager's Kusto handler, which is sent only when that handler exists.
 */
package app.integration;

import android.os.Handler;
import android.os.Looper;

import com.taboola.android.TBLClassicUnit;
import com.taboola.android.annotations.TBL_FETCH_CONTENT_POLICY;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.global_components.network.handlers.TBLKustoHandler;

import config.ConfigManager;
import kusto.KustoErrorEvent;
import app.util.AppLog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * Manages sequential fetch requests of TBLClassicUnit objects.
 */
public final class ClassicFetchQueue {
    public static final int DEFAULT_MODE;
    @TBL_FETCH_CONTENT_POLICY
    public String fetchPolicy = "serial";
    public long timeoutMs = 12000;

    /**
     * Units are held weakly, so a unit collected before its turn is skipped by popAndFetch.
     */
    public LinkedList<WeakReference<TBLClassicUnit>> queue = new LinkedList<>();
    public boolean fetching;
    public TBLNetworkManager networkManager;
    public Handler handler;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Construct with caller's TBLNetworkManager and ConfigManager
     */
    public ClassicFetchQueue(ConfigManager configManager, TBLNetworkManager networkManager) {
        this.networkManager = networkManager;
        fetching = false;
        handler = new Handler(Looper.getMainLooper());
        // The 12000 ms default is passed to the config lookup, and the value it returns replaces
        // it.
        timeoutMs = configManager.getSyncUnitsTimeout(timeoutMs);
    }

    /**
     * Recursive function for fetching the next unit in queue.
     * Keeps re-calling itself until no more units in queue to fetch.
     */
    public final void popAndFetch() {

        if (queue.isEmpty()) {
            fetching = false;
            return;
        }
        fetching = true;

        WeakReference<TBLClassicUnit> unitWeakReference = queue.pop();

        // Requesting the unit to fetch its content. Once done, the unit will return with an int result.
        TBLClassicUnit unit;
        unit = unitWeakReference.get();
        if (unit == null) {
            // A collected unit produces no fetch, and recursion moves straight on to the next
            // entry.
            popAndFetch();
        } else {

            unit.managedFetch(new FetchResultListener() {
                @Override
                public void onResult(final int result) {
                    String logMsg = "TBLClassicFetchQueue | recursivelyPopAndFetch() | fetchOnQueue() returned result = ";
                    String msg = logMsg + result;
                    int mode = ClassicFetchQueue.DEFAULT_MODE;
                    AppLog.debug("e", msg);

                    // The next fetch starts before this result is reported, so reporting does not
                    // hold up the queue.
                    popAndFetch();

                    // Result 0 is reported only when more than three seconds have passed since the
                    // unit's last execute time, while result 2 goes to the timeout report.
                    if (result == 0 && isTimeToSendToKusto(unit.mLastExecuteTimeForAnalytics)) {
                        reportSuccessToKusto(unit.mLastExecuteTimeForAnalytics);
                    }

                    if (result == 2) {
                        reportTimeoutToKusto();
                    }

                }
            });

        }
    }

    private boolean isTimeToSendToKusto(long lastExecuteTimeForAnalytic) {
        boolean result;
        long mills2Secs = TimeUnit.SECONDS.toMillis(3L);

        long currentTime = System.currentTimeMillis();

        // The comparison is strict: a last execute time of 10000 ms and a current time of 13500 ms
        // give 3500 > 3000, which is true, while exactly 3000 ms gives false.
        result = currentTime - lastExecuteTimeForAnalytic > mills2Secs;

        return result;
    }

    private void reportSuccessToKusto(long lastExecuteTimeForAnalytic) {
        // only about one report in ten is sent
        double randomValue = Math.random() * 10;
        // For example, Math.random() returning 0.05 gives 0.5 and the report is sent, while 0.73
        // gives 7.3 and it is skipped.
        if (randomValue > 1)
            return;

        long timeTaken = System.currentTimeMillis() - lastExecuteTimeForAnalytic;
        String format = "TBLClassic fetch request, time took - %sms ";

        Throwable ex = new Throwable(String.format(format, timeTaken));
        KustoErrorEvent kustoEvent = new KustoErrorEvent(ex);

        TBLKustoHandler kustoHandler = networkManager.getKustoHandler();
        if (kustoHandler != null)
        kustoHandler.sendEventToKusto(kustoEvent, new SuccessReportListener());
    }


    private void reportTimeoutToKusto() {
        // only about one report in ten is sent
        double randomValue = Math.random() * 10;
        if (randomValue > 1)
            return;

        KustoErrorEvent kustoEvent = new KustoErrorEvent(new Throwable("TBLClassic fetch request timed out."));

        TBLKustoHandler kustoHandler = networkManager.getKustoHandler();
        if (kustoHandler != null)
        kustoHandler.sendEventToKusto(kustoEvent, new TimeoutReportListener());
    }
}
