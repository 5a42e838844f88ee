/*
 * Callback contract for a live player that adds pre-roll and mid-roll ad hooks and a CUE-OUT flag.
 * Unlike VidExoPlayerAccessListener it has no activity lifecycle or picture-in-picture methods.
 */
package com.evvolin.livemidroll.callbacks;

import com.google.android.exoplayer2.PlaybackException;

import com.google.ads.interactivemedia.v3.api.Ad;

public interface VidExoPlayerCallBack {

    void onPreRollAdSkipped();

    void onMidRollAdSkipped();

    void onMidRollAdCompleted();

    void onLandScape();

    void onPortrait();

    void onCastingStarted();

    void onCastingEnded();

    void getPlayerPlayedDuration(long playerPlayedDuration);

    void onPlayerError(PlaybackException error);

    void onPlayerAdPlay();

    void onPlayerAdPause();

    void onPlayerPlay();

    void onPlayerPause();

    void onPlayerStateChanged(boolean playWhenReady, String playbackState);

    void onPreRollAdStarted(Ad ad);

    void onPreRollAdCompleted();

    /**
     * Receives the IMA Ad object, just as onPreRollAdStarted does for pre-rolls.
     */
    void onMidRollAdStarted(Ad ad);

    void onError(Exception e);

    void onGettingCUEOUT(boolean cueout);

}
