package com.evvolin.livemidroll.evvolinPlayerManager;

import a3.c2_2;
import a3.n3_2;
import a3.q3_2;
import a3.t1_2;
import a3.w2_2;
import a3.y2_2;
import a3.z2_2;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b5.s_2;

import c3.d_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;

import f5.v_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import w3.a_2;

/**
 * Player listener for the styled VOD manager. It keeps the player view and context so it can
 * rebuild overlays and show errors. Only loading, playback-state and error callbacks do any work;
 * the rest are no-ops.
 */
class VODStyledPlayerManager$3 implements z2_2.c_2 {
    public final VODStyledPlayerManager outer;
    public final PlayerView playerView;
    public final Context context;

    public VODStyledPlayerManager$3(VODStyledPlayerManager this$, PlayerView playerView, Context context) {
        outer = this$;
        this.playerView = playerView;
        this.context = context;
    }

    // Receives the new cast state; shows the cast icon unless the state is 1
    private void updateCastIconVisibility(int castState) {
        // This only ever makes the icon visible. A state of 1, or a missing icon, leaves the
        // current visibility as it is.
        if (castState != 1 && outer.mExoCastIcon != null) {
            outer.mExoCastIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry point that PlayerManagerPlaybackListener uses to pass cast-state changes into
     * the private handler.
     */
    public static void dispatchPlaybackState(VODStyledPlayerManager$3 listener, int castState) {
        listener.updateCastIconVisibility(castState);
    }

    @Override
    public void onEvents(z2_2 player, z2_2.b_2 events) {

    }

    @Override
    public void onTracksChanged(q3_2 tracks) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // A failure in the client callback is caught and printed here, so it never reaches the
        // player's listener dispatch.
        try {
            Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "onLoadingChanged: isLoading :: " + isLoading);
            if (outer.getExoPlayerCallBack() != null)
                outer.getExoPlayerCallBack().onLoadingChanged(isLoading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "onPlayerStateChanged: :: " + state);
        // One outer catch covers the whole method, so an exception in any step skips every later
        // step, including updateButtonVisibility.
        try {
            // For states outside 1–4 the label stays empty, and the client callback receives "".
            String stateString = "";
            switch (state) {
                case 1:
                    stateString = "STATE_IDLE";
                    break;
                case 2:
                    // Every entry into buffering sends one "buffer" event, as well as the "pause"
                    // event further down.
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName + " - VOD", "buffer", "", 1L);
                    stateString = "STATE_BUFFERING";
                    outer.showLoading();

                    break;
                case 3:
                    if (outer.progressBar != null)
                        outer.progressBar.setVisibility(View.GONE);

                    stateString = "STATE_READY";
                    Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "playing: :: " + state);
                    break;
                case 4:
                    stateString = "STATE_ENDED";

                    // The client is told the video ended before the next item starts or the replay
                    // icon appears.
                    if (outer.getExoPlayerCallBack() != null)
                        outer.getExoPlayerCallBack().onCurrentVideoEnds();

                        // Playback advances only while a later item exists. With sizeOfList 5,
                        // positions 0–3 play the next video and position 4 shows replay. A
                        // sizeOfList of 0 always shows replay.
                        if (outer.sizeOfList - 1 > outer.videoPosition)
                            outer.playNextVideo(false);
                        else {
                            outer.removeExtraView();
                            outer.showReplayIcon();
                        }

                    break;
            }
            // The boolean is true only for STATE_READY.
            if (outer.getExoPlayerCallBack() != null)
                outer.getExoPlayerCallBack().onPlayerStateChanged(state == 3, stateString);
            if (state == 3) {
                // This has its own catch, so a cast or overlay failure here does not skip the play
                // and pause reporting below.
                try {
                    if (outer.replayImageView != null)
                        playerView.removeView(outer.replayImageView);
                    outer.removeExtraView();
                    if (outer.mExoCastIcon != null
                            && context != null
                            && outer.mCastContext != null) {
                        o6.a_2.a(context, outer.mExoCastIcon);
                        // Same rule as updateCastIconVisibility: the icon is shown unless the cast
                        // state is 1.
                        if (outer.mCastContext.c() != 1)
                            outer.mExoCastIcon.setVisibility(View.VISIBLE);
                        // A new listener is registered on every READY. Later cast-state changes
                        // arrive through dispatchPlaybackState.
                        outer.mCastContext.a(new PlayerManagerPlaybackListener(this));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
            try {
                // Play is reported only on READY with J0() true and e0() false. In every other
                // state where e0() is false, including buffering and idle, onPlayerPause fires
                // instead.
                if (VODStyledPlayerManager.exoPlayer != null && state == 3 && VODStyledPlayerManager.exoPlayer.J0() && !VODStyledPlayerManager.exoPlayer.e0()) {
                    if (state == 3) {
                        outer.removeExtraView();
                        outer.playerIsPaused = false;
                        if (outer.getExoPlayerCallBack() != null)
                            outer.getExoPlayerCallBack().onPlayerPlay();
                    }
                } else if (VODStyledPlayerManager.exoPlayer != null && !VODStyledPlayerManager.exoPlayer.e0()) {
                    if (outer.getExoPlayerCallBack() != null)
                        outer.getExoPlayerCallBack().onPlayerPause();
                    outer.isPlaying = false;
                }
                // Same split when e0() is true: ad play on READY with J0() true, otherwise ad
                // pause.
                if (VODStyledPlayerManager.exoPlayer != null && state == 3 && VODStyledPlayerManager.exoPlayer.J0() && VODStyledPlayerManager.exoPlayer.e0()) {
                    if (state == 3) {
                        if (outer.getExoPlayerCallBack() != null)
                            outer.getExoPlayerCallBack().onPlayerAdPlay();
                    }
                } else if (VODStyledPlayerManager.exoPlayer != null && VODStyledPlayerManager.exoPlayer.e0()) {
                    if (outer.getExoPlayerCallBack() != null)
                        outer.getExoPlayerCallBack().onPlayerAdPause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (state == 3) {
                // If exoPlayer is null, the outer catch absorbs the exception and the remaining
                // analytics and updateButtonVisibility are skipped.
                long timeLive=VODStyledPlayerManager.exoPlayer.getDuration();

                long min = TimeUnit.MILLISECONDS.toMinutes(timeLive);
                long second = TimeUnit.MILLISECONDS.toSeconds(timeLive);

                // The event value is whole seconds of the duration. For example, 125400 ms sends
                // 125.
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName+ " - VOD", "totalLiveWatchDurationSecs_" + outer.channelName, outer.channelName, second);
                // When buffering has set isPause, the next READY counts as "resume" rather than a
                // new "play_" event.
                if (outer.isPause) {
                    outer.isPause = false;
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName+ " - VOD", "resume", "", 1L);
                } else {
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName + " - VOD", "play_" + outer.channelName, outer.channelName, 1L);
                }
            }

            if(state == 2) {
                // Buffering is reported as "pause" and sets isPause, so the following READY is
                // counted as a resume.
                outer.isPause = true;
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName+ " - VOD", "pause", "", 1L);
            }

            if(state == 4) {
                // Ending clears isPause, so the next READY counts as a fresh play.
                outer.isPause = false;
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName+ " - VOD", "end", "", 1L);
            }

            outer.updateButtonVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(@NonNull w2_2 error) {
        // Hides the spinner, forwards the error, and records it with its code as the event value.
        // showError is called for every code.
        try {
            if (outer.progressBar != null)
                outer.progressBar.setVisibility(View.GONE);
            Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "error.type: " + error.a() + " with message: " + error.getMessage());
            if (outer.getExoPlayerCallBack() != null) {
                outer.getExoPlayerCallBack().onPlayerError(error);
            }

            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName + " - VOD", "playerError", error.getMessage(), error.A);

            // The message stays empty for codes not listed below, or when the stream has no
            // non-empty configured error message. showError then receives "".
            String msg = "";


            // Each listed code appends its label on a new line to the configured message, for
            // example the configured text followed by "\n(TYPE_TIMEOUT)".
            switch (error.A) {
                case 1000:
                    Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "TYPE_UNSPECIFIED: " + error.getLocalizedMessage());
                    if (outer.getStreamParameters(outer.channelName) != null
                            && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                            && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                        msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_UNSPECIFIED)";
                    break;
                case 1001:
                    Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "TYPE_REMOTE: " + error.getLocalizedMessage());
                    if (outer.getStreamParameters(outer.channelName) != null
                            && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                            && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                        msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_REMOTE)";
                    break;
                case 2004:
                    Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "TYPE_BAD_HTTP_STATUS: " + error.getLocalizedMessage());
                    if (outer.getStreamParameters(outer.channelName) != null
                            && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                            && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                        msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_BAD_HTTP_STATUS)";
                    break;
                case 1003:
                    Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "TYPE_TIMEOUT: " + error.getLocalizedMessage());
                    if (outer.getStreamParameters(outer.channelName) != null
                            && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                            && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                        msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_TIMEOUT)";
                    break;
                case 2003:
                    Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "TYPE_SOURCE: " + error.getLocalizedMessage());
                    if (outer.getStreamParameters(outer.channelName) != null
                            && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                            && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                        msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)";
                    break;
                default:
                    Log.d(com.evvolin.livemidroll.evvolinPlayerManager.VODStyledPlayerManager.TAG, "Some Error with Player " + error.getMessage());
            }
            outer.showError(context, playerView, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMetadata(a_2 metadata) {

    }

    @Override
    public void onTimelineChanged(n3_2 timeline, int reason) {

    }

    @Override
    public void onPositionDiscontinuity(z2_2.d_2 oldPosition, z2_2.d_2 newPosition,  int reason) {

    }

    @Override
    public void onMediaItemTransition(@Nullable t1_2 mediaItem, int reason) {

    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onAvailableCommandsChanged(z2_2.a_2 availableCommands) {

    }

    @Override
    public void onPlaybackParametersChanged(y2_2 playbackParameters) {

    }

    @Override
    public void onPlayerErrorChanged(@Nullable w2_2 error) {

    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {

    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

    }

    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    public void onAudioAttributesChanged(d_2 audioAttributes) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    public void onDeviceInfoChanged(a3.o_2 deviceInfo) {

    }

    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    @Deprecated
    public void onCues(List cues) {

    }

    @Override
    public void onCues(r4.d_2 cueGroup) {

    }

    @Override
    public void onVideoSizeChanged(v_2 videoSize) {

    }

    @Override
    public void onMediaMetadataChanged(c2_2 mediaMetadata) {

    }

    public void onPlaylistMetadataChanged(c2_2 mediaMetadata) {

    }

    @Override
    public void onTrackSelectionParametersChanged(s_2 parameters) {

    }
}
