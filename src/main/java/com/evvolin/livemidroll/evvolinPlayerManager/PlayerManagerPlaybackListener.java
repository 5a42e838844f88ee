package com.evvolin.livemidroll.evvolinPlayerManager;

// Lambda holder; the wrapped object decides which callback is used
public final  class PlayerManagerPlaybackListener implements o6.e_2, EvvolinStatusInit.EvvolinLoadListener {


    /**
     * Cast callbacks require a VODStyledPlayerManager$3 and load callbacks a PlayerManager.
     * VODStyledPlayerManager$3 passes itself in for cast state.
     */
    public final Object callback;

    public PlayerManagerPlaybackListener(Object callback) {
        this.callback = callback;
    }

    @Override
    public final void a(int castState) {
        VODStyledPlayerManager$3.dispatchPlaybackState((VODStyledPlayerManager$3) callback, castState);
    }

    @Override
    public final void onEvvolinLoaded() {
        PlayerManager.onPlayerStarted((PlayerManager) callback);
    }
}
