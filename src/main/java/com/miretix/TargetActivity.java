package com.miretix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.miretix.push.DeepLinkRunnable;
import app.miretix.push.PreferenceUtil;

/**
 * Opened by a tap on a push notification: builds the opened-notification JSON (its "landingURL" is the
 * page to open) and lets DeepLinkRunnable hand it to the app or open the page.
 */
public final class TargetActivity extends Activity {
    public static final String TAG = "TargetActivity";
    public static final String EXTRA_LANDING_URL = "landingURL";
    public static final String EXTRA_OPEN_URL = "openURL";
    public static final String EXTRA_BUTTON = "button";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String className = TargetActivity.class.getName();

    /** Set once the tap was handed over as a deep link. */
    public static boolean deepLinkHandled;

    /** The page the tap opens. */
    public String target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deepLinkHandled = false;
        Intent intent = getIntent();
        target = intent.getStringExtra(EXTRA_LANDING_URL);
        JSONObject payload = new JSONObject();
        try {
            payload.put("landingURL", target == null ? "" : target);
            payload.put("button", intent.getIntExtra(EXTRA_BUTTON, 0));
            payload.put("trackingId", intent.getStringExtra(NotificationActionReceiver.EXTRA_TRACKING_ID));
            String stored = intent.getStringExtra(EXTRA_PAYLOAD);
            if (stored != null) {
                payload.put("payload", new JSONObject(stored));
            }
        } catch (JSONException e) {
            e_2.l(this, e.toString(), TAG, "onCreate");
        }
        if (AppContextHolder.appContext == null) {
            AppContextHolder.appContext = getApplicationContext();
        }
        new DeepLinkRunnable(this, PreferenceUtil.getInstance(this), payload).run();
        if (!isFinishing()) {
            finish();
        }
    }

    /** Whether some activity can show the page. */
    public static boolean canHandle(String target) {
        if (target == null || target.isEmpty() || AppContextHolder.appContext == null) {
            return false;
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        return view.resolveActivity(AppContextHolder.appContext.getPackageManager()) != null;
    }

    /** Opens the page: in the app's web view when it gave a handler, otherwise in a browser. */
    public static void open(String target) {
        if (target == null || target.isEmpty()) {
            return;
        }
        if (i_2.webViewHandler != null) {
            i_2.webViewHandler.onWebView(target);
        } else if (AppContextHolder.appContext != null) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.appContext.startActivity(view);
        }
    }
}
