/*
 * Watches the player layout, recomputes whether the controls fail to fit inside the padded player
 * area, and posts follow-up tasks to the view so they run after the current layout callback
 * returns.
 */
package app.ads.internal;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final PlaybackControlsAnimator host;

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        // The layout mode flips when the controls no longer fit inside the padded player area
        boolean bl = (host.playerView.getWidth() - host.playerView.getPaddingLeft()) - host.playerView.getPaddingRight() <= Math.max(PlaybackControlsAnimator.getViewWidthWithMargins(host.centerControls) - (host.centerControls != null ? host.centerControls.getPaddingLeft() + host.centerControls.getPaddingRight() : 0), PlaybackControlsAnimator.getViewWidthWithMargins(host.timeView) + PlaybackControlsAnimator.getViewWidthWithMargins(host.overflowShowButton)) ? true : (host.playerView.getHeight() - host.playerView.getPaddingBottom()) - host.playerView.getPaddingTop() <= PlaybackControlsAnimator.getViewHeightWithMargins(host.centerControls) - (host.centerControls != null ? host.centerControls.getPaddingTop() + host.centerControls.getPaddingBottom() : 0) + PlaybackControlsAnimator.getViewHeightWithMargins(host.bottomBar) * 2;
        // The visibility task is posted only when the fit result changes, so repeated layouts with
        // the same result post nothing; for example, a 400-wide player with 10 padding on each
        // side leaves 380, so center controls needing 400 set the flag true.
        if (host.isFullyVisible != bl) {
            host.isFullyVisible = bl;
            view.post(new VisibilityUpdateTask(host));
        }
        // Compares the new width (right minus left) with the old one.
        bl = n3 - n != n7 - n5;
        // A width change while host.isFullyVisible is false posts a show task.
        if (!host.isFullyVisible && bl) {
            view.post(new ControlsShowTask(host));
        }
    }

    public LayoutChangeListener(PlaybackControlsAnimator playbackControlsAnimator) {
        host = playbackControlsAnimator;
    }
}
