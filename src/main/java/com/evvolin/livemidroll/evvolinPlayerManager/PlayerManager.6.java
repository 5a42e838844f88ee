package com.evvolin.livemidroll.evvolinPlayerManager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import g3.w_2;

import java.util.List;

/**
 * Player listener for live channels that ties ExoPlayer events to the player UI, ad handling and
 * analytics.
 */
public class PlayerManager implements Player.Listener, w_2 {
    private static final String TAG;
    private static ExoPlayer player;
    private Handler handlerTotalLive;
    private CastContext mCastContext;
    private boolean pollingStarted = false;
    private MediaRouteButton mExoCastIcon;
    private boolean isLivePlaying = true;
    private TextView liveButton;
    private boolean isSCTEStared = false;
    private boolean midrollStarted = false;
    private Boolean disableAds = false;
    private ImageView mStreamQualityIcon;
    private boolean isSCTEShowing = false;
    private ProgressBar progressBar;
    private Boolean disablePreroll = false;

    private Boolean isLivePlayEventPassed = false;

    private boolean isInternetAvailable = true;

    private Boolean isPlayerError = false;

    private int errorCount = 0;

    private long playerPositionFirstTime = 0;

    private boolean playerIsPaused = false;

    private boolean isPause = false;
    private boolean isPlayPassed = false;

    private boolean isPlayerTimeOut = false;

    private boolean showBufferring = false;

