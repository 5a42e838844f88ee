/*
 * Sends cast-state changes to VODStyledPlayerManager.onCastStateChanged and load completion to
 * PlayerManager.relaunchPlayer, each receiving the stored object cast to its own type.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

import com.google.android.gms.cast.framework.CastStateListener;

// Lambda holder; the wrapped object decides which callback is used
public final  class StyledPlaybackListener implements EvvolinStatusInit.EvvolinLoadListener, CastStateListener {


    /**
     * A stored type matching neither cast throws ClassCastException when that callback fires.
     */
    public final Object $listener;

    public StyledPlaybackListener(Object $listener) {
        this.$listener = $listener;
    }

    @Override
    public final void onCastStateChanged(int castState) {
        VODStyledPlayerManager.onCastStateChanged((VODStyledPlayerManager) $listener, castState);
    }

    @Override
    public final void onEvvolinLoaded() {
        PlayerManager.relaunchPlayer((PlayerManager) $listener);
    }
}
