/*
 * Routes a view click to one of two static handlers, chosen by an integer kind, and passes along
 * the stored target.
 */
package com.evvolin.activity;

import android.view.View;

import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManagerStyledPlayer;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the live handler and any other value goes to the cast handler, so target
        // must be an instance of that handler's class or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                LandScapeModeActivity.onLiveClick((LandScapeModeActivity) target, view);
                return;
            default:
               PlayerManagerStyledPlayer.handleCastViewClick((PlayerManagerStyledPlayer) target, view);
                return;
        }
    }
}
