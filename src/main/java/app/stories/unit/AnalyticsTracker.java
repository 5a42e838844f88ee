/*
 * Both public entry points build an event and its matching data with the same type and JSON
 * string, then pass them to sendEvent, which records the data and then reports the event.
 */
package app.stories.unit;

import com.taboola.android.Taboola;
import com.taboola.android.global_components.eventsmanager.events.TBLMobileEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.stories.event.AnalyticsEvent;
import app.stories.event.AnalyticsEventData;
import app.util.AppLog;

/**
 * Sends the carousel's analytics as Taboola mobile events and keeps the data handed to the stories unit.
 */
public final class AnalyticsTracker {
    public static final String TAG = AnalyticsTracker.class.getSimpleName();

    /**
     * Each send appends one entry, and nothing here removes any.
     */
    public final List<AnalyticsEventData> sentData = new ArrayList<>();

    public void trackEvent(String type) {
        sendEvent(new AnalyticsEvent(type, null), new AnalyticsEventData(type, null));
    }

    public void trackPosition(int position) {
        String data = null;
        try {
            // For position 3 the data is {"position":3}; if building it fails, data stays null and
            // the event is still sent.
            data = new JSONObject().put("position", position).toString();
        } catch (JSONException e) {
            AppLog.error(TAG, "trackPosition | " + e.getMessage());
        }
        sendEvent(new AnalyticsEvent("carouselPosition", data), new AnalyticsEventData("carouselPosition", data));
    }

    public void sendEvent(AnalyticsEvent event, AnalyticsEventData eventData) {
        // The data is recorded before reporting, so the entry exists even if the report call
        // throws.
        sentData.add(eventData);
        Taboola.getTaboolaImpl().reportTaboolaEvent(null, new TBLMobileEvent(event.type, event.data));
    }
}
