// Stand-in for the Taboola SDK's native unit (not served by any registry). The fetch queue calls
// managedFetch; the Taboola service is not rebuilt, so a fetch gets no fill and reports result 1 (failed).
package com.taboola.android.tblnative;

import android.os.Handler;
import android.os.Looper;

import app.taboola.FetchResultCallback;

public class TBLNativeUnit {
    public long mLastExecuteTimeForAnalytics;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void managedFetch(final FetchResultCallback callback) {
        mLastExecuteTimeForAnalytics = System.currentTimeMillis();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(1);
            }
        });
    }
}
