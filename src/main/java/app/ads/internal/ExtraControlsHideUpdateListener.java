package app.ads.internal;

import android.animation.ValueAnimator;

/**
 * Slides the extra controls with the animated value as progress.
 */
public final class ExtraControlsHideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlaybackControlsAnimator owner;

    public ExtraControlsHideUpdateListener(PlaybackControlsAnimator playbackControlsAnimator) {
        owner = playbackControlsAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        owner.updateSlideProgress((Float) valueAnimator.getAnimatedValue());
    }
}
