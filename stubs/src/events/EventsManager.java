// Stand-in for a renamed Taboola SDK internal (the events manager; not served by any registry): queues
// mobile events and sends them through the SDK's HTTP client. The Taboola service is not rebuilt, so the
// send fails and the events stay queued.
package events;

import android.content.Context;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class EventsManager {
    public boolean enabled = true;
    public EventsQueue eventsQueue = new EventsQueue();
    public SessionManager sessionManager = new SessionManager();
    public final TBLNetworkManager networkManager;

    public EventsManager(Context context, TBLNetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public void sendQueuedEvents(TBLPublisherInfo publisherInfo, TBLSessionInfo sessionInfo) {
        final List<TBLMobileEvent> events = eventsQueue.drain();
        if (events.isEmpty()) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("publisher", publisherInfo.getPublisherName());
            body.put("session", sessionInfo.sessionId);
            JSONArray array = new JSONArray();
            for (TBLMobileEvent event : events) {
                array.put(new JSONObject().put("name", event.name).put("data", event.data));
            }
            body.put("events", array);
        } catch (JSONException ignored) {
            // string values only
        }
        networkManager.getHttpManager().post("https://trc-events.taboola.com/events", body.toString(), new HttpManager.NetworkResponse() {
            @Override
            public void onResponse(HttpResponse response) {
            }

            @Override
            public void onError(HttpError error) {
                eventsQueue.putBack(events);
            }
        });
    }
}
