// Stand-in for a renamed Taboola SDK internal (app-session tracking; not served by any registry): starts a
// new app session id for this process and stores it under "appSessionId", which TaboolaImpl.getAppSession
// reads back.
package session;

import android.content.Context;

import java.util.UUID;

import app.util.CrashStore;

public final class AppSessionHelper {
    public final String sessionId;

    public AppSessionHelper(Context context) {
        sessionId = UUID.randomUUID().toString();
        CrashStore.putPrefString(context, "appSessionId", sessionId);
    }
}
