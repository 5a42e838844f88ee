// Compile stand-in for an opaque SDK internal (play-services-cast-framework, shrunk: the UI controller base as
// the second copy names it); only what app.async.ViewVisibilityController uses.
package mediaui;

import com.google.android.gms.cast.framework.CastSession;

import media.MediaClient;

public abstract class MediaUiController {
    public MediaClient mediaClient;

    public void onStatusUpdated() {
    }

    public void onSessionConnected(CastSession session) {
        mediaClient = session == null ? null : new MediaClient();
    }

    public void onSessionEnded() {
        mediaClient = null;
    }
}
