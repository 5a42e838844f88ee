// Stand-in for a renamed Taboola SDK internal (the events manager's session source; not served by any
// registry): a given session is used as it is, otherwise one session id is made per process.
package events;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;

import java.util.UUID;

public final class SessionManager {

    /** Receives the session the events are reported under. */
    public interface SessionCallback {
        void onSessionRetrieved(TBLSessionInfo sessionInfo);
    }

    private TBLSessionInfo currentSession;

    public synchronized void requestSession(TBLPublisherInfo publisherInfo, TBLSessionInfo sessionInfo, SessionCallback callback) {
        if (sessionInfo == null) {
            if (currentSession == null) {
                currentSession = new TBLSessionInfo(UUID.randomUUID().toString(), null);
            }
            sessionInfo = currentSession;
        }
        callback.onSessionRetrieved(sessionInfo);
    }
}