    /**
     * Attaches a new Player.Listener to exoPlayer that drives the loader, cast icon, live
     * indicator, midroll polling, SCTE cue handling and error reporting for chName. Each call adds
     * another listener, so calling it twice on the same player doubles every callback.
     */
    private void handlePlayerEventListener(Context context, com.google.android.exoplayer2.ui.PlayerView playerView, ExoPlayer exoPlayer,String chName) {

        Log.d(TAG, "inside handlePlayerEventListener");

        exoPlayer.addListener(new Player.Listener() {


            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

                Log.d(TAG, "inside onPositionDiscontinuity and isLivePlaying: " + isLivePlaying);
                try {

                    if (exoPlayer != null) {
                        if (!exoPlayer.isPlayingAd()) {
                            // isLivePlayEventPassed makes this first-play setup run once, on the
                            // first discontinuity of non-ad content with playWhenReady set.
                            if (exoPlayer.getPlayWhenReady() && !isLivePlayEventPassed) {
                                hideLoader();
                                showBufferring = false;
                                Log.d(TAG, "LiveTV Play");

                                isLivePlayEventPassed = true;
                                playerView.setUseController(true);

                                AudioFocusManagerForPip(context);

                                playerView.l();

                                if (mExoCastIcon != null) {
                                    CastButtonFactory.setUpMediaRouteButton(context, mExoCastIcon);

                                    // The icon is shown at once when devices are already
                                    // available. The listener below handles later changes.
                                    if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                                        mExoCastIcon.setVisibility(View.VISIBLE);
                                    }

                                    // This listener shows the cast icon when devices appear and
                                    // hides it when none remain. A null icon makes it ignore the
                                    // change.
                                    mCastContext.addCastStateListener((state) -> {

                                        if (state != CastState.NO_DEVICES_AVAILABLE) {
                                            if (mExoCastIcon == null) {
                                                return;
                                            }
                                            mExoCastIcon.setVisibility(View.VISIBLE);

                                        } else {
                                            if (mExoCastIcon == null) {
                                                return;
                                            }
                                            mExoCastIcon.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        resumeAfterPreRollFail(context, chName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {

                Log.d(TAG, "onPlayerStateChanged");
                try {
                    // All the state-to-UI handling in this block, including hiding loaders, runs
                    // only while an ExoPlayer callback is registered.
                    if (getExoPlayerCallBack() != null) {
                        try {
                            // An exception anywhere in this block skips the remaining callbacks
                            // for this state change, because the catch below only logs it.
                            String stateString = "";
                            if (playbackState == Player.STATE_IDLE) {
                                //The player does not have any media to play
                                stateString = "STATE_IDLE";
                                // Going idle during a midroll hides both the midroll loading view
                                // and the loader, so neither stays on screen.
                                if (midrollStarted) {
                                    hideMidrollLoading();
                                    hideLoader();
                                    showBufferring = false;
                                }
                            } else if (playbackState == Player.STATE_BUFFERING) {
                                //The player has less than one second of data from the current playback position
                                stateString = "STATE_BUFFERING";
                                // During a VMAP midroll, buffering keeps the loader hidden.
                                // Otherwise the progress bar is shown, and showBufferring is only
                                // set when that bar exists.
                                if (midrollStarted && getAllStreamParameters(chName) != null && getAllStreamParameters(chName).getIsVmap()) {
                                    hideLoader();
                                    showBufferring = false;
                                } else {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.VISIBLE);
                                        showBufferring = true;
                                    }
                                }

                            } else if (playbackState == Player.STATE_READY) {
                                //The player is able to immediately play from the current position.
                                stateString = "STATE_READY";
                                hideLoader();
                                showBufferring = false;

                                if (getAllStreamParameters(chName) != null && getAllStreamParameters(chName).getEnableSettings()) {
                                    mStreamQualityIcon.setVisibility(View.VISIBLE);
                                }
                            } else if (playbackState == Player.STATE_ENDED) {
                                //The player has finished playing the media
                                stateString = "STATE_ENDED";
                            }

                            if (getExoPlayerCallBack() != null) {
                                // The boolean is true only for STATE_READY. The string is empty
                                // for any state not matched above.
                                getExoPlayerCallBack().onPlayerStateChanged(playbackState == Player.STATE_READY, stateString);
                            }


                            // Every state other than READY with playWhenReady, including BUFFERING
                            // and ENDED, reports a pause. For example, BUFFERING during content
                            // reports onPlayerPause, and the same during an ad reports
                            // onPlayerAdPause.
                            if (playbackState == Player.STATE_READY && exoPlayer != null
                                    && exoPlayer.getPlayWhenReady() && !exoPlayer.isPlayingAd()) {

                                if (playbackState == Player.STATE_READY) {
                                    // Clearing playerIsPaused here is what lets midroll polling
                                    // start further down.
                                    playerIsPaused = false;
                                    if (getExoPlayerCallBack() != null) {
                                        getExoPlayerCallBack().onPlayerPlay();
                                    }
                                }

                            } else if (exoPlayer != null && !exoPlayer.isPlayingAd()) {
                                if (getExoPlayerCallBack() != null) {
                                    getExoPlayerCallBack().onPlayerPause();
                                }
                            }

                            if (exoPlayer != null && playbackState == Player.STATE_READY
                                    && exoPlayer.getPlayWhenReady() && exoPlayer.isPlayingAd()) {

                                if (playbackState == Player.STATE_READY) {
                                    playerIsPaused = false;
                                    if (getExoPlayerCallBack() != null) {
                                        getExoPlayerCallBack().onPlayerAdPlay();
                                    }
                                }

                            } else if (exoPlayer != null && exoPlayer.isPlayingAd()) {
                                if (getExoPlayerCallBack() != null) {
                                    getExoPlayerCallBack().onPlayerAdPause();
                                }
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "onPlayerStateChanged: " + e);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (exoPlayer != null) {
                        try {
                            if (!exoPlayer.isPlayingAd()) {
                                // This is the same one-time first-play setup as in
                                // onPositionDiscontinuity; whichever callback fires first performs
                                // it. Only this path records playerPositionFirstTime.
                                if (exoPlayer.getPlayWhenReady() && !isLivePlayEventPassed && playbackState == Player.STATE_READY) {

                                    hideLoader();
                                    showBufferring = false;

                                    playerView.l();

                                    Log.d(TAG, "LiveTV Play");

                                    isLivePlayEventPassed = true;
                                    playerView.setUseController(true);

                                    playerPositionFirstTime = exoPlayer.getCurrentPosition();

                                    AudioFocusManagerForPip(context);

                                    if (mExoCastIcon != null) {
                                        Log.d(TAG, "LiveTV Play mExoCastIcon");

                                        CastButtonFactory.setUpMediaRouteButton(context, mExoCastIcon);

                                        if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                                            mExoCastIcon.setVisibility(View.VISIBLE);
                                            Log.d(TAG, "LiveTV Play mExoCastIcon" + mCastContext.getCastState());
                                        }

                                        // This cast listener only ever makes the icon visible; it
                                        // has no branch that hides it.
                                        mCastContext.addCastStateListener((state) -> {

                                            if (state != CastState.NO_DEVICES_AVAILABLE) {
                                                if (mExoCastIcon == null) {
                                                    return;
                                                }
                                                mExoCastIcon.setVisibility(View.VISIBLE);

                                            }
                                        });
                                    }

                                }

                                // Midroll polling starts only during content playback at READY
                                // with playWhenReady. Ads must not be disabled, no midroll may be
                                // running, and the stream must not disable midroll ad tags.
                                // pollingStarted and playerIsPaused keep a second poll from being
                                // started.
                                if (!exoPlayer.isPlayingAd() && exoPlayer.getPlayWhenReady() && playbackState == Player.STATE_READY && !disablePreroll && !disableAds && !midrollStarted &&
                                        getAllStreamParameters(chName) != null && !getAllStreamParameters(chName).getDisableMidrollAdtags() && !pollingStarted && !playerIsPaused) {
                                    startPollingForMidroll(exoPlayer, chName, 15000);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "onPlayerStateChanged: " + e);
                        }
                    } else {
                        resumeAfterPreRollFail(context, chName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



                // The button visibility and live indicator update run on every state change, even
                // when the handling above threw.
                updateButtonVisibility();
                try {

                    if (liveButton != null) {
                        // A live stream shows a red dot with white text; otherwise the dot is grey
                        // with grey text.
                        if (isPlayerLive(exoPlayer)) {
                            liveButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.evvolin_red_circle, 0, 0, 0);
                            liveButton.setTextColor(Color.parseColor("#FFFFFF"));

                        } else {
                            liveButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.evvolin_grey_circle, 0, 0, 0);
                            liveButton.setTextColor(Color.parseColor("#B6B6B6"));

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }



                if (playbackState == Player.STATE_READY) {
                    hideLoader();
                    if (progressBar != null && progressBar.isShown()) {
                        hideLoader();
                    }
                    if (isPause) {
                        isPause = false;

                    }
                    // The contentStart event is sent the first time READY is reached outside an
                    // ad. isPlayPassed stops it from being sent again until the flag is cleared.
                    if (!isPlayPassed && !exoPlayer.isPlayingAd()) {
                        isPlayPassed = true;
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(chName + " - LIVE",
                                "contentStart", "", 1L);
                    }

                    // After an error, the first READY restarts live watch-duration counting and
                    // clears the flag, so counting is restarted once per error.
                    if (isPlayerError) {
                        isPlayerError = false;
                        incrementTotalLiveWatchDuration(chName);
                    }


                }

                // isPause is raised while buffering and cleared again at READY or ENDED.
                if (playbackState == Player.STATE_BUFFERING) {
                    isPause = true;
                }

                if (playbackState == Player.STATE_ENDED) {
                    isPause = false;
                }

            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {

                try {

                    Log.d(TAG, "error.type: " + error.getErrorCodeName() + " with message: " + error.getMessage());

                    // The watch-duration handler is stopped on every error. isPlayerError is only
                    // raised when that handler exists, and READY uses the flag to restart the
                    // counting.
                    if (handlerTotalLive != null) {
                        isPlayerError = true;
                        handlerTotalLive.removeCallbacksAndMessages(null);
                    }

                    Log.e("Player Error", error.toString());

                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onPlayerError(error);
                    }

                    // Errors go to analytics only while playerErrorEnable is false and
                    // isInternetAvailable is true. A network connection failure is reported just
                    // once, because isPlayerTimeOut is only ever set here; every other error is
                    // reported each time.
                    if (!EvvolinConstants.playerErrorEnable) {
                        if (isInternetAvailable) {
                            if (error.getErrorCodeName().equals("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED")) {
                                if (!isPlayerTimeOut) {
                                    isPlayerTimeOut = true;
                                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(chName + " - LIVE",
                                            "playerError", error.getMessage(), error.errorCode);

                                }
                            } else {
                                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(chName + " - LIVE",
                                        "playerError", error.getMessage(), error.errorCode);
                            }
                        }
                    }

                    // Errors whose message is "Source error" are retried with resumeContent while
                    // errorCount is below 4. Errors 1 to 3 resume, error 4 shows the error screen
                    // and resets the count to 0, and error 5 resumes again. Nothing in this
                    // listener clears errorCount after a successful READY.
                    if (error.getMessage().equalsIgnoreCase("Source error")){
                        errorCount +=1;

                        if (errorCount<4){
                            resumeContent(chName);
                            incrementTotalLiveWatchDuration(chName);
                        }else{
                            errorCount = 0;
                            if (getAllStreamParameters(chName) != null &&
                                    getAllStreamParameters(chName).getPlayerErrorMessage() != null &&
                                    !getAllStreamParameters(chName).getPlayerErrorMessage().isEmpty()) {
                                showError(context, playerView, chName,
                                        getAllStreamParameters(chName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)");

                            } else {
                                showError(context, playerView, chName, "");
                            }
                        }
                    }else{
                        // The five listed error codes all show the configured player error message
                        // with "(TYPE_SOURCE)" appended, or an empty message if none is
                        // configured. Any other code always shows an empty message.
                        switch (error.errorCode) {
                            case PlaybackException.ERROR_CODE_UNSPECIFIED:
                                Log.d(TAG, "TYPE_UNSPECIFIED: " + error.getLocalizedMessage());
                                if (getAllStreamParameters(chName) != null && getAllStreamParameters(chName).getPlayerErrorMessage() != null && !getAllStreamParameters(chName).getPlayerErrorMessage().isEmpty()) {
                                    showError(context, playerView, chName, getAllStreamParameters(chName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)");
                                } else {
                                    showError(context, playerView, chName, "");
                                }
                                break;
                            case PlaybackException.ERROR_CODE_REMOTE_ERROR:
                                Log.d(TAG, "TYPE_REMOTE: " + error.getLocalizedMessage());
                                if (getAllStreamParameters(chName) != null && getAllStreamParameters(chName).getPlayerErrorMessage() != null && !getAllStreamParameters(chName).getPlayerErrorMessage().isEmpty()) {
                                    showError(context, playerView, chName, getAllStreamParameters(chName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)");
                                } else {
                                    showError(context, playerView, chName, "");
                                }
                                break;
                            case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                                Log.d(TAG, "TYPE_BAD_HTTP_STATUS: " + error.getLocalizedMessage());
                                if (getAllStreamParameters(chName) != null && getAllStreamParameters(chName).getPlayerErrorMessage() != null && !getAllStreamParameters(chName).getPlayerErrorMessage().isEmpty()) {
                                    showError(context, playerView, chName, getAllStreamParameters(chName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)");

                                } else {
                                    showError(context, playerView, chName, "");
                                }
                                break;
                            case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE:
                                Log.d(TAG, "TYPE_SOURCE: " + error.getLocalizedMessage());
                                if (getAllStreamParameters(chName) != null && getAllStreamParameters(chName).getPlayerErrorMessage() != null && !getAllStreamParameters(chName).getPlayerErrorMessage().isEmpty()) {
                                    showError(context, playerView, chName, getAllStreamParameters(chName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)");

                                } else {
                                    showError(context, playerView, chName, "");
                                }
                                break;
                            case PlaybackException.ERROR_CODE_TIMEOUT:
                                Log.d(TAG, "TYPE_TIMEOUT: " + error.getLocalizedMessage());
                                if (getAllStreamParameters(chName) != null && getAllStreamParameters(chName).getPlayerErrorMessage() != null && !getAllStreamParameters(chName).getPlayerErrorMessage().isEmpty()) {
                                    showError(context, playerView, chName, getAllStreamParameters(chName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)");
                                } else {
                                    showError(context, playerView, chName, "");
                                }
                                break;

                            default:
                                Log.d(TAG, "Some Error with Player " + error.getMessage());
                                showError(context, playerView, chName, "");
                                break;


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onAudioSessionIdChanged(int audioSessionId) {
            }

            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
            }


            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                try {
                    Log.i("isSCTEStared", "" + isSCTEStared);
                    // SCTE handling is skipped until isSCTEStared is set. It reads the manifest
                    // from the static player field rather than the exoPlayer this listener was
                    // attached to.
                    if (!isSCTEStared) return;
                    Object obj = player.getCurrentManifest();
                    if (obj == null)
                        return;

                    if (getAllStreamParameters(chName)!=null && getAllStreamParameters(chName).getEnableMidrollVia().contains("scte35")) {

                        // A manifest that is not an HlsManifest makes this cast throw. The outer
                        // catch then ends the timeline handling for this event.
                        HlsManifest assetLoader = (HlsManifest) obj;

                        try {
                            // find the first segment that starts after the current position and check its playlist for SCTE-35 cue tags
                            for (int i = 0; i < assetLoader.mediaPlaylist.segments.size(); i++) {
                                try {
                                    long playerDuration = assetLoader.mediaPlaylist.segments.get(i).relativeStartTimeUs;
                                    // relativeStartTimeUs is in microseconds and
                                    // getCurrentPosition() is in milliseconds, so the position is
                                    // scaled by 1000 before comparing. For example, 12,000 ms
                                    // becomes 12,000,000 µs, and a segment starting at 14,000,000
                                    // µs counts as lying ahead.
                                    long playerPosition = player.getCurrentPosition() * 1000;

                                    if (playerDuration > playerPosition) {
                                        // The CUE-OUT and CUE-IN checks are substring searches
                                        // over the whole playlist's tag list, not over segment i.
                                        // So the result is the same for every segment in this
                                        // loop, and any tag text containing either word counts.
                                        boolean isCueOutPresent = assetLoader.mediaPlaylist.tags.toString().contains("CUE-OUT");
                                        boolean isCueInPresent = assetLoader.mediaPlaylist.tags.toString().contains("CUE-IN");

                                        Log.i("isCueOut", "" + isCueOutPresent);
                                        Log.i("isCueIn", "" + isCueInPresent);

                                        if (isCueOutPresent && !isCueInPresent) {
                                            int cueOutPos = getCueOutPos(assetLoader.mediaPlaylist);
                                            int cueInPos = getCueInPos(assetLoader.mediaPlaylist);
                                            Log.i("cueOutPos1", "" + cueOutPos);
                                            Log.i("cueInPos1", "" + cueInPos);
                                            // The ad starts only when the segment just before the
                                            // first upcoming one is at or after the cue-out
                                            // segment. It must also fall before the cue-in
                                            // segment; a cueInPos of zero or less is treated as
                                            // having no cue-in bound.
                                            if ((assetLoader.mediaPlaylist.segments.get(i - 1).relativeStartTimeUs >= assetLoader.mediaPlaylist.segments.get(cueOutPos).relativeStartTimeUs)
                                                    && (cueInPos <= 0 || assetLoader.mediaPlaylist.segments.get(i - 1).relativeStartTimeUs < assetLoader.mediaPlaylist.segments.get(cueInPos).relativeStartTimeUs)) {
                                                /*
                                                 * start the AD
                                                 * */
                                                if (getExoPlayerCallBack() != null) {
                                                    getExoPlayerCallBack().onGettingCUEOUT(true);
                                                }
                                                processResponse("ad_scte", player, chName);
                                            }

                                        } else if (!isCueOutPresent && isCueInPresent) {
                                            //stop the AD
                                            processResponse("s=ad_e", player, chName);
                                            if (getExoPlayerCallBack() != null) {
                                                getExoPlayerCallBack().onGettingCUEOUT(false);
                                            }
                                        } else if (isCueInPresent) {
                                            processResponse("s=ad_e", player, chName);
                                            if (getExoPlayerCallBack() != null) {
                                                getExoPlayerCallBack().onGettingCUEOUT(false);
                                            }
                                        }

                                        // Only the first segment that starts after the current
                                        // position drives a start or end decision. Later segments
                                        // are never examined.
                                        break;
                                    }else{
                                        // For segments already behind the playhead, the end-of-ad
                                        // response is sent once for each such segment while an
                                        // SCTE ad is showing and CUE-IN is present. Five past
                                        // segments can therefore send it five times.
                                        if (isSCTEShowing && assetLoader.mediaPlaylist.tags.toString().contains("CUE-IN")) {
                                            //stop the AD
                                            processResponse("s=ad_e", player, chName);

                                        }
                                        }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // If handling one segment fails, the end-of-ad response is
                                    // sent so an SCTE ad is not left running. The loop then goes
                                    // on to the next segment.
                                    processResponse("s=ad_e", player, chName);
                                }
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }


            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            }

            public void onDeviceVolumeChanged(int volume, boolean muted) {
            }

            /**
             * @param isLoading
             * @deprecated Use {@link #onIsLoadingChanged(boolean)} instead.
             */
            @Override
            @java.lang.Deprecated
            public void onLoadingChanged(boolean isLoading) {
            }

            public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
            }

            /**
             * @param playWhenReady
             * @param playbackState
             * @deprecated Use {@link #onPlayWhenReadyChanged(boolean, int)} and {@link
             * #onPlaybackStateChanged(int)} instead.
             */
            @Override
            @java.lang.Deprecated
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            }

            public void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {
            }


            @Override
            public void onRenderedFirstFrame() {
            }

            /**
             * @param reason
             * @deprecated Use {@link #onPositionDiscontinuity(Player.PositionInfo, Player.PositionInfo, int)}
             * instead.
             */
            @Override
            @java.lang.Deprecated
            public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {
            }

            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
            }

            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
            }


            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
            }


            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }

            @Override
            public void onVolumeChanged(float volume) {
            }

			/*
					Listeners Not used
			 */

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            }

            @Override
            public void onTracksChanged(Tracks tracks) {

            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onEvents(Player player, Player.Events events) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

            }

            @Override
            public void onCues(List<Cue> cues) {

            }

            @Override
            public void onCues(CueGroup cueGroup) {

            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

            }

            @Override
            public void onMetadata(Metadata metadata) {
            }


        });


    }
}
