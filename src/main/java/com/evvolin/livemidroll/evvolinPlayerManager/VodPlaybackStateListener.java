package com.evvolin.livemidroll.evvolinPlayerManager;

// Lambda holder; the wrapped object decides which callback is used
public final  class VodPlaybackStateListener implements o6.e_2, EvvolinStatusInit.EvvolinLoadListener {


    /**
     * Cast callbacks need a VODPlayerManager$3 and load callbacks need a PlayerManager. Any other
     * stored type throws ClassCastException.
     */
    public final Object vODPlayerManager;

    public VodPlaybackStateListener(Object vODPlayerManager) {
        this.vODPlayerManager = vODPlayerManager;
    }

    @Override
    public final void a(int castState) {
        VODPlayerManager$3.updateCastIcon((VODPlayerManager$3) vODPlayerManager, castState);
    }

    @Override
    public final void onEvvolinLoaded() {
        PlayerManager.runDeferredStartup((PlayerManager) vODPlayerManager);
    }
}
