package com.evvolin.livemidroll.evvolinPlayerManager;

import com.google.android.gms.cast.framework.CastStateListener;

// Lambda holder; the wrapped object decides which callback is used
public final  class PlayerManagerPlaybackListener implements CastStateListener, EvvolinStatusInit.EvvolinLoadListener {


    /**
     * Cast callbacks require a VODStyledPlayerManager.StyledPlayerEventListener and load callbacks a
     * PlayerManager. StyledPlayerEventListener passes itself in for cast state.
     */
    public final Object callback;

    public PlayerManagerPlaybackListener(Object callback) {
        this.callback = callback;
    }

    @Override
    public final void onCastStateChanged(int castState) {
        VODStyledPlayerManager.StyledPlayerEventListener.dispatchPlaybackState((VODStyledPlayerManager.StyledPlayerEventListener) callback, castState);
    }

    @Override
    public final void onEvvolinLoaded() {
        PlayerManager.onPlayerStarted((PlayerManager) callback);
    }
}
