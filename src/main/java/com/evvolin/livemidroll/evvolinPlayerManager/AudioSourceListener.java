package com.evvolin.livemidroll.evvolinPlayerManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ads.AdsLoader;

// Lambda holder; the wrapped object decides which callback is used
public final  class AudioSourceListener implements AdsLoader.Provider, EvvolinStatusInit.EvvolinLoadListener {


    /**
     * Ads-loader requests cast this to PlayerManagerAdapter, while load callbacks cast it to
     * EvvolinAudioPlayerManager. Only the path matching the stored type works.
     */
    public final Object evvolin;

    public AudioSourceListener(Object evvolin) {
        this.evvolin = evvolin;
    }

    @Override
    public final AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        return PlayerManagerAdapter.provideAdsLoaderOnResumeContent((PlayerManagerAdapter) evvolin, adsConfiguration);
    }

    @Override
    public final void onEvvolinLoaded() {
        EvvolinAudioPlayerManager.initializeAfterConfigLoad((EvvolinAudioPlayerManager) evvolin);
    }
}
