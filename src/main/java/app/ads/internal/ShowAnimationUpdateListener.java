package app.ads.internal;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fades the background, center and minimal controls with the animated value as alpha.
 */
public final class ShowAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlaybackControlsAnimator owner;

    public ShowAnimationUpdateListener(PlaybackControlsAnimator playbackControlsAnimator) {
        owner = playbackControlsAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float alpha = (Float) valueAnimator.getAnimatedValue();
        View[] views = {owner.controlsBackground, owner.centerControls, owner.minimalControls};
        for (View view : views) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }
}
