/*
 * Sends analytics events to Google Analytics and Firebase Analytics through one shared instance.
 * initAnalytics must run before any send: it binds the shared instance, gets the Google Analytics
 * singleton, creates a tracker for the channel's GA id from the channel map and gets Firebase. The
 * send methods build a GA event hit and log a matching Firebase event, catching any exception so
 * that an uninitialised tracker only logs an error. destroyTracker clears the tracker so the next
 * initialisation builds a new one.
 */
package com.evvolin.livemidroll.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolin.constants.EvvolinConstants;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;


public class EvvolinAnalytics

{
    private static final String TAG = "EvvolinAnalyticsPD--";
    /**
     * Created eagerly, so getEvvolinAnalytics returns it even before initAnalytics, but it still
     * needs initialising.
     */
    private static EvvolinAnalytics evvolinAnalytics = new EvvolinAnalytics();
    private Bundle params;
    private Tracker mTracker;
    private GoogleAnalytics mAnalytics;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Builds the tracker only once; it needs mAnalytics set and the channel present in the map,
     * otherwise it throws NullPointerException.
     */
    private synchronized Tracker getTracker(String channelName) {
        if (mTracker == null) {
            GoogleAnalytics analytics = mAnalytics;
            String gaAnalyticsId = EvvolinConstants.newChannelMap.get(channelName).getGaAnalyticsId();
            Tracker tracker;
            synchronized (analytics) {
                tracker = analytics.newTracker(gaAnalyticsId);
            }
            mTracker = tracker;
            // The local dispatch period is in seconds, so hits are batched and sent every 1800 s.
            mAnalytics.setLocalDispatchPeriod(1800); //== 30 min
            mTracker.enableExceptionReporting(true);
            mTracker.enableAutoActivityTracking(true);
        }
        return mTracker;
    }

    public void initAnalytics(Context context, String channelName) {
        // Makes this object the shared instance that getEvvolinAnalytics returns.
        this.evvolinAnalytics = this;
        mAnalytics = GoogleAnalytics.getInstance(context);
        // mAnalytics must be assigned first because getTracker uses it. An existing tracker is
        // kept, so a second call with another channel reuses the first channel's tracker unless
        // destroyTracker has run.
        mTracker = getTracker(channelName);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Unlike sendGAEvent, this ignores firebaseEnable and always sends; Firebase gets the category
     * as channel_name plus one extra field for each of two known actions.
     */
    public void sendExceptionGAEvent(String Category, String Action, String label, long value) {
        try{
            Log.d(TAG, "sendGAEvent :  category : " + Category + ", action : " + Action + ", label : " + label + ", value :  " + value);
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> hitBuilder = new HitBuilders.EventBuilder();
            hitBuilder.set("&ec", Category);
            hitBuilder.set("&ea", Action);
            hitBuilder.set("&el", label);
            hitBuilder.set("&ev", Long.toString(value));
            mTracker.send(hitBuilder.build());
            Bundle params = new Bundle();
            params.putString("channel_name", Category);
            if (Action.equalsIgnoreCase("playerError")) {
                // The value is sent as decimal text, so 1002 becomes "1002".
                params.putString("message", String.valueOf(value));
            }
            if (Action.equalsIgnoreCase("totalLiveWatchDurationSecs")) {
                // The duration in seconds is narrowed from long to int for Firebase.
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
            // Both the GA and Firebase sends happen only while firebaseEnable is false; when it is
            // true, the event is dropped.
            if (!EvvolinConstants.firebaseEnable) {
                Log.d(TAG, "sendGAEvent :  category : " + Category + ", action : " + Action + ", label : " + label + ", value :  " + value);
                HitBuilders.HitBuilder<HitBuilders.EventBuilder> hitBuilder = new HitBuilders.EventBuilder();
                hitBuilder.set("&ec", Category);
                hitBuilder.set("&ea", Action);
                hitBuilder.set("&el", label);
                hitBuilder.set("&ev", Long.toString(value));
                mTracker.send(hitBuilder.build());

                Bundle params = new Bundle();
                params.putString("vgr_event_category", Category);
                params.putString("vgr_event_name", Action);
                params.putString("vgr_event_label", label);
                params.putLong("vgr_event_value", value);
                // The Firebase event name is the action itself, so it must follow Firebase's
                // naming rules, with all four fields copied into params.
                mFirebaseAnalytics.logEvent(Action, params);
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
     * The next getTracker call, as made by initAnalytics, then creates a new tracker.
     */
    public void destroyTracker() {
        mTracker = null;
    }

    /**
     * Replaces the Firebase instance that both send methods log to.
     */
    public void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics){
        mFirebaseAnalytics = firebaseAnalytics;
    }
}
