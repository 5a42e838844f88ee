/*
 * Holds one process-wide slot for a listener that receives live-TV events: the full-screen
 * activity lifecycle, picture-in-picture changes, orientation, casting, playback, ad and error
 * events. The single instance is created lazily by getVidExoPlayerAccess, and the setter and
 * getter share its one listener field. The getter returns null until a listener has been set.
 */
package com.evvolin.livemidroll.callbacks;

import com.google.android.exoplayer2.PlaybackException;

import com.google.ads.interactivemedia.v3.api.Ad;

public class VidExoPlayerAccess {

    private VidExoPlayerAccessListener vidExoPlayerAccessListener;


    /**
     * Private so that getVidExoPlayerAccess is the only way to get an instance.
     */
    private VidExoPlayerAccess() {
    }

    private static VidExoPlayerAccess vidExoPlayerAccess;

    public static VidExoPlayerAccess getVidExoPlayerAccess() {
        // The first call creates the instance and every later call returns that same object.
        if (vidExoPlayerAccess == null) {
            vidExoPlayerAccess = new VidExoPlayerAccess();
        }
        return vidExoPlayerAccess;
    }


    public VidExoPlayerAccessListener getVidExoPlayerAccessListener() {
        return vidExoPlayerAccessListener;
    }

    public void setVidExoPlayerAccessListener(VidExoPlayerAccessListener vidExoPlayerAccessListener) {
        // Only one listener is held, so this replaces any earlier one, and passing null clears it.
        this.vidExoPlayerAccessListener = vidExoPlayerAccessListener;
    }


    public interface VidExoPlayerAccessListener {

        void onCreateLiveTVFullScreenActivity();

        void onResumeLiveTVFullScreenActivity();

        void onPauseLiveTVFullScreenActivity();

        void onDestroyLiveTVFullScreenActivity();

        void inPIPModeLiveTVFullScreenActivity();

        void notInPIPModeLiveTVFullScreenActivity();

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

        void onError(Exception e);

    }
}
