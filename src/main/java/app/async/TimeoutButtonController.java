/*
 * Keeps a View's enabled state in step with the media client inherited from UiControllerBase. The
 * view starts disabled. Connecting a session subscribes to progress updates every 1000 ms and
 * recomputes the state, and each progress or status callback recomputes it again. Sending a remote
 * request disables the view at once. Ending the session unsubscribes, disables, clears the client
 * and recomputes.
 */
package app.async;

import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.framework.CastSession;
import p6.MediaClient;
import r6.ProgressModel;
import r6.UiControllerBase;

public final class TimeoutButtonController extends UiControllerBase implements MediaClient.ProgressListener {
    public final ProgressModel clock;
    public final View view;

    public TimeoutButtonController(View view, ProgressModel clock) {
        this.view = view;
        this.clock = clock;
        view.setEnabled(false);
    }

    @VisibleForTesting
    public final void updateEnabledState() {
        boolean enabled;
        MediaClient client = this.mediaClient;
        if (client == null || !client.hasMediaSession() || client.isPlayingAd()) {
            this.view.setEnabled(false);
            return;
        }
        boolean live = client.isLiveStream();
        View target = this.view;
        if (live) {
            ProgressModel model = this.clock;
            if (client.isSeekable()) {
                long position = model.getPosition();
                // The base offset is added to both sides and cancels. For example, position 40000
                // with minimum 25000 gives a gap of 15000, at least 10000, so the view is enabled;
                // minimum 35000 gives 5000, so it is disabled.
                long offsetPosition = model.getBaseOffset() + position;
                long minPosition = model.getMinSeekablePosition();
                // Enabled only while at least 10 s separate the two positions
                if (offsetPosition - (model.getBaseOffset() + minPosition) >= 10000) {
                    enabled = true;
                    target.setEnabled(enabled);
                    return;
                }
            }
            enabled = false;
            target.setEnabled(enabled);
            return;
        }
        target.setEnabled(true);
    }

    @Override
    public final void onProgressUpdated(long progress) {
        updateEnabledState();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateEnabledState();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        this.view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(CastSession session) {
        super.onSessionConnected(session);
        MediaClient client = this.mediaClient;
        if (client != null) {
            client.addProgressListener(this, 1000L);
        }
        updateEnabledState();
    }

    @Override
    public final void onSessionEnded() {
        MediaClient client = this.mediaClient;
        if (client != null) {
            client.removeProgressListener(this);
        }
        this.view.setEnabled(false);
        this.mediaClient = null;
        updateEnabledState();
    }
}
