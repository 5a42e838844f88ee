/*
 * Keeps one instance per process, created from the first context passed to from(). It holds a list
 * of connectivity listeners and one runtime receiver for CONNECTIVITY_ACTION. monitor() appends a
 * listener, registers the receiver the first time, and posts a delivery of the current state to
 * that listener alone on the main thread. Each broadcast reads the active network again and passes
 * it to all listeners through dispatch, which turns the NetworkInfo into type, connected and fast
 * values. getNetworkClass supplies the class label that EvvolinStatusInit also uses.
 */
package com.evvolin.networkcheck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide connectivity monitor. Every monitor() call adds a listener, which is told the
 * current state right away and again on each connectivity change. stop() unregisters the receiver
 * and drops every listener, whoever added it.
 */
public class EvvolinNetworkManager {

    private static final String TAG = "EvvolinNetworkManagerPD--";
    private static EvvolinNetworkManager evvolinNetworkManager;

    /**
     * The application context, so the process-wide instance holds no activity.
     */
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Monitor.ConnectivityListener> listeners = new ArrayList<>();
    /**
     * Keeps registerReceiver to one call however many listeners are added, and lets stop() skip
     * unregistering when nothing is registered.
     */
    private boolean isRegistered = false;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyListeners();
        }
    };

    private EvvolinNetworkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EvvolinNetworkManager from(Context context) {
        if (evvolinNetworkManager == null) {
            evvolinNetworkManager = new EvvolinNetworkManager(context);
        }
        return evvolinNetworkManager;
    }

    public EvvolinNetworkManager monitor(final Monitor.ConnectivityListener listener) {
        // A listener added twice is held twice and told twice per change.
        listeners.add(listener);
        if (!isRegistered) {
            context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            isRegistered = true;
        }
        // The new listener learns the current state at once, as a sticky broadcast would tell it.
        final NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // The state is read now but handed over later on the main thread. The contains check drops
        // the delivery if stop() has cleared the list in between.
        handler.post(() -> {
            if (listeners.contains(listener)) {
                dispatch(listener, networkInfo);
            }
        });
        return this;
    }

    public void stop() {
        listeners.clear();
        if (isRegistered) {
            try {
                context.unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                Log.e(TAG, "stop: " + e);
            }
            isRegistered = false;
        }
    }

    private void notifyListeners() {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // A copy is walked, so a listener that calls monitor() or stop() from its callback doesn't
        // change the list while it is being iterated.
        for (Monitor.ConnectivityListener listener : new ArrayList<>(listeners)) {
            dispatch(listener, networkInfo);
        }
    }

    private static void dispatch(Monitor.ConnectivityListener listener, NetworkInfo networkInfo) {
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        int type = networkInfo != null ? networkInfo.getType() : -1;
        // Fast means connected with any class except 2G. Wi-Fi or LTE gives true and EDGE gives
        // false, while a connected Ethernet network, whose class is "", also gives true.
        boolean isFast = isConnected && !"2G".equals(getNetworkClass(networkInfo));
        listener.onConnectivityChanged(type, isConnected, isFast);
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    /**
     * "WIFI" for Wi-Fi, "2G" / "3G" / "4G" / "5G" for mobile data by its subtype, "" otherwise.
     */
    public static String getNetworkClass(NetworkInfo networkInfo) {
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "";
        }
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, mobile data carried over Wi-Fi, is counted as 4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Unknown or newer subtypes give "", which dispatch still treats as fast when
            // connected.
            default:
                return "";
        }
    }
}
