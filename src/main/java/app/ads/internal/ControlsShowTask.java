package app.ads.internal;

/**
 * After a width change the extra controls are slid out and the basic controls shown again.
 */
public final class ControlsShowTask implements Runnable {
    public final PlaybackControlsAnimator host;

    public ControlsShowTask(PlaybackControlsAnimator playbackControlsAnimator) {
        host = playbackControlsAnimator;
    }

    @Override
    public final void run() {
        host.updateSlideProgress(0.0f);
        if (host.extraControlsScrollView != null) {
            host.extraControlsScrollView.setVisibility(4);
        }
        if (host.basicControls != null) {
            host.basicControls.setVisibility(0);
        }
    }
}
