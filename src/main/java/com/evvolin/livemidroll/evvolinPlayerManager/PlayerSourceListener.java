/*
 * Serves two callback interfaces from one stored object: ads-loader requests go to
 * PlayerManager.resumeContentAfterAds and load notices go to
 * VODPlayerManager.initializeAfterConfigLoad.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ads.AdsLoader;

// Lambda holder; the wrapped object decides which callback is used
public final  class PlayerSourceListener implements AdsLoader.Provider, EvvolinStatusInit.EvvolinLoadListener {


    /**
     * Cast to PlayerManager for ads requests and to VODPlayerManager for load notices; a mismatch
     * throws ClassCastException on that call.
     */
    public final Object vODPlayerManager;

    public PlayerSourceListener(Object vODPlayerManager) {
        this.vODPlayerManager = vODPlayerManager;
    }

    @Override
    public final AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        return PlayerManager.resumeContentAfterAds((PlayerManager) vODPlayerManager, adsConfiguration);
    }

    @Override
    public final void onEvvolinLoaded() {
        VODPlayerManager.initializeAfterConfigLoad((VODPlayerManager) vODPlayerManager);
    }
}
