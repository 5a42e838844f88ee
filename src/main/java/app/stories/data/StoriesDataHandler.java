package app.stories.data;

import app.stories.unit.AnalyticsTracker;

/**
 * Which carousel analytics have been sent for the current carousel view, so each is sent once; reset()
 * starts counting again when a stories dialog closes.
 */
public final class StoriesDataHandler {
    public final AnalyticsTracker analytics;
    public boolean swipeTracked;
    public boolean lastItemTracked;
    public boolean positionTracked;

    public StoriesDataHandler(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    public void reset() {
        swipeTracked = false;
        lastItemTracked = false;
        positionTracked = false;
    }
}
