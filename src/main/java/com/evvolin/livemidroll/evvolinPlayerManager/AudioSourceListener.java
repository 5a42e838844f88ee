package com.evvolin.livemidroll.evvolinPlayerManager;

import a3.t1_2;

import h4.c_2;

// Lambda holder; the wrapped object decides which callback is used
public final  class AudioSourceListener implements c_2.b_2, EvvolinStatusInit.EvvolinLoadListener {


    /**
     * Ads-loader requests cast this to PlayerManagerAdapter, while load callbacks cast it to
     * EvvolinAudioPlayerManager. Only the path matching the stored type works.
     */
    public final Object evvolin;

    public AudioSourceListener(Object evvolin) {
        this.evvolin = evvolin;
    }

    @Override
    public final c_2 a(t1_2.b_2 adsConfiguration) {
        return PlayerManagerAdapter.provideAdsLoaderOnResumeContent((PlayerManagerAdapter) evvolin, adsConfiguration);
    }

    @Override
    public final void onEvvolinLoaded() {
        EvvolinAudioPlayerManager.initializeAfterConfigLoad((EvvolinAudioPlayerManager) evvolin);
    }
}
