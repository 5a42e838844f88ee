package app.ads.internal;

import android.view.View;

public final class OverflowShowClickListener implements View.OnClickListener {
    public final PlaybackControlsAnimator owner;
    public final int kind;

    public OverflowShowClickListener(PlaybackControlsAnimator playbackControlsAnimator, int kind) {
        owner = playbackControlsAnimator;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlaybackControlsAnimator.handleOverflowClick(owner, view);
    }
}
