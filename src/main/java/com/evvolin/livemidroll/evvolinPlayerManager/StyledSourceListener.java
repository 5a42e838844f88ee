package com.evvolin.livemidroll.evvolinPlayerManager;

import a3.t1_2;

import h4.c_2;

// Lambda holder; the wrapped object decides which callback is used
public final  class StyledSourceListener implements EvvolinStatusInit.EvvolinLoadListener, c_2.b_2 {


    /**
     * Ads-loader requests need a VODStyledPlayerManager and load callbacks need a PlayerManager.
     * An object of another type fails the cast at call time.
     */
    public final Object styledListenerHolder;

    public StyledSourceListener(Object styledListenerHolder) {
        this.styledListenerHolder = styledListenerHolder;
    }

    @Override
    public final c_2 a(t1_2.b_2 adsConfiguration) {
        return VODStyledPlayerManager.getAdsLoader((VODStyledPlayerManager) styledListenerHolder, adsConfiguration);
    }

    @Override
    public final void onEvvolinLoaded() {
        PlayerManager.startAfterEvvolinLoad((PlayerManager) styledListenerHolder);
    }
}
