// Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer2:extension-ima 2.19.1),
// which no registry here serves. Only the members the app calls. No ad is ever served: every ad
// request ends as an IMA "empty VAST response" error (no fill) and the content plays without ads.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * The ad event listener set on the builder is never called here, and the preload timeout,
 * skip-button focus and play-ad-before-start settings are stored but never read, whereas the real
 * loader passes all of them on to the IMA SDK.
 */
public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {

        private final Context context;
        @Nullable
        private AdErrorEvent.AdErrorListener adErrorListener;
        @Nullable
        private AdEvent.AdEventListener adEventListener;
        private long adPreloadTimeoutMs = 10_000;
        private boolean focusSkipButtonWhenAvailable = true;
        private boolean playAdBeforeStartPosition = true;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public Builder setAdPreloadTimeoutMs(long adPreloadTimeoutMs) {
            this.adPreloadTimeoutMs = adPreloadTimeoutMs;
            return this;
        }

        public Builder setFocusSkipButtonWhenAvailable(boolean focusSkipButtonWhenAvailable) {
            this.focusSkipButtonWhenAvailable = focusSkipButtonWhenAvailable;
            return this;
        }

        public Builder setPlayAdBeforeStartPosition(boolean playAdBeforeStartPosition) {
            this.playAdBeforeStartPosition = playAdBeforeStartPosition;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(this);
        }
    }

    private final Builder configuration;
    private final Handler handler;
    @Nullable
    private Player player;

    private ImaAdsLoader(Builder configuration) {
        this.configuration = configuration;
        this.handler = Util.createHandlerForCurrentOrMainLooper();
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    /**
     * The ad request gets no fill: the media source is told there are no ad groups, so it plays
     * the content, and the app's error listener gets the empty-response error.
     */
    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        handler.post(() -> {
            eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
            if (configuration.adErrorListener != null) {
                final AdError adError = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE,
                        "No ads in the VAST response for " + adTagDataSpec.uri);
                configuration.adErrorListener.onAdError(new AdErrorEvent() {
                    @Override
                    public AdError getError() {
                        return adError;
                    }

                    @Override
                    public Object getUserRequestContext() {
                        return adsId;
                    }
                });
            }
        });
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    }
}
