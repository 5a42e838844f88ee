// Stand-in for a renamed Taboola SDK internal (the events manager's queue of unsent events; not served by
// any registry). The oldest events are dropped once maxQueueSize is reached.
package events;

import com.taboola.android.global_components.eventsmanager.events.TBLMobileEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class EventsQueue {
    public static int maxQueueSize = 100;

    private final LinkedList<TBLMobileEvent> events = new LinkedList<>();

    public synchronized void add(TBLMobileEvent... newEvents) {
        for (TBLMobileEvent event : newEvents) {
            events.add(event);
            while (events.size() > maxQueueSize) {
                events.removeFirst();
            }
        }
    }

    public synchronized List<TBLMobileEvent> drain() {
        List<TBLMobileEvent> all = new ArrayList<>(events);
        events.clear();
        return all;
    }

    public synchronized void putBack(List<TBLMobileEvent> unsent) {
        events.addAll(0, unsent);
        while (events.size() > maxQueueSize) {
            events.removeFirst();
        }
    }

    public synchronized int size() {
        return events.size();
    }
}
