// Stand-in for ExoPlayer's Cast extension (com.google.android.exoplayer2:extension-cast 2.19.1),
// which no registry here serves. Only the members the app calls. The receiver device is a plain
// stand-in: while the Cast framework reports a session, the media items set here count as loaded
// on the device, which "plays" them (the position runs with the clock); without a session the
// player stays idle. No media is sent anywhere.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Keeps the playlist, play flag and position only in local fields and rebuilds the player state
 * from them, where the real player mirrors the media status the receiver reports; so the state
 * here is only idle or ready, never buffering or ended, and while playing the position keeps
 * running with the clock past the end of an item, since no item is given a duration.
 */
public final class CastPlayer extends SimpleBasePlayer {

    /**
     * These are fewer commands than the real player offers; it also supports repeat mode, among
     * others.
     */
    private static final Commands COMMANDS = new Commands.Builder().addAll(
            COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_STOP, COMMAND_RELEASE,
            COMMAND_SEEK_TO_DEFAULT_POSITION, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
            COMMAND_SEEK_TO_MEDIA_ITEM, COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
            COMMAND_SET_MEDIA_ITEM, COMMAND_CHANGE_MEDIA_ITEMS, COMMAND_GET_CURRENT_MEDIA_ITEM,
            COMMAND_GET_TIMELINE).build();

    @Nullable
    private final CastContext castContext;
    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;
    private boolean castSessionAvailable;
    private ImmutableList<MediaItemData> playlist = ImmutableList.of();
    private int currentIndex = C.INDEX_UNSET;
    private boolean playWhenReady;
    private boolean released;
    /** Content position at positionSetAtMs (elapsed realtime), in ms. */
    private long positionMs;
    private long positionSetAtMs;

    private final SessionManagerListener<CastSession> sessionManagerListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            setCastSessionAvailable(true);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setCastSessionAvailable(true);
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            setCastSessionAvailable(false);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            setCastSessionAvailable(false);
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }
    };

    public CastPlayer(@Nullable CastContext castContext) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        if (castContext != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionManagerListener, CastSession.class);
            castSessionAvailable = castContext.getSessionManager().getCurrentCastSession() != null;
        }
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return castSessionAvailable;
    }

    private void setCastSessionAvailable(boolean available) {
        if (released || castSessionAvailable == available) {
            return;
        }
        positionMs = currentPositionMs();
        positionSetAtMs = SystemClock.elapsedRealtime();
        castSessionAvailable = available;
        invalidateState();
        if (sessionAvailabilityListener != null) {
            if (available) {
                sessionAvailabilityListener.onCastSessionAvailable();
            } else {
                sessionAvailabilityListener.onCastSessionUnavailable();
            }
        }
    }

    private boolean isDevicePlaying() {
        return castSessionAvailable && !playlist.isEmpty() && playWhenReady && !released;
    }

    private long currentPositionMs() {
        return isDevicePlaying() ? positionMs + SystemClock.elapsedRealtime() - positionSetAtMs : positionMs;
    }

    @Override
    protected State getState() {
        State.Builder state = new State.Builder()
                .setAvailableCommands(COMMANDS)
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaylist(playlist)
                .setCurrentMediaItemIndex(playlist.isEmpty() ? C.INDEX_UNSET : currentIndex)
                .setPlaybackState(castSessionAvailable && !playlist.isEmpty() && !released ? STATE_READY : STATE_IDLE);
        if (isDevicePlaying()) {
            long startMs = positionMs;
            long setAtMs = positionSetAtMs;
            state.setContentPositionMs(() -> startMs + SystemClock.elapsedRealtime() - setAtMs);
        } else {
            state.setContentPositionMs(positionMs);
        }
        return state.build();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        positionMs = currentPositionMs();
        positionSetAtMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        return Futures.immediateVoidFuture();
    }

    /**
     * Items set while no session exists are kept and count as loaded once a session starts,
     * whereas the real player hands items to the receiver and does nothing with them while there
     * is no session.
     */
    @Override
    protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        ImmutableList.Builder<MediaItemData> items = ImmutableList.builder();
        for (int i = 0; i < mediaItems.size(); i++) {
            items.add(new MediaItemData.Builder(i).setMediaItem(mediaItems.get(i)).build());
        }
        playlist = items.build();
        currentIndex = startIndex == C.INDEX_UNSET ? 0 : startIndex;
        positionMs = startPositionMs == C.TIME_UNSET ? 0 : startPositionMs;
        positionSetAtMs = SystemClock.elapsedRealtime();
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        if (mediaItemIndex != C.INDEX_UNSET) {
            currentIndex = mediaItemIndex;
        }
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
        positionSetAtMs = SystemClock.elapsedRealtime();
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        playlist = ImmutableList.of();
        currentIndex = C.INDEX_UNSET;
        positionMs = 0;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        released = true;
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionManagerListener, CastSession.class);
        }
        sessionAvailabilityListener = null;
        return Futures.immediateVoidFuture();
    }
}
