/*
 * Holds one process-wide slot for a listener that receives on-demand video events: end of video,
 * replay, orientation, casting, progress, playback, ad and error events. The instance is created
 * lazily by getVodExoPlayerAccess, and the getter returns null until setVodExoPlayerAccessListener
 * has been called.
 */
package com.evvolin.livemidroll.callbacks;

import com.google.android.exoplayer2.PlaybackException;

import com.google.ads.interactivemedia.v3.api.Ad;

public class VodExoPlayerAccess {

    private VodExoPlayerAccessListener vodExoPlayerAccessListener;


    private VodExoPlayerAccess() {
    }

    private static VodExoPlayerAccess vodExoPlayerAccess;

    public static VodExoPlayerAccess getVodExoPlayerAccess() {
        // The instance is created on the first call, and later calls return the same object.
        if (vodExoPlayerAccess == null) {
            vodExoPlayerAccess = new VodExoPlayerAccess();
        }
        return vodExoPlayerAccess;
    }


    public VodExoPlayerAccessListener getVodExoPlayerAccessListener() {
        return vodExoPlayerAccessListener;
    }

    public void setVodExoPlayerAccessListener(VodExoPlayerAccessListener vodExoPlayerAccessListener) {
        // The new listener overwrites any earlier one, since only a single listener is kept.
        this.vodExoPlayerAccessListener = vodExoPlayerAccessListener;
    }


    public interface VodExoPlayerAccessListener {

        void onCurrentVideoEnds();

        void onReplay();

        void onLandScape();

        void onPortrait();

        void onCastingStarted();

        void onCastingEnded();

        /**
         * Unlike the live listener, this reports the total duration alongside the played duration.
         */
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


    }

}
