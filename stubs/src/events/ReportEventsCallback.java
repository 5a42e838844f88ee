// Stand-in for a renamed Taboola SDK internal (not served by any registry): once a session is known, queues
// the reported events and asks the events manager to send the queue.
package events;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TBLMobileEvent;

public final class ReportEventsCallback implements SessionManager.SessionCallback {
    private final EventsManager eventsManager;
    private final TBLMobileEvent[] events;
    private final TBLPublisherInfo publisherInfo;

    public ReportEventsCallback(EventsManager eventsManager, TBLMobileEvent[] events, TBLPublisherInfo publisherInfo) {
        this.eventsManager = eventsManager;
        this.events = events;
        this.publisherInfo = publisherInfo;
    }

    @Override
    public void onSessionRetrieved(TBLSessionInfo sessionInfo) {
        eventsManager.eventsQueue.add(events);
        eventsManager.sendQueuedEvents(publisherInfo, sessionInfo);
    }
}
