/*
 * Forwards a view click to one of two static handlers picked by a mode fixed at construction,
 * casting the stored target to match.
 */
package com.evvolin.activity;

import android.view.View;

import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManagerStyledPlayer;

public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LandScapeModeActivity.onQualityClick((LandScapeModeActivity) target, view);
                return;
            // Every mode except 0 ends here, so the target must then be a
            // PlayerManagerStyledPlayer or the cast throws.
            default:
                PlayerManagerStyledPlayer.handleClick((PlayerManagerStyledPlayer) target, view);
                return;
        }
    }
}
