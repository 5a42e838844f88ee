// Compile stand-in for an opaque SDK internal (play-services-cast-framework, shrunk: the remote media client as
// the copy names its members; the cast device is not rebuilt, so no media is loaded); only what
// app.async.TimeoutButtonController uses.
package p6;

import java.util.ArrayList;
import java.util.List;

public class MediaClient {
    public interface ProgressListener {
        void onProgressUpdated(long progress);
    }

    public final List<ProgressListener> progressListeners = new ArrayList<>();

    public boolean hasMediaSession() {
        return false;
    }

    public boolean isPlayingAd() {
        return false;
    }

    public boolean isLiveStream() {
        return false;
    }

    public boolean isSeekable() {
        return false;
    }

    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        return progressListeners.add(listener);
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }
}
