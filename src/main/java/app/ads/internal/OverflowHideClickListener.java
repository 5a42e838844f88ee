package app.ads.internal;

import android.view.View;

public final class OverflowHideClickListener implements View.OnClickListener {
    public final PlaybackControlsAnimator owner;
    public final int kind;

    public OverflowHideClickListener(PlaybackControlsAnimator playbackControlsAnimator, int kind) {
        owner = playbackControlsAnimator;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlaybackControlsAnimator.handleOverflowClick(owner, view);
    }
}
