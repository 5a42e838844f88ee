/*
 * Deferred action that starts the owning animator's minimal hide animator set each time it runs.
 */
package app.ads.internal;

public final class StartRunnable implements Runnable {
    public final PlaybackControlsAnimator owner;

    public StartRunnable(PlaybackControlsAnimator playbackControlsAnimator) {
        owner = playbackControlsAnimator;
    }

    @Override
    public final void run() {
        owner.minimalHideAnimatorSet.start();
    }
}
