package com.evvolin.livemidroll.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.gtm.zzbv;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolin.constants.EvvolinConstants;

import g6.c_2;
import g6.d_2;
import g6.f_2;
import g6.i_2;
import g6.j_2;

import java.util.ArrayList;

import y7.m2_2;
import y7.s1_2;

/**
 * Process-wide instance kept in a static field. initAnalytics must run before any event is sent,
 * since the tracker and Firebase fields stay null until then.
 */
public class EvvolinAnalytics

{
    private static final String TAG = "EvvolinAnalyticsPD--";
    private static EvvolinAnalytics evvolinAnalytics = new EvvolinAnalytics();
    private Bundle params;
    private i_2 mTracker;
    private c_2 mAnalytics;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Builds the tracker only once, from the GA id of the given channel; later calls return the
     * cached tracker whatever channel is passed. Throws NullPointerException if the channel is not
     * in newChannelMap.
     */
    private synchronized i_2 getTracker(String channelName) {
        if (mTracker == null) {
            j_2 analytics = mAnalytics;
            String gaAnalyticsId = EvvolinConstants.newChannelMap.get(channelName).getGaAnalyticsId();
            i_2 tracker;
            synchronized (analytics) {
                tracker = new i_2(analytics.d, gaAnalyticsId);
                tracker.zzX();
            }
            mTracker = tracker;
            mAnalytics.d.zzf().zzl(1800); //== 30 min
            mTracker.e();
            mTracker.d();
        }
        return mTracker;
    }

    public void initAnalytics(Context context, String channelName) {
        // Makes this object the shared instance that getEvvolinAnalytics returns.
        this.evvolinAnalytics = this;
        ArrayList analyticsList = c_2.j;
        mAnalytics = zzbv.zzg(context).zzc();
        mTracker = getTracker(channelName);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void sendExceptionGAEvent(String Category, String Action, String label, long value) {
        try{
            Log.d(TAG, "sendGAEvent :  category : " + Category + ", action : " + Action + ", label : " + label + ", value :  " + value);
            f_2<d_2> hitBuilder = new d_2();
            hitBuilder.b("&ec", Category);
            hitBuilder.b("&ea", Action);
            hitBuilder.b("&el", label);
            hitBuilder.b("&ev", Long.toString(value));
            mTracker.h(hitBuilder.a());
            Bundle params = new Bundle();
            params.putString("channel_name", Category);
            // For playerError the numeric value is sent as the message text. For
            // totalLiveWatchDurationSecs it is cast to int, so values above Integer.MAX_VALUE
            // wrap.
            if (Action.equalsIgnoreCase("playerError")) {
                params.putString("message", String.valueOf(value));
            }
            if (Action.equalsIgnoreCase("totalLiveWatchDurationSecs")) {
                params.putInt("totalWatchDurationSecs", (int) value);
            }
            mFirebaseAnalytics.logEvent(Action, params);
        } catch (Exception e){
            Log.e("GA Exception", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Send Event to GA.
     *
     * @param Category The event category
     * @param Action   The event action
     * @param label    The event label
     * @param value    Additional content to send
     */
    public void sendGAEvent(String Category, String Action, String label, long value) {
        try {
            // Events are sent only while firebaseEnable is false.
            if (!EvvolinConstants.firebaseEnable) {
                Log.d(TAG, "sendGAEvent :  category : " + Category + ", action : " + Action + ", label : " + label + ", value :  " + value);
                f_2<d_2> hitBuilder = new d_2();
                hitBuilder.b("&ec", Category);
                hitBuilder.b("&ea", Action);
                hitBuilder.b("&el", label);
                hitBuilder.b("&ev", Long.toString(value));
                mTracker.h(hitBuilder.a());

                Bundle params = new Bundle();
                params.putString("vgr_event_category", Category);
                params.putString("vgr_event_name", Action);
                params.putString("vgr_event_label", label);
                params.putLong("vgr_event_value", value);
                mFirebaseAnalytics.logEvent(Action, params);
                s1_2 measurement = mFirebaseAnalytics.a;
                measurement.h(new m2_2(measurement, params));
            }
        } catch (Exception e) {
            Log.e("GA Exception Event", e.toString());
            e.printStackTrace();
        }
    }

    public static EvvolinAnalytics getEvvolinAnalytics() {
        if (evvolinAnalytics == null) {
            evvolinAnalytics = new EvvolinAnalytics();
        }
        return evvolinAnalytics;
    }

    /**
     * Later sends fail and are only logged until initAnalytics builds a new tracker, which may be
     * for another channel.
     */
    public void destroyTracker() {
        mTracker = null;
    }

    public void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics){
        mFirebaseAnalytics = firebaseAnalytics;
    }
}
