package com.evvolin.livemidroll.evvolinPlayerManager;

import a3.t1_2;

import h4.c_2;

// Lambda holder; the wrapped object decides which callback is used
public final  class PlayerSourceListener implements c_2.b_2, EvvolinStatusInit.EvvolinLoadListener {


    /**
     * Ads-loader requests cast this to PlayerManager and load callbacks cast it to
     * VODPlayerManager. The stored object must fit the path that gets invoked.
     */
    public final Object vODPlayerManager;

    public PlayerSourceListener(Object vODPlayerManager) {
        this.vODPlayerManager = vODPlayerManager;
    }

    @Override
    public final c_2 a(t1_2.b_2 adsConfiguration) {
        return PlayerManager.resumeContentAfterAds((PlayerManager) vODPlayerManager, adsConfiguration);
    }

    @Override
    public final void onEvvolinLoaded() {
        VODPlayerManager.initializeAfterConfigLoad((VODPlayerManager) vODPlayerManager);
    }
}
