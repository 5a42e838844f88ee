package com.evvolin.livemidroll.evvolinPlayerManager;

import static com.evvolin.livemidroll.evvolinPlayerManager.VODPlayerManager.exoPlayer;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastState;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Player listener tied to one manager, view and context. It sends playback state, loading changes
 * and errors to the UI, to analytics and to the manager's callback, and ignores every other event.
 * The exoPlayer it reads is a static field of VODPlayerManager, so every instance sees the same
 * player.
 */
class VODPlayerManager$3 implements Player.Listener {
    public final VODPlayerManager playerManager;
    public final PlayerView playerView;
    public final Context context;

    public VODPlayerManager$3(VODPlayerManager manager, PlayerView view, Context context) {
        this.playerManager = manager;
        this.playerView = view;
        this.context = context;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Any exception while forwarding is printed and dropped, so a failing callback never
        // reaches the player.
        try {
            Log.d(VODPlayerManager.TAG, "onLoadingChanged: isLoading :: " + isLoading);
            if(this.playerManager.getExoPlayerCallBack() != null) {
                this.playerManager.getExoPlayerCallBack().onLoadingChanged(isLoading);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The code treats 1 as idle, 2 as buffering, 3 as ready and 4 as ended, and the labels
        // below follow that mapping. The outer try means one exception skips every later step,
        // including updateButtonVisibility.
        Log.d(VODPlayerManager.TAG, "onPlayerStateChanged: :: " + state);

        try {
            String stateName = "";
            if(state == 1) {
                stateName = "STATE_IDLE";
            } else if(state == 2) {
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "buffer", "", 1L);
                stateName = "STATE_BUFFERING";
                this.playerManager.showLoading();
            } else if(state == 3) {
                // The loading indicator shown on buffering is hidden here once the player is
                // ready.
                if(this.playerManager.progressBar != null) {
                    this.playerManager.progressBar.setVisibility(View.GONE);
                }

                stateName = "STATE_READY";
                Log.d(VODPlayerManager.TAG, "playing: :: " + state);
            } else if(state == 4) {
                stateName = "STATE_ENDED";
                // The callback hears that the item ended before the manager moves to the next one.
                if (playerManager.getExoPlayerCallBack() != null) {
                    playerManager.getExoPlayerCallBack().onCurrentVideoEnds();
                }
                // A next video exists only while videoPosition is below sizeOfList - 1. With 3
                // items, positions 0 and 1 move on and position 2 shows the replay icon.
                if ((playerManager.sizeOfList - 1) > playerManager.videoPosition) {
                    playerManager.playNextVideo(false);
                } else {
                    playerManager.removeExtraView();
                    playerManager.showReplayIcon();
                }
            }

            // This runs after the end handling above, so for state 4 the callback sees the state
            // change after playNextVideo has been called. Any state other than 1 to 4 arrives with
            // an empty name.
            if(this.playerManager.getExoPlayerCallBack() != null) {
                this.playerManager.getExoPlayerCallBack().onPlayerStateChanged(state == 3, stateName);
            }

            if(state == 3) {
                try {
                    if(playerManager.replayImageView != null) {
                        // A ready state after a replay takes away the replay image shown at the
                        // end of the list.
                        playerView.removeView(playerManager.replayImageView);
                    }
                    playerManager.removeExtraView();

                    // The cast button is set up only when the icon, the context and mCastContext
                    // all exist.
                    if (playerManager.mExoCastIcon != null && context != null && playerManager.mCastContext != null) {
                        CastButtonFactory.setUpMediaRouteButton(context, playerManager.mExoCastIcon);
                        if (playerManager.mCastContext.c() != CastState.NO_DEVICES_AVAILABLE) {
                            playerManager.mExoCastIcon.setVisibility(View.VISIBLE);
                        }
                        // setCastIconVisible is passed to a() on each ready state, so later cast
                        // state values can still reveal the icon.
                        playerManager.mCastContext.a(this::setCastIconVisible);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // When the state is ready, J0() is true and e0() is false, this reports content
                // play and clears playerIsPaused. In every other case where e0() is false, it
                // reports a pause and clears isPlaying.
                if(exoPlayer != null && state == 3 && exoPlayer.J0() && !exoPlayer.e0()) {
                    if(state == 3) {
                        playerManager.removeExtraView();
                        playerManager.playerIsPaused = false;
                        if(playerManager.getExoPlayerCallBack() != null) {
                            playerManager.getExoPlayerCallBack().onPlayerPlay();
                        }
                    }
                } else if(exoPlayer != null) {
                    if(!exoPlayer.e0()) {
                        if(playerManager.getExoPlayerCallBack() != null) {
                            playerManager.getExoPlayerCallBack().onPlayerPause();
                        }

                        playerManager.isPlaying = false;
                    }
                }

                // The same split applies when e0() is true, but it goes to the ad callbacks.
                if(exoPlayer != null && state == 3 && exoPlayer.J0() && exoPlayer.e0()) {
                    if(state == 3) {
                        if(playerManager.getExoPlayerCallBack() != null) {
                            playerManager.getExoPlayerCallBack().onPlayerAdPlay();
                        }
                    }
                } else if(exoPlayer != null && exoPlayer.e0()) {
                    if(playerManager.getExoPlayerCallBack() != null) {
                        playerManager.getExoPlayerCallBack().onPlayerAdPause();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(state == 3){
                // Only whole seconds are sent. For example, 95500 ms becomes 95.
                long millis = exoPlayer.getDuration();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "totalLiveWatchDurationSecs" + "_" + playerManager.channelName, playerManager.channelName, seconds );
                // isPause is set by buffering and cleared by end, so a ready state that follows
                // buffering is logged as resume and any other ready state as play.
                if(playerManager.isPause){
                    playerManager.isPause = false;
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "resume", "", 1L);
                }else{
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "play", playerManager.channelName, 1L);
                }
            }
            if(state==2){
                playerManager.isPause = true;
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "pause", "", 1L);
            }
            if(state==4) {
                playerManager.isPause = false;
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "end", "", 1L);
            }
            playerManager.updateButtonVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        try {
            if(this.playerManager.progressBar != null) {
                this.playerManager.progressBar.setVisibility(View.GONE);
            }
            Log.d(VODPlayerManager.TAG, "error.type: " + error.getErrorCodeName() + " with message: " + error.getMessage());
            if(this.playerManager.getExoPlayerCallBack() != null) {
                this.playerManager.getExoPlayerCallBack().onPlayerError(error);
            }
            // The error code is sent as the numeric value of the analytics event.
            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "playerError", error.getMessage(), error.errorCode);

            String errorMessage;
            // Only these five codes use the configured stream message. Any other code shows an
            // empty message.
            switch(error.errorCode) {
                case 1000:
                    Log.d(VODPlayerManager.TAG, "TYPE_UNSPECIFIED: " + error.getLocalizedMessage());
                    // The configured message is used only when the stream parameters exist and the
                    // message is not null and not empty. Otherwise an empty message is shown.
                    if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                        // The error type is added on its own line. For example, "Unable to play"
                        // becomes "Unable to play\n(TYPE_UNSPECIFIED)".
                        errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_UNSPECIFIED)";
                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    } else {
                        errorMessage = "";
                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    }
                    break;
                case 1001:
                    Log.d(VODPlayerManager.TAG, "TYPE_REMOTE: " + error.getLocalizedMessage());
                    if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                        errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_REMOTE)";
                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    } else {
                        errorMessage = "";
                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    }
                    break;
                case 1003:
                    Log.d(VODPlayerManager.TAG, "TYPE_TIMEOUT: " + error.getLocalizedMessage());
                    if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                        errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_TIMEOUT)";
                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    } else {
                        errorMessage = "";
                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    }
                    break;
                case 2003:
                    Log.d(VODPlayerManager.TAG, "TYPE_SOURCE: " + error.getLocalizedMessage());
                    if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                        errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)";
                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    } else {
                        errorMessage = "";
                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    }
                    break;
                case 2004:
                    Log.d(VODPlayerManager.TAG, "TYPE_BAD_HTTP_STATUS: " + error.getLocalizedMessage());
                    if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                        errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_BAD_HTTP_STATUS)";

                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    } else {
                        errorMessage = "";

                        this.playerManager.showError(this.context, this.playerView, errorMessage);
                    }
                    break;
                default:
                    Log.d(VODPlayerManager.TAG, "Some Error with Player " + error.getMessage());
                    errorMessage = "";
                    this.playerManager.showError(this.context, this.playerView, errorMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    @Deprecated
    public void onCues(List list) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    /**
     * This method only ever makes the icon visible and never hides it.
     */
    private void setCastIconVisible(int state) {
        if (state != 1) { // 1: no cast devices available
            if (playerManager.mExoCastIcon != null) {
                playerManager.mExoCastIcon.setVisibility(View.VISIBLE);
            }
        }
    }

}
