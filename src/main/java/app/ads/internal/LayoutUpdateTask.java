/*
 * Deferred action that asks the owning animator to recompute its controls' visibility each time it
 * runs.
 */
package app.ads.internal;

public final class LayoutUpdateTask implements Runnable {
    public final PlaybackControlsAnimator owner;

    public LayoutUpdateTask(PlaybackControlsAnimator playbackControlsAnimator) {
        owner = playbackControlsAnimator;
    }

    @Override
    public final void run() {
        owner.requestVisibilityUpdate();
    }
}
