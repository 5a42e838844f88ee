/*
 * Deferred action that sets the owning animator's controls state to 2 each time it is run.
 */
package app.ads.internal;

public final class FlagRunnable implements Runnable {
    public final PlaybackControlsAnimator owner;

    public FlagRunnable(PlaybackControlsAnimator playbackControlsAnimator) {
        owner = playbackControlsAnimator;
    }

    @Override
    public final void run() {
        owner.setControlsState(2);
    }
}
