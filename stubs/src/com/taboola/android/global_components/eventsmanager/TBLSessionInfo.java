// Stand-in for the Taboola SDK's session info (not served by any registry): the session id and session
// data the events are reported under.
package com.taboola.android.global_components.eventsmanager;

public class TBLSessionInfo {
    public String sessionId;
    public String responseId;

    public TBLSessionInfo(String sessionId, String responseId) {
        this.sessionId = sessionId;
        this.responseId = responseId;
    }
}
