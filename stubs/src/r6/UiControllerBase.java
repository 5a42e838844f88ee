// Compile stand-in for an opaque SDK internal (play-services-cast-framework, shrunk: the UI controller base with
// its media client as a field); only what app.async.TimeoutButtonController uses.
package r6;

import com.google.android.gms.cast.framework.CastSession;

import p6.MediaClient;

public abstract class UiControllerBase {
    public MediaClient mediaClient;

    public void onMediaStatusUpdated() {
    }

    public void onSendingRemoteMediaRequest() {
    }

    public void onSessionConnected(CastSession session) {
        mediaClient = session == null ? null : new MediaClient();
    }

    public void onSessionEnded() {
        mediaClient = null;
    }
}
