/*
 * Forwards ads-loader lookups to VODStyledPlayerManager.getAdsLoader and load completion to
 * PlayerManager.startAfterEvvolinLoad, casting the stored object on each call rather than in the
 * constructor.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ads.AdsLoader;

// Lambda holder; the wrapped object decides which callback is used
public final  class StyledSourceListener implements EvvolinStatusInit.EvvolinLoadListener, AdsLoader.Provider {


    /**
     * The constructor accepts any object, so a wrong type shows up only as a ClassCastException
     * when the mismatched callback runs.
     */
    public final Object styledListenerHolder;

    public StyledSourceListener(Object styledListenerHolder) {
        this.styledListenerHolder = styledListenerHolder;
    }

    @Override
    public final AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        return VODStyledPlayerManager.getAdsLoader((VODStyledPlayerManager) styledListenerHolder, adsConfiguration);
    }

    @Override
    public final void onEvvolinLoaded() {
        PlayerManager.startAfterEvvolinLoad((PlayerManager) styledListenerHolder);
    }
}
