package com.evvolin.livemidroll.evvolinPlayerManager;

import com.google.android.gms.cast.framework.CastStateListener;

// Lambda holder; the wrapped object decides which callback is used
public final  class VodPlaybackStateListener implements CastStateListener, EvvolinStatusInit.EvvolinLoadListener {


    /**
     * Cast callbacks need a VODPlayerManager.VodPlayerEventListener and load callbacks need a PlayerManager. Any other
     * stored type throws ClassCastException.
     */
    public final Object vODPlayerManager;

    public VodPlaybackStateListener(Object vODPlayerManager) {
        this.vODPlayerManager = vODPlayerManager;
    }

    @Override
    public final void onCastStateChanged(int castState) {
        VODPlayerManager.VodPlayerEventListener.updateCastIcon((VODPlayerManager.VodPlayerEventListener) vODPlayerManager, castState);
    }

    @Override
    public final void onEvvolinLoaded() {
        PlayerManager.runDeferredStartup((PlayerManager) vODPlayerManager);
    }
}
