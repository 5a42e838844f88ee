package app.ads.internal;

/**
 * Starts the hide animation when the auto-hide timeout ends, then posts the progress-bar hide.
 */
public final class HideRunnable implements Runnable {
    public final PlaybackControlsAnimator owner;

    public HideRunnable(PlaybackControlsAnimator playbackControlsAnimator) {
        owner = playbackControlsAnimator;
    }

    @Override
    public final void run() {
        owner.hideAnimatorSet.start();
        owner.postDelayedIfNonNegative(owner.progressHideRunnable, 2000L);
    }
}
