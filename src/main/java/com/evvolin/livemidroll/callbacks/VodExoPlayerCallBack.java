/*
 * Callback contract for an on-demand player. It mirrors VodExoPlayerAccessListener and adds
 * onLoadingChanged to report when loading starts or stops.
 */
package com.evvolin.livemidroll.callbacks;

import com.google.android.exoplayer2.PlaybackException;

import com.google.ads.interactivemedia.v3.api.Ad;

public interface VodExoPlayerCallBack {

    void onLandScape();

    void onPortrait();

    void onCurrentVideoEnds();

    void onReplay();

    void onCastingStarted();

    void onCastingEnded();

    void getPlayerPlayedDuration(long playerPlayedDuration,long totalDuration);

    void onPlayerError(PlaybackException error);

    void onPlayerAdPlay();

    void onPlayerAdPause();

    void onPlayerPlay();

    void onPlayerPause();

    void onPlayerStateChanged(boolean playWhenReady, String playbackState);

    void onPreRollAdStarted(Ad ad);

    void onPreRollAdCompleted();

    void onError(Exception e);

    /**
     * Receives true while loading and false when it stops, as the parameter name says.
     */
    void onLoadingChanged(boolean isLoading);

}
