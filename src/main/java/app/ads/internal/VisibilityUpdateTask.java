package app.ads.internal;

import android.view.View;

/**
 * Applies the layout mode after a layout pass: the minimal controls show only in that mode, and
 * shown persistent controls turn invisible in it.
 */
public final class VisibilityUpdateTask implements Runnable {
    public final PlaybackControlsAnimator host;

    public VisibilityUpdateTask(PlaybackControlsAnimator playbackControlsAnimator) {
        host = playbackControlsAnimator;
    }

    @Override
    public final void run() {
        if (host.minimalControls != null) {
            host.minimalControls.setVisibility(host.isFullyVisible ? View.VISIBLE : View.INVISIBLE);
        }
        for (Object item : host.visibleViews) {
            View view = (View) item;
            view.setVisibility(host.isFullyVisible && host.isPersistentControl(view) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
