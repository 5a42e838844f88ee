// Stand-in for the comScore analytics SDK (com.comscore:android-analytics), which no registry here
// serves. Only the calls the app makes: start the tracker and report a view event. Nothing is sent
// to a measurement service; a view event reported before start is refused as the SDK would.
package com.comscore;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Analytics {

    private static Context context;

    private Analytics() {
    }

    public static void start(Context context) {
        Analytics.context = context.getApplicationContext();
    }

    public static void notifyViewEvent(Map<String, String> labels) {
        if (context == null) {
            Log.w("comScore", "notifyViewEvent before start: " + labels);
            return;
        }
        Log.d("comScore", "view event " + labels);
    }
}
