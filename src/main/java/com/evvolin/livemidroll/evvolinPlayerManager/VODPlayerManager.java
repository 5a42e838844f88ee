/*
 * Plays an ordered list of on-demand videos in a host PlayerView through ExoPlayer, with IMA
 * preroll ads, a Google Mobile Ads interstitial, Cast handoff, fullscreen switching and
 * audio-focus handling. Every constructor stores the list and view and shows a spinner. It then
 * builds the player at once when the shared config is already read, or leaves initializeExoPlayer
 * to a config-load listener; network monitoring starts last. initializeExoPlayer plays listOfVOD
 * at videoPosition, and VodPlayerEventListener moves to the next item on STATE_ENDED or shows a
 * replay icon after the last. exoPlayer and vodCastPlayer are static, so all instances share them,
 * and isAlreadyInitialized blocks a second build until a caller clears it.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.RemotePlaybackClient;

import com.bumptech.glide.Glide;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.callbacks.VodExoPlayerCallBack;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialog;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialogNew;
import com.evvolin.livemidroll.evvolinExoCast.CastMediaItem;
import com.evvolin.livemidroll.evvolinExoCast.DefaultMediaItemConverter;
import com.evvolin.model.ChannelModel;
import com.evvolin.model.VODModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;
import com.evvolin.screen_handler.UpdateServices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered as a listener on each built exoPlayer and on vodCastPlayer, yet every Player.Listener
 * method in this class body is empty. Playback reactions come from VodPlayerEventListener and from
 * the anonymous listener added in handlePlayerEventListener. SessionAvailabilityListener is what
 * drives the switch between local and cast playback.
 */
public class VODPlayerManager implements Player.Listener, SessionAvailabilityListener {
    static final String TAG = "VODPlayerManagerPD--";

    /**
     * Stays null when CastContext.getSharedInstance throws in initializeExoPlayer; each
     * cast-related use checks it first, including the READY handler in VodPlayerEventListener.
     */
    CastContext mCastContext;
    /**
     * Kept in one field so removeCastStateListener receives the exact object that
     * addCastStateListener registered; a fresh method reference would be a different object, and
     * the remove call would not find the earlier one.
     */
    private final CastStateListener castIconStateListener = this::updateCastIconVisibility;
    private CastSession mCastSession;
    MediaRouteButton mExoCastIcon;
    private ImageView mFullScreenIcon;
    private ImageView mStreamQualityIcon;
    private LinearLayout mPlayPauseLayout;
    private FrameLayout mFullScreenButton;

    private PlayerView playerView;

    /**
     * Static, so a new manager's initializeExoPlayer releases whatever player an earlier instance
     * left here, and VodPlayerEventListener reads this field rather than the player passed to its
     * callbacks. It is null between a teardown (resetOnCasting, release, releaseInternally) and
     * the next build.
     */
    static ExoPlayer exoPlayer;

    /**
     * Static and kept across rebuilds; created once a CastContext is available and set back to
     * null only by release().
     */
    public static CastPlayer vodCastPlayer;
    private ArrayList<VODModel> listOfVOD;
    private Context context;

    /**
     * Boxed flag that the fullscreen button reads to choose between closeFullScreenMode and
     * openFullscreenDialog; after construction those two methods are its only writers.
     */
    private Boolean mExoPlayerFullscreen;
    /**
     * Analytics-only state: STATE_BUFFERING sets it, so the next STATE_READY reports "resume"
     * instead of "play"; STATE_IDLE, STATE_ENDED and that READY clear it.
     */
    boolean isPause;

    private boolean isInPIPMode;
    /**
     * False means the STATE_READY handler may still schedule the interstitial timer. It turns true
     * when the video is too short for the ad, and changeWithNewVOD sets it from its argument. A
     * pending timer that finds it true shows a loaded ad at once if content is playing.
     */
    private boolean playInterstitial;
    private boolean isAutoPlay = true;
    /**
     * Index into listOfVOD of the item being played. playNextVideo adds one, replayVideo subtracts
     * one before calling it, and a cast session end adds the cast player's item index.
     */
    int videoPosition = 0;
    /**
     * Cached listOfVOD.size(), set by the constructors and changeWithNewVOD; the end-of-list
     * checks compare sizeOfList - 1 with videoPosition instead of asking the list.
     */
    int sizeOfList = 0;
    /**
     * Millisecond position that the next initializeExoPlayer seeks to when it is positive. It is
     * saved when the network drops and when a cast session ends, and changeWithNewVOD sets it back
     * to 0.
     */
    private long currPos = 0;

    @Nullable
    private MediaItem mediaItem;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private DefaultTrackSelector trackSelector;

    private MediaRouter mediaRouter;
    private static MediaRouter.RouteInfo mRoute;
    /**
     * Client preroll tag. Null keeps the channel's configured tag; any non-null value, even an
     * empty one, replaces it in initializeExoPlayer.
     */
    private String vodPreRollAdd = null;
    private boolean isDisableAdsFromClient = false;
    private MediaRouteSelector mSelector;
    private DataSource.Factory dataSourceFactory;
    /**
     * This pair limits each cast callback to one run per transition. Each callback sets its own
     * flag and clears the other, so a repeated onCastSessionAvailable or onCastSessionUnavailable
     * does nothing until the opposite one has run.
     */
    private boolean onCastSessionAvailableCalled = false;
    private boolean onCastSessionUnAvailableCalled = false;
    private MediaSessionCompat mediaSession;
    private MediaSourceFactory mediaSourceFactory;
    /**
     * Set by pausePlayer and cleared by both resumePlayer overloads and by content play in
     * VodPlayerEventListener. initializeExoPlayer and onCastSessionUnavailable read it, so a
     * rebuilt player stays paused.
     */
    boolean playerIsPaused = false;
    private AudioManager audioManager;
    private RemotePlaybackClient remotePlaybackClient;

    private static final String MIME_TYPE_MP4 = "video/mp4";
    private static final String MIME_TYPE_HLS = "application/x-mpegURL";
    private DefaultMediaItemConverter mediaItemConverter;
    private ImaAdsLoader adsLoader;
    private boolean isShowingTrackSelectionDialog;
    String channelName;
    /**
     * Built once, on the first AudioFocusManagerForPip call. The same object is passed to every
     * requestAudioFocus and abandonAudioFocus call, and the focus callbacks store themselves back
     * here.
     */
    private AudioManager.OnAudioFocusChangeListener audioRequestFocus;
    /**
     * Makes initializeExoPlayer return early. Each build sets it at its start. resetOnCasting,
     * showError's retry, changeWithNewVOD and onCastSessionUnavailable clear it before a
     * deliberate rebuild.
     */
    private boolean isAlreadyInitialized;
    /**
     * Starts true, so a connect report rebuilds the player only after a disconnect report has set
     * it false. showError also reads it to choose between the network message and the player
     * message.
     */
    private boolean isInternetAvailable = true;
    /**
     * Filled asynchronously by the load that initializeExoPlayer starts. It is set back to null
     * when the load fails or after the timer shows the ad, so one load is shown at most once
     * through the timer; release() shows it without clearing the field.
     */
    private InterstitialAd mInterstitialAdBackPress;
    /**
     * Last content duration read, in milliseconds, compared with the configured interstitial
     * threshold times 1000.
     */
    private long playerDuration;


    /**
     * Replay overlay created by showReplayIcon; VodPlayerEventListener removes it on READY, which
     * is why it is package-visible.
     */
    @Nullable
    ImageView replayImageView;

    /**
     * Host-supplied ad containers. openFullscreenDialog shows the landscape one and hides top and
     * bottom, and closeFullScreenMode does the reverse, in both cases only when a callback is
     * registered. A non-null landscape container also shrinks the fullscreen height to 86 percent.
     */
    private RelativeLayout mAdViewTop = null;
    private RelativeLayout mAdViewBottom = null;
    private RelativeLayout mAdViewLandscape = null;

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    /**
     * Points at the latest spinner made by showLoading or showThumbnail. Earlier spinners are not
     * tracked, so hiding always goes through this one field.
     */
    ProgressBar progressBar;
    private ImageView thumbnailImageView;

    private TextView errorTextView;

    @Override
    public void onRenderedFirstFrame() {

    }

    /**
     * Synchronized on this manager. It returns whatever setExoPlayerCallBack stored, which may be
     * null, so every caller checks before use.
     */
    final synchronized VodExoPlayerCallBack getExoPlayerCallBack() {
        return vodExoPlayerCallBack;
    }

    /**
     * Looks up the channel's config in the shared EvvolinConstants.newChannelMap and returns null
     * both for a missing key and when the lookup throws. Callers call it again for each field, so
     * each read sees the current map entry.
     */
    final ChannelModel getStreamParameters(String channelName) {
        try {
            return EvvolinConstants.newChannelMap.get(channelName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Toggles only the FLAG_FULLSCREEN bit on the window attributes, then writes them back with
     * setAttributes so the window applies the change.
     */
    private void setFullscreen(boolean fullscreen, Activity activity) {
        try {
            Log.d(TAG, "inside setFullscreen");
            final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            if (fullscreen) {
                // OR sets the bit and keeps the other flags: with FLAG_FULLSCREEN at 0x400, flags
                // 0x80 become 0x480.
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            } else {
                // AND with the complement clears only that bit, so 0x480 goes back to 0x80.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }
            activity.getWindow().setAttributes(attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {

    }

    /**
     * Logs the client settings at the start of each build. It reads listOfVOD.get(0), so an empty
     * list throws here and initializeExoPlayer's catch ends that build.
     */
    private void logPrint() {
        if (vodPreRollAdd != null) {
            Log.i("Client preRoll VOD", vodPreRollAdd);
        }
        Log.i("ImplementationDate VOD", EvvolinConstants.sdkImplementationDate);
        Log.i("Client disable adds VOD", isDisableAdsFromClient + "");
        Log.i("Client Auto Play VOD", isAutoPlay + "");
        Log.i("Client Live URL VOD", listOfVOD.get(0).toString() + "");

    }

    /**
     * Cast-mode play and pause buttons and the timeline views from the custom controller.
     * initFullScreenButton finds them, and the cast callbacks swap their visibility with the local
     * controls.
     */
    private ImageView exoPlayCast;
    private ImageView exoPauseCast;
    private TextView dynamicCastingTextView;
    private DefaultTimeBar exo_progress;
    private TextView exo_position;
    private TextView exo_duration;

    /**
     * Builds a manager that auto-plays and keeps the configured ad settings. With a null context
     * or playerView nothing is stored, so the later methods that check them do nothing. context
     * must be an Activity because initializeExoPlayer casts it. playerView must contain the custom
     * controller layout that initFullScreenButton searches.
     */
    public VODPlayerManager(Context context, String channelName, PlayerView playerView, ArrayList<VODModel> listOfVOD) {
        mExoPlayerFullscreen = false;
        if (context != null && playerView != null) {

            try {
                if (this.listOfVOD != null && !this.listOfVOD.isEmpty()) {
                    this.listOfVOD.clear();
                }
                this.context = context;
                this.playerView = playerView;
                this.listOfVOD = listOfVOD;
                this.channelName = channelName;
                isAlreadyInitialized = false;
                EvvolinConstants.isPlayerReleased = false;
                playerDuration = 0;
                playInterstitial = false;
                // The spinner goes up before the config read, so the view is not blank while
                // waiting; STATE_READY or the error path hides it.
                showLoading();

                // Releases PlayerManager's static cast player before this manager creates or
                // reuses vodCastPlayer; that field is not cleared here.
                if (PlayerManager.castPlayer != null) {
                    PlayerManager.castPlayer.release();
                }
                isInPIPMode = false;
                // A null list throws here. The outer catch then skips the config step and network
                // monitoring, leaving only the spinner.
                sizeOfList = this.listOfVOD.size();

                try {
                    // UpdateServices is started in its own try, so a failure here does not stop
                    // the player setup below.
                    this.context.startService(new Intent(this.context, UpdateServices.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // While the config is unread, the build waits for the load listener. Once it is
                // read, the player is built now, but only if the channel has an entry; otherwise
                // the spinner stays and no player exists.
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.readConfig(this.context, this.channelName);

                    EvvolinStatusInit.setEvvolinLoadListener(this::startExoPlayerAfterConfig);

                } else {
                    Log.d(TAG, "call initPlayerManager from else.");
                    if (getStreamParameters(this.channelName) != null) {
                        initializeExoPlayer(true);
                    }
                }

                // Registered after the build attempt, so a later disconnect saves currPos from the
                // player just built.
                autoPlayOnInternetConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same setup as the first constructor, except that isAutoPlay comes from autoPlay and sets
     * playWhenReady for the first build. A null autoPlay throws when it is unboxed, and the outer
     * catch stops the setup before any player work.
     */
    public VODPlayerManager(Context context, String channelName, PlayerView playerView, ArrayList<VODModel> listOfVOD, Boolean autoPlay) {
        mExoPlayerFullscreen = false;
        if (context != null && playerView != null) {

            try {
                if (this.listOfVOD != null && !this.listOfVOD.isEmpty()) {
                    this.listOfVOD.clear();
                }
                this.context = context;
                this.playerView = playerView;
                this.listOfVOD = listOfVOD;
                this.channelName = channelName;
                isAutoPlay = autoPlay;
                isAlreadyInitialized = false;

                EvvolinConstants.isPlayerReleased = false;
                playerDuration = 0;
                playInterstitial = false;
                showLoading();

                if (PlayerManager.castPlayer != null) {
                    PlayerManager.castPlayer.release();
                }
                isInPIPMode = false;
                sizeOfList = this.listOfVOD.size();

                try {
                    this.context.startService(new Intent(this.context, UpdateServices.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.readConfig(this.context, this.channelName);

                    // Each constructor registers a different method name, but every target runs
                    // the same channel check followed by initializeExoPlayer(true).
                    EvvolinStatusInit.setEvvolinLoadListener(this::relaunchExoPlayer);

                } else {
                    Log.d(TAG, "call initPlayerManager from else.");
                    if (getStreamParameters(this.channelName) != null) {
                        initializeExoPlayer(true);
                    }
                }

                autoPlayOnInternetConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Adds a client switch. disableAds true empties the channel's preroll tag before the first
     * media item is built, so that item carries no ad tag. A null disableAds or autoPlay throws on
     * unboxing, and the catch ends the setup.
     */
    public VODPlayerManager(Context context, String channelName, PlayerView playerView, ArrayList<VODModel> listOfVOD, Boolean disableAds, Boolean autoPlay) {
        mExoPlayerFullscreen = false;
        if (context != null && playerView != null) {
            try {
                if (this.listOfVOD != null && !this.listOfVOD.isEmpty()) {
                    this.listOfVOD.clear();
                }
                this.context = context;
                this.playerView = playerView;
                this.listOfVOD = listOfVOD;
                this.channelName = channelName;
                isAutoPlay = autoPlay;
                isDisableAdsFromClient = disableAds;
                isAlreadyInitialized = false;

                EvvolinConstants.isPlayerReleased = false;
                playerDuration = 0;
                playInterstitial = false;
                showLoading();

                if (PlayerManager.castPlayer != null) {
                    PlayerManager.castPlayer.release();
                }
                isInPIPMode = false;
                sizeOfList = this.listOfVOD.size();

                try {
                    this.context.startService(new Intent(this.context, UpdateServices.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.readConfig(this.context, this.channelName);

                    EvvolinStatusInit.setEvvolinLoadListener(this::restartExoPlayer);

                } else {
                    Log.d(TAG, "call initPlayerManager from else.");
                    if (getStreamParameters(this.channelName) != null) {
                        initializeExoPlayer(true);
                    }
                }

                autoPlayOnInternetConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Also takes a client preroll tag that replaces the configured one. disableAds true still
     * wins, because initializeExoPlayer applies it after the tag.
     */
    public VODPlayerManager(Context context, String channelName, PlayerView playerView, ArrayList<VODModel> listOfVOD, Boolean disableAds, Boolean autoPlay, String vodPreRollAdd) {
        mExoPlayerFullscreen = false;
        if (context != null && playerView != null) {

            try {
                if (this.listOfVOD != null && !this.listOfVOD.isEmpty()) {
                    this.listOfVOD.clear();
                }
                this.context = context;
                this.playerView = playerView;
                this.listOfVOD = listOfVOD;
                this.channelName = channelName;
                isAutoPlay = autoPlay;
                isDisableAdsFromClient = disableAds;
                this.vodPreRollAdd = vodPreRollAdd;
                isAlreadyInitialized = false;

                EvvolinConstants.isPlayerReleased = false;
                playerDuration = 0;
                playInterstitial = false;
                showLoading();

                if (PlayerManager.castPlayer != null) {
                    PlayerManager.castPlayer.release();
                }
                isInPIPMode = false;
                sizeOfList = this.listOfVOD.size();

                try {
                    this.context.startService(new Intent(this.context, UpdateServices.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.readConfig(this.context, this.channelName);

                    EvvolinStatusInit.setEvvolinLoadListener(this::reloadExoPlayer);

                } else {
                    Log.d(TAG, "call initPlayerManager from else.");
                    if (getStreamParameters(this.channelName) != null) {
                        initializeExoPlayer(true);
                    }
                }

                autoPlayOnInternetConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the tag and the ad switch but no autoPlay, so isAutoPlay keeps its default of true.
     */
    public VODPlayerManager(Context context, String channelName, PlayerView playerView, ArrayList<VODModel> listOfVOD, Boolean disableAds, String vodPreRollAdd) {
        mExoPlayerFullscreen = false;
        if (context != null && playerView != null) {

            try {
                if (this.listOfVOD != null && !this.listOfVOD.isEmpty()) {
                    this.listOfVOD.clear();
                }
                this.context = context;
                this.playerView = playerView;
                this.listOfVOD = listOfVOD;
                this.channelName = channelName;
                isDisableAdsFromClient = disableAds;
                this.vodPreRollAdd = vodPreRollAdd;
                isAlreadyInitialized = false;

                EvvolinConstants.isPlayerReleased = false;
                playerDuration = 0;
                playInterstitial = false;
                showLoading();

                if (PlayerManager.castPlayer != null) {
                    PlayerManager.castPlayer.release();
                }
                isInPIPMode = false;
                sizeOfList = this.listOfVOD.size();

                try {
                    this.context.startService(new Intent(this.context, UpdateServices.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.readConfig(this.context, this.channelName);

                    EvvolinStatusInit.setEvvolinLoadListener(this::loadExoPlayerAfterConfig);

                } else {
                    Log.d(TAG, "call initPlayerManager from else.");
                    if (getStreamParameters(this.channelName) != null) {
                        initializeExoPlayer(true);
                    }
                }

                autoPlayOnInternetConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes only a client preroll tag; ads stay enabled and auto-play stays true.
     */
    public VODPlayerManager(Context context, String channelName, PlayerView playerView, ArrayList<VODModel> listOfVOD, String vodPreRollAdd) {
        mExoPlayerFullscreen = false;
        if (context != null && playerView != null) {

            try {
                if (this.listOfVOD != null && !this.listOfVOD.isEmpty()) {
                    this.listOfVOD.clear();
                }
                this.context = context;
                this.playerView = playerView;
                this.listOfVOD = listOfVOD;
                this.channelName = channelName;
                this.vodPreRollAdd = vodPreRollAdd;
                isAlreadyInitialized = false;

                EvvolinConstants.isPlayerReleased = false;
                playerDuration = 0;
                playInterstitial = false;
                showLoading();

                if (PlayerManager.castPlayer != null) {
                    PlayerManager.castPlayer.release();
                }
                isInPIPMode = false;
                sizeOfList = this.listOfVOD.size();

                try {
                    this.context.startService(new Intent(this.context, UpdateServices.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.readConfig(this.context, this.channelName);

                    EvvolinStatusInit.setEvvolinLoadListener(this::startExoPlayerOnSetup);

                } else {
                    Log.d(TAG, "call initPlayerManager from else.");
                    if (getStreamParameters(this.channelName) != null) {
                        initializeExoPlayer(true);
                    }
                }

                autoPlayOnInternetConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers a network monitor whose callback tears the player down and saves its position on
     * disconnect, then rebuilds it on reconnect. A rebuild happens only on a change from
     * disconnected to connected, so a repeated connected report just hides the error text.
     * resumePlayer calls this again after pausePlayer has called EvvolinNetworkManager.stop().
     */
    private void autoPlayOnInternetConnection() {
        EvvolinNetworkManager.from(context).monitor((status, connected, reason) -> {
            try {
                Log.d(TAG, "call autoPlayOnInternetConnection.");
                if (context != null && playerView != null) {
                    if (connected) {
                        if (errorTextView != null) {
                            errorTextView.setVisibility(View.GONE);
                        }
                        // Example: a disconnect sets the flag false and saves currPos 120000. The
                        // next connect sets it true and rebuilds, and the new player seeks to
                        // 120000.
                        if (!isInternetAvailable) {
                            isInternetAvailable = true;
                            // The config may still be unread if the first attempt ran offline, so
                            // the reconnect path reads it and builds from the load listener.
                            if (!EvvolinConstants.isConfigReadingCompleted) {
                                EvvolinStatusInit.readConfig(context, channelName);

                                EvvolinStatusInit.setEvvolinLoadListener(() -> {
                                    Log.d(TAG, "call initPlayerManager after setEvvolinLoadListener.");
                                    removeExtraView();
                                    // The rebuild passes false, so the reconnected item gets no
                                    // preroll tag.
                                    initializeExoPlayer(false);
                                });

                            } else {
                                Log.d(TAG, "call initPlayerManager from else.");
                                try {
                                    removeExtraView();
                                    initializeExoPlayer(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        isInternetAvailable = false;
                        if (exoPlayer != null) {
                            // Saved before resetOnCasting sets the player to null, so the rebuild
                            // can seek back to it.
                            currPos = exoPlayer.getCurrentPosition();
                        }

                        // Releases the player and clears isAlreadyInitialized; that cleared guard
                        // is what lets the reconnect rebuild run.
                        resetOnCasting();

                        // An existing error view is shown again; showError creates one only when
                        // none exists yet.
                        if (errorTextView != null) {
                            errorTextView.setVisibility(View.VISIBLE);
                        } else {
                            showError(context, playerView, "");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds a fresh player for listOfVOD at videoPosition and wires ads, cast, the media session,
     * the controls and the audio-focus loop around it. It needs channel config, context and
     * playerView, and returns at once if isAlreadyInitialized is set. checkPreroll true attaches
     * the channel's preroll tag; rebuilds after a reconnect, a retry or a cast end pass false. Any
     * exception is caught at the bottom, so the steps after it are left undone.
     */
    private void initializeExoPlayer(boolean checkPreroll) {
        try {
            if (getStreamParameters(channelName) != null && context != null && playerView != null) {
                // The flag is set before any work, so a failure later in the build still blocks
                // the next call until a caller clears it.
                if (isAlreadyInitialized) {
                    return;
                }
                isAlreadyInitialized = true;
                logPrint();

                // An explicit client preroll tag overwrites the tag in the shared ChannelModel
                // stored in EvvolinConstants.newChannelMap. Every later reader of that channel
                // entry sees the new value.
                if (vodPreRollAdd != null) {
                    getStreamParameters(channelName).setVodPrerollAdtag(vodPreRollAdd);
                }
                // Runs after the client tag, so disabling ads wins: the empty tag fails the
                // non-empty check below, and no ad tag is set. This write also stays in the shared
                // channel entry.
                if (isDisableAdsFromClient) {
                    getStreamParameters(channelName).setVodPrerollAdtag("");
                }

                try {
                    // Pulls videoPosition back to the last index when it points past the end of a
                    // shorter list; for example, 7 with a 3-item list becomes 2.
                    if (videoPosition > listOfVOD.size()) {
                        videoPosition = listOfVOD.size() - 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Without Play services' cast module getSharedInstance throws: there is no
                // CastContext then, no cast player is built, and local playback goes on.
                try {
                    mCastContext = CastContext.getSharedInstance(context);
                    mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
                } catch (RuntimeException e) {
                    Log.d(TAG, "Cast framework unavailable: " + e.getMessage());
                }
                // One cast player is kept across rebuilds; release() frees it.
                if (vodCastPlayer == null && mCastContext != null) {
                    vodCastPlayer = new CastPlayer(mCastContext);
                }
                // Removing before adding keeps a single registration of this manager on the cast
                // player across rebuilds.
                if (vodCastPlayer != null) {
                    vodCastPlayer.removeListener(this);
                    vodCastPlayer.addListener(this);
                    vodCastPlayer.setSessionAvailabilityListener(this);
                }

                // The selector limits route discovery to remote-playback routes;
                // initFullScreenButton also hands it to the cast button.
                mediaRouter = MediaRouter.getInstance(context);
                mSelector = new MediaRouteSelector.Builder()
                        .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                        .build();
                // Analytics
                EvvolinAnalytics.getEvvolinAnalytics().initAnalytics(context, channelName);
                // Sent on every build, including rebuilds after a reconnect, a retry or a cast
                // end.
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "contentStart", "", 1);

                mediaItemConverter = new DefaultMediaItemConverter();
                // Interstitial ad
                Log.d(TAG, "initializeExoPlayer");
                MobileAds.initialize(context);
                // Loads only when the channel enables the back-press interstitial and gives a
                // non-empty ad unit id.
                if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getVodInterstitialBack() && getStreamParameters(channelName).getVodInterstitialIdAdmob() != null && !getStreamParameters(channelName).getVodInterstitialIdAdmob().isEmpty()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The load is asynchronous, so until onAdLoaded runs, the timer and release()
                    // see null and skip the ad.
                    InterstitialAd.load(context, getStreamParameters(channelName).getVodInterstitialIdAdmob(), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Log.i(TAG, loadAdError.getMessage());
                                    mInterstitialAdBackPress = null;
                                }

                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    mInterstitialAdBackPress = interstitialAd;
                                    Log.i(TAG, "onAdLoaded");
                                }
                            });
                }

                // The thumbnail and a spinner cover the view until STATE_READY or an ad start
                // removes them.
                showThumbnail(listOfVOD.get(videoPosition).getThumnailUrl());

                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, com.google.android.exoplayer2.util.Util.getUserAgent(context, "Evvolin VOD Library " + context.getPackageName()));
                dataSourceFactory = defaultDataSourceFactory;

                DefaultTrackSelector.Parameters.Builder builder = new DefaultTrackSelector.Parameters.Builder( /* context= */ context);
                trackSelectorParameters = builder.build();
                trackSelector = new DefaultTrackSelector(context);
                trackSelector.setParameters(trackSelectorParameters);


                // The cast assumes an Activity context. The launching intent's extra can ask for
                // extension decoders and defaults to false.
                RenderersFactory renderersFactory =
                        Util.buildRenderersFactory(context, ((Activity) context).getIntent().getBooleanExtra("prefer_extension_decoders", false));


                // The provider reads adsLoader through provideAdsLoader when an item with an ad
                // tag becomes a media source. prerollAdsListener below creates that loader first.
                DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(defaultDataSourceFactory);
                mediaSourceFactory.setAdsLoaderProvider(this::provideAdsLoader);
                // The PlayerView serves as the ad view provider, so IMA places its ad UI over this
                // view.
                mediaSourceFactory.setAdViewProvider(playerView);

                // Releases any player left in the static field, including one from another
                // manager, together with its audio focus, router callback, media session and ads
                // loader.
                if (exoPlayer != null) {
                    releaseInternally();
                }
                // The rewind and fast-forward controls jump by 10000 ms.
                exoPlayer = new ExoPlayer.Builder(/* context= */ context, renderersFactory)
                        .setMediaSourceFactory(mediaSourceFactory)
                        .setTrackSelector(trackSelector)
                        .setSeekBackIncrementMs(10000)
                        .setSeekForwardIncrementMs(10000)
                        .build();

                playerView.setPlayer(exoPlayer);

                // Preroll ads
                prerollAdsListener(exoPlayer, context, channelName);
                // The new loader gets the new player before the media item is set; playNextVideo
                // follows the same order after it recreates the loader.
                adsLoader.setPlayer(exoPlayer);
                // Example: with checkPreroll true and a tag configured, the item carries the ad
                // tag and the ad plays before the content. With an empty tag or checkPreroll
                // false, the item is content only.
                if (checkPreroll && getStreamParameters(channelName).getVodPrerollAdtag() != null && !getStreamParameters(channelName).getVodPrerollAdtag().isEmpty()) {
                    mediaItem = new MediaItem.Builder()
                            .setUri(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()))
                            .setAdTagUri(Uri.parse(getStreamParameters(channelName).getVodPrerollAdtag()))
                            .build();
                } else {
                    mediaItem = new MediaItem.Builder()
                            .setUri(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()))
                            .build();
                }



                exoPlayer.setMediaItem(mediaItem);
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(isAutoPlay);
                exoPlayer.addListener(this);
                playerView.requestLayout();
                playerView.setUseController(true);
                playerView.showController();
                try {
                    // currPos survives the rebuild, so a reconnect or a cast end resumes there; 0
                    // means the start of the item.
                    if (currPos > 0) {
                        exoPlayer.seekTo(currPos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A pause from pausePlayer outranks isAutoPlay, so a player rebuilt while paused
                // stays paused.
                if (playerIsPaused) {
                    exoPlayer.setPlayWhenReady(false);
                } else {
                    exoPlayer.setPlayWhenReady(isAutoPlay);
                }

                // Asks for audio focus now; the loop below repeats the request every 3 s while
                // playing.
                AudioFocusManagerForPip();
                // Discovery is requested so routes show up for the cast button; release and
                // releaseInternally remove this callback.
                mediaRouter.addCallback(mSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
                // The previous build's session is released before a new one is made for the new
                // player.
                if (mediaSession != null) {
                    mediaSession.release();
                }
                mediaSession = new MediaSessionCompat(context, "com.evvolin.livemidroll");

                MediaSessionConnector mediaSessionConnector = new MediaSessionConnector(mediaSession);
                // The connector maps media-session commands, such as system media controls, onto
                // this player.
                mediaSessionConnector.setPlayer(exoPlayer);
                mediaSession.setActive(true);

                if (exoPlayer.isPlaying()) {
                    isPlaying = true;
                }
                // Two more listeners are added to the new player, and they are dropped along with
                // it when it is released.
                handlePlayerEventListener(context, playerView);

                // The PlayerView's overlay frame is the view the fullscreen button resizes along
                // with the player.
                initFullScreenButton(context, playerView, playerView.getOverlayFrameLayout(), exoPlayer, channelName);
                initFullScreenDialog(context);

                // The runnable reschedules itself only while the static exoPlayer is the one built
                // here, so release paths that null or replace it stop the loop.
                final ExoPlayer loopPlayer = exoPlayer;
                final Handler audioPostHandler = new Handler();

                // Re-check audio focus every 3 seconds for as long as the player exists
                audioPostHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The focus request runs only while playing and while audioManager is set,
                        // so a paused player is left alone even though the loop keeps ticking.
                        if (exoPlayer != null && exoPlayer.isPlaying() && audioManager != null) {
                            AudioFocusManagerForPip();
                            Log.d(TAG, "audioPostHandler");
                        }

                        if (exoPlayer != null && exoPlayer == loopPlayer) {
                            audioPostHandler.postDelayed(this, 3000);
                        }
                    }
                }, 3000);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts each VODModel into a CastMediaItem with its URL, title and a MIME type taken from
     * the URL: HLS when inferContentType gives TYPE_HLS, as for a .m3u8 URL, and MP4 for anything
     * else. An exception stops the loop, and the items built so far are returned.
     */
    private ArrayList<CastMediaItem> AllMediaItems(ArrayList<VODModel> listOfVOD) {
        ArrayList<CastMediaItem> castMediaItems = new ArrayList<>();
        castMediaItems.clear();
        Log.d(TAG, "AllMediaItems sizeOfList " + sizeOfList);

        try {
            for (int i = 0; i < listOfVOD.size(); i++) {
                String VOD_MIME_TYPE = MIME_TYPE_MP4;
                if (com.google.android.exoplayer2.util.Util.inferContentType(Uri.parse(listOfVOD.get(i).getVideoUrl())) == C.TYPE_HLS) {
                    VOD_MIME_TYPE = MIME_TYPE_HLS;
                }
                castMediaItems.add(new CastMediaItem.Builder()
                        .setUri(Uri.parse(listOfVOD.get(i).getVideoUrl()))
                        .setTitle(listOfVOD.get(i).getTitle())
                        .setMimeType(VOD_MIME_TYPE)
                        .build());
                Log.d(TAG, "AllMediaItems inside " + listOfVOD.get(i).getVideoUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return castMediaItems;
    }

    /**
     * Picks a media source by URL type: HLS for TYPE_HLS, progressive with default extractors for
     * TYPE_OTHER, and an IllegalStateException for DASH or SmoothStreaming. dataSourceFactory is
     * set in initializeExoPlayer, so this works only after a build.
     */
    private MediaSource buildMediaSource(Uri uri) {

        @C.ContentType int type = com.google.android.exoplayer2.util.Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).createMediaSource(MediaItem.fromUri(uri));
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Adds VodPlayerEventListener and an anonymous state listener to the current exoPlayer; each
     * build calls this for its new player.
     */
    private void handlePlayerEventListener(Context context, PlayerView playerView) {
        exoPlayer.addListener(new VodPlayerEventListener(this, playerView, context));
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(@Player.State int playbackState) {
                String stateString = "android:pd.Player.STATE --";
                switch (playbackState) {
                    // Idle clears isPause, so the next READY logs "play".
                    case Player.STATE_IDLE:
                        isPause = false;
                        stateString += "ExoPlayer.STATE_IDLE   -";
                        break;
                    case Player.STATE_BUFFERING:
                        stateString += "ExoPlayer.STATE_BUFFERING -";
                        break;
                    // READY hides the spinner, the thumbnail and the cast banner, then schedules
                    // the mid-watch interstitial if it is still allowed.
                    case Player.STATE_READY:
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (thumbnailImageView != null) {
                            playerView.removeView(thumbnailImageView);
                        }
                        removeExtraView();

                        // Show the interstitial once playback passes the configured duration
                        try {
                            // Each READY while playInterstitial is false posts one more timer, for
                            // example after every rebuffer. The first timer that shows the ad sets
                            // mInterstitialAdBackPress to null, so the others find nothing to
                            // show.
                            if (getStreamParameters(channelName) != null && !playInterstitial) {
                                playerDuration = exoPlayer.getDuration();

                                // Example: a 60-second setting gives 60000 ms. A 300000 ms video
                                // schedules the timer, while a 45000 ms video sets
                                // playInterstitial true and never gets the ad. An unknown
                                // duration, C.TIME_UNSET, is negative and also takes the else
                                // branch.
                                if (playerDuration > (getStreamParameters(channelName).getVideoplayDurationForInterstitalInSecs() * 1000)) {
                                    Handler interstitialHandler = new Handler();

                                    // The first check runs after 30000 ms, and later checks every
                                    // 2500 ms until the position reaches the threshold.
                                    interstitialHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // If playInterstitial turned true in the meantime,
                                                // the ad shows at once when content is playing and
                                                // an ad is loaded, and the timer stops.
                                                if (playInterstitial) {
                                                    if ((exoPlayer != null && exoPlayer.isPlaying()) && mInterstitialAdBackPress != null) {
                                                        mInterstitialAdBackPress.show((Activity) context);
                                                        mInterstitialAdBackPress = null;
                                                    }
                                                    interstitialHandler.removeCallbacks(this);
                                                } else {
                                                    if (exoPlayer != null) {
                                                        playerDuration = exoPlayer.getDuration();

                                                        if (playerDuration > (getStreamParameters(channelName).getVideoplayDurationForInterstitalInSecs() * 1000)) {
                                                            // Example with a 60000 ms threshold: at 40000 ms it
                                                            // checks again 2500 ms later, and keeps doing so
                                                            // until the position is 60000 or more. Then it shows
                                                            // the ad if content is playing and an ad is loaded,
                                                            // and stops either way.
                                                            if (exoPlayer.getCurrentPosition() >= (getStreamParameters(channelName).getVideoplayDurationForInterstitalInSecs() * 1000)) {
                                                                if ((exoPlayer != null && exoPlayer.isPlaying()) && mInterstitialAdBackPress != null) {
                                                                    mInterstitialAdBackPress.show((Activity) context);
                                                                    mInterstitialAdBackPress = null;
                                                                }
                                                                interstitialHandler.removeCallbacks(this);
                                                            } else {
                                                                interstitialHandler.postDelayed(this, 2500);
                                                            }
                                                        } else {
                                                            // If the duration now falls below the threshold, the
                                                            // flag ends scheduling and this timer is not posted
                                                            // again.
                                                            playInterstitial = true;
                                                        }
                                                    }
                                                }
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }, 30000);

                                } else {
                                    playInterstitial = true;

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        stateString += "ExoPlayer.STATE_READY     -";

                        break;
                    // The end of an item (next item or replay icon) is handled by
                    // VodPlayerEventListener.
                    case Player.STATE_ENDED:
                        stateString += "ExoPlayer.STATE_ENDED     -";
                        break;
                    default:
                        stateString += "UNKNOWN_STATE             -";
                        break;
                }

                Log.d(TAG, stateString);

            }
        });
    }

    /**
     * Advances to the next list item on the current player. Callers must first test sizeOfList - 1
     * > videoPosition, because the list is indexed directly: with 3 items at index 1, 2 > 1 passes
     * and index 2 plays. The new item starts at 0 with playWhenReady true, whatever isAutoPlay
     * says.
     */
    final void playNextVideo(boolean checkPrerollAds) {
        try {
            if (getStreamParameters(channelName) != null) {
                if (!listOfVOD.isEmpty()) {
                    if (context != null) {
                        if (exoPlayer != null) {
                            videoPosition = videoPosition + 1;
                            showThumbnail(listOfVOD.get(videoPosition).getThumnailUrl());
                            Log.d(TAG, "Player.STATE_ENDED: " + Player.STATE_ENDED);
                            // The old loader is detached and released, and then prerollAdsListener
                            // builds a fresh one for the new item.
                            if (adsLoader != null) {
                                adsLoader.setPlayer(null);
                                adsLoader.release();
                            }
                            prerollAdsListener(exoPlayer, context, channelName);
                            adsLoader.setPlayer(exoPlayer);
                            String prerollAdTag = getStreamParameters(channelName).getVodPrerollAdtag();
                            // The end-of-item path passes false and playNextFromOutside passes
                            // true, so only items that the host advances get a preroll.
                            if (checkPrerollAds && prerollAdTag != null && !prerollAdTag.isEmpty()) {
                                mediaItem = new MediaItem.Builder()
                                        .setUri(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()))
                                        .setAdTagUri(Uri.parse(prerollAdTag))
                                        .build();
                            } else {
                                mediaItem = new MediaItem.Builder()
                                        .setUri(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()))
                                        .build();
                            }
                            exoPlayer.setMediaItem(mediaItem);
                            exoPlayer.prepare();
                            // The new item starts from 0; currPos plays no part here.
                            exoPlayer.seekTo(0);
                            exoPlayer.setPlayWhenReady(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new ImaAdsLoader into the adsLoader field without attaching a player, so callers
     * call setPlayer next. The listeners capture player and channelname as passed, so a loader
     * built for one player keeps acting on that player.
     */
    private void prerollAdsListener(ExoPlayer player, Context context, String channelname) {
        try {
            Log.d(TAG, "inside prerollAdsListener");
            adsLoader = new ImaAdsLoader.Builder(/* context= */ context)
                    .setAdErrorListener(new AdErrorEvent.AdErrorListener() {
                        @Override
                        public void onAdError(AdErrorEvent event) {
                            try {
                                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelname + " - VOD", "adError", "", 1);

                                Log.d(TAG, "Preroll Ad Error Event: " + event.getError().getErrorCode());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setAdEventListener(new AdEvent.AdEventListener() {
                        @Override
                        public void onAdEvent(AdEvent event) {
                            try {
                                Log.d(TAG, "Preroll AdEvent: " + event.getType().toString());

                                switch (event.getType()) {
                                    case AD_BUFFERING:
                                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelname + " - VOD", "adBuffering", "", 1);
                                        break;
                                    // When an ad starts, the thumbnail and spinner are removed so
                                    // the ad is visible, and the host callback receives the Ad.
                                    case STARTED:
                                        if (getExoPlayerCallBack() != null) {
                                            getExoPlayerCallBack().onPreRollAdStarted(event.getAd());
                                        }
                                        removeExtraView();
                                        Log.d(TAG, "PREROLL ADSTARTED");
                                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelname + " - VOD", "adImpression", "", 1);
                                        break;
                                    case LOG:
                                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelname + " - VOD", "adLog", "", 1);
                                        // LOG events are counted, and their ad data map is written
                                        // to the log.
                                        Log.d(TAG, "Preroll log error msg:" + event.getAdData().toString());
                                        break;
                                    case COMPLETED:
                                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelname + " - VOD", "adComplete", "", 1);
                                        if (getExoPlayerCallBack() != null) {
                                            getExoPlayerCallBack().onPreRollAdCompleted();
                                        }
                                        break;
                                    case SKIPPED:
                                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelname + " - VOD", "adsKIP", "", 1);
                                        break;
                                    // An ad click pauses the captured player; a TAPPED event below
                                    // resumes it if it is paused.
                                    case CLICKED:
                                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelname + " - VOD", "adClick", "", 1);
                                        try {
                                            Log.d(TAG, "CLICKED");

                                            if (player != null) {
                                                player.setPlayWhenReady(false);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case PAUSED:
                                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelname + " - VOD", "adPaused", "", 1);
                                        break;
                                    case RESUMED:
                                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelname + " - VOD", "adResumed", "", 1);
                                        break;
                                    case TAPPED:
                                        try {
                                            // Resumes only when the player is not already playing.
                                            if (player != null && !player.isPlaying()) {
                                                player.setPlayWhenReady(true);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, @Player.DiscontinuityReason int reason) {

    }


    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    /**
     * Reads the field at call time, so it returns the loader that prerollAdsListener built most
     * recently.
     */
    private AdsLoader provideAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        // The same ads loader is handed out for every media item
        return adsLoader;
    }

    /**
     * Leaves fullscreen. It rotates back to portrait only when the activity is in landscape, and
     * swaps the ad containers only when a callback is registered. It then restores the view sizes,
     * system UI, action bar, icon and window flag. A null this.playerView is replaced by the
     * argument.
     */
    public void closeFullScreenMode(Context context, PlayerView playerView, FrameLayout frameLayout) {
        try {
            Log.d(TAG, "inside closeFullscreenDialog");

            Activity mActivity = (Activity) context;
            if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                // This block sits inside the callback check, so without a host callback the ad
                // containers keep their landscape visibility.
                if (getExoPlayerCallBack() != null) {
                    getExoPlayerCallBack().onPortrait();

                    if (this.playerView == null) {
                        this.playerView = playerView;
                    }
                    if (mAdViewLandscape != null) {
                        this.playerView.setPadding(0, 0, 0, 0);
                        mAdViewLandscape.setVisibility(View.GONE);
                    }
                    if (mAdViewBottom != null) {
                        mAdViewBottom.setVisibility(View.VISIBLE);
                    }
                    if (mAdViewTop != null) {
                        mAdViewTop.setVisibility(View.VISIBLE);
                    }

                }
            }
            if (this.playerView == null) {
                this.playerView = playerView;
            }

            Util.setPlayerHeightWidth169RatioFullWidth(this.playerView);
            Util.setPlayerHeightWidth169RatioFullWidth(frameLayout);

            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (mActivity.getActionBar() != null)
                mActivity.getActionBar().show();

            mExoPlayerFullscreen = false;
            if (mFullScreenIcon != null)
                mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_evvolin_fullscreen));
            setFullscreen(false, mActivity);
        } catch (Exception e) {
            Log.d(TAG, "Exception in closeFullscreenDialog with message: " + e.getMessage());
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    /**
     * Replays the current item by stepping videoPosition back one and letting playNextVideo step
     * it forward again. Example with 3 items at index 2: the index becomes 1, the test 2 > 1
     * passes, and index 2 plays again without a preroll. With a single item, 0 becomes -1 and 0 >
     * -1 replays index 0.
     */
    private void replayVideo(View view) {
        try {

            if (getExoPlayerCallBack() != null) {
                getExoPlayerCallBack().onReplay();
            }

            playerView.removeView(replayImageView);
            videoPosition--;

            if (sizeOfList - 1 > videoPosition) {
                playNextVideo(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cast play button: shows the pause button, hides the play button and tells the cast receiver
     * to play.
     */
    private void resumeCastPlayback(View view) {
        exoPauseCast.setVisibility(View.VISIBLE);
        exoPlayCast.setVisibility(View.GONE);
        vodCastPlayer.setPlayWhenReady(true);
    }

    /**
     * Counterpart of resumeCastPlayback that pauses the receiver and shows the play button.
     */
    private void pauseCastPlayback(View view) {
        exoPauseCast.setVisibility(View.GONE);
        exoPlayCast.setVisibility(View.VISIBLE);
        vodCastPlayer.setPlayWhenReady(false);
    }

    /**
     * Clears the overlays on top of the video: it removes the thumbnail, hides the newest spinner
     * and removes the cast banner. The banner field is set to null so that onCastSessionAvailable
     * builds a new one next time. Spinner wrappers stay in playerView and are only hidden.
     */
    final void removeExtraView() {
        Log.d(TAG, "removeExtraView");
        try {
            if (thumbnailImageView != null) {
                playerView.removeView(thumbnailImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        try {
            if (dynamicCastingTextView != null) {
                playerView.removeView(dynamicCastingTextView);
                dynamicCastingTextView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Stores the host's top ad container; openFullscreenDialog hides it and closeFullScreenMode
     * shows it again.
     */
    public void getTopAdView(RelativeLayout relativeLayout) {
        mAdViewTop = relativeLayout;
    }

    /**
     * Stores the host's bottom ad container, which is toggled the same way as the top one.
     */
    public void getBottomAdView(RelativeLayout relativeLayout) {
        mAdViewBottom = relativeLayout;
    }

    /**
     * Stores the host's landscape ad container. While it is set, fullscreen uses 86 percent of the
     * device height, and closing fullscreen clears playerView's padding.
     */
    public void getLandscapeAdView(RelativeLayout relativeLayout) {
        mAdViewLandscape = relativeLayout;
    }

    private void initFullScreenDialog(Context context) {
        try {
            Log.d(TAG, "inside initFullScreenDialog");
            FrameLayout frameLayout = new FrameLayout(context);

            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.TOP);
            frameLayout.setLayoutParams(frameLayoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wires the custom controller found under R.id.custom_controller: it hides the cast buttons,
     * shows seek and timeline views, and sets up the fullscreen toggle, the quality button and the
     * cast route button. If any of these views is missing, the call throws, the remaining steps
     * are skipped, and the exception goes to the host callback.
     */
    private void initFullScreenButton(Context context, PlayerView controlView, FrameLayout frameLayout, ExoPlayer player, String channel) {
        try {

            Log.d(TAG, "inside initFullScreenButton: " + playerView);
            RelativeLayout view = playerView.findViewById(R.id.custom_controller);
            mFullScreenIcon = view.findViewById(R.id.exo_fullscreen_icon);
            mPlayPauseLayout = view.findViewById(R.id.playPause);

            exoPlayCast = view.findViewById(R.id.play_cast);
            exoPlayCast.setVisibility(View.GONE);
            exoPauseCast = view.findViewById(R.id.pause_cast);
            exoPauseCast.setVisibility(View.GONE);
            ImageButton prev = view.findViewById(R.id.exo_rew);
            prev.setVisibility(View.VISIBLE);
            ImageButton next = view.findViewById(R.id.exo_ffwd);
            next.setVisibility(View.VISIBLE);

            exo_duration = view.findViewById(R.id.exo_duration);
            exo_progress = view.findViewById(R.id.exo_progress);
            exo_position = view.findViewById(R.id.exo_position);
            mFullScreenButton = view.findViewById(R.id.exo_fullscreen_frameLayout);

            exo_duration.setVisibility(View.VISIBLE);
            exo_progress.setVisibility(View.VISIBLE);
            exo_position.setVisibility(View.VISIBLE);


            // Controls stay visible during ads, hide 3000 ms after the last interaction and hide
            // when the view is tapped.
            controlView.setControllerHideDuringAds(false);
            controlView.setControllerShowTimeoutMs(3000);
            controlView.setControllerHideOnTouch(true);


            mFullScreenButton.setOnClickListener(view1 -> {
                try {
                    if (mExoPlayerFullscreen) {
                        closeFullScreenMode(context, controlView, frameLayout);
                    } else {
                        // The player captured at build time gates only opening; closing works even
                        // after that player is gone.
                        if (player != null)
                            openFullscreenDialog(context, frameLayout);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            mStreamQualityIcon = view.findViewById(R.id.stream_quality_icon);
            // The quality button shows only when the channel enables settings, and
            // updateButtonVisibility enables it only when the track dialog would have content.
            if (getStreamParameters(channel) != null && getStreamParameters(channel).getEnableSettings()) {
                mStreamQualityIcon.setVisibility(View.VISIBLE);
            } else {
                mStreamQualityIcon.setVisibility(View.GONE);
            }

            updateButtonVisibility();
            mStreamQualityIcon.setOnClickListener(view1 -> setVideoQualitySelector());

            view.setElevation(48);
            // A null mExoCastIcon marks casting as disabled; the cast callbacks and the READY
            // handler check it before touching the button.
            if (getStreamParameters(channel) != null && getStreamParameters(channel).getEnableCastPlayer()) {
                mExoCastIcon = view.findViewById(R.id.exo_cast_icon);
                mExoCastIcon.setVisibility(View.VISIBLE);
                mExoCastIcon.setRouteSelector(mSelector);
            } else {
                mExoCastIcon = null;
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception in initFullScreenButton with message: " + e.getMessage());
            setErrorCallBack(e);
            e.printStackTrace();
        }

    }

    /**
     * Config-load target for the first constructor. The channel may still be missing after the
     * load, and then no player is built.
     */
    private void startExoPlayerAfterConfig() {
        Log.d(TAG, "call initializeExoPlayer");
        if (getStreamParameters(channelName) != null) {
            initializeExoPlayer(true);
        }
    }

    /**
     * Public static entry that starts the build for the given manager once config is loaded.
     */
    public static void initializeAfterConfigLoad(VODPlayerManager manager) {
        manager.startExoPlayerAfterConfig();
    }

    /**
     * Same body as startExoPlayerAfterConfig; the constructor that takes autoPlay registers it.
     */
    private void relaunchExoPlayer() {
        Log.d(TAG, "call initializeExoPlayer");
        if (getStreamParameters(channelName) != null) {
            initializeExoPlayer(true);
        }
    }

    /**
     * Same body again; registered by the constructor taking disableAds and autoPlay.
     */
    private void restartExoPlayer() {
        Log.d(TAG, "call initializeExoPlayer");
        if (getStreamParameters(channelName) != null) {
            initializeExoPlayer(true);
        }
    }

    /**
     * Same body again; registered by the constructor taking disableAds, autoPlay and a preroll
     * tag.
     */
    private void reloadExoPlayer() {
        Log.d(TAG, "call initializeExoPlayer");
        if (getStreamParameters(channelName) != null) {
            initializeExoPlayer(true);
        }
    }

    /**
     * Same body again; registered by the constructor that takes only a preroll tag.
     */
    private void startExoPlayerOnSetup() {
        Log.d(TAG, "call initializeExoPlayer");
        if (getStreamParameters(channelName) != null) {
            initializeExoPlayer(true);
        }
    }

    /**
     * Same body again; registered by the constructor taking disableAds and a preroll tag.
     */
    private void loadExoPlayerAfterConfig() {
        Log.d(TAG, "call initializeExoPlayer");
        if (getStreamParameters(channelName) != null) {
            initializeExoPlayer(true);
        }
    }

    /**
     * Enters fullscreen. It asks for landscape when in portrait, swaps the ad containers if a
     * callback is registered, and stretches playerView and frameLayout to full width and to the
     * device height. It then hides the system bars and the action bar and sets the window
     * fullscreen flag.
     */
    private void openFullscreenDialog(Context context, FrameLayout frameLayout) {
        try {
            Log.d(TAG, "inside openFullscreenDialog");
            Activity activity = (Activity) context;
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (getExoPlayerCallBack() != null) {
                    getExoPlayerCallBack().onLandScape();

                    if (mAdViewLandscape != null) {
                        mAdViewLandscape.setVisibility(View.VISIBLE);
                    }
                    if (mAdViewBottom != null) {
                        mAdViewBottom.setVisibility(View.GONE);
                    }
                    if (mAdViewTop != null) {
                        mAdViewTop.setVisibility(View.GONE);
                    }
                }
            }

            FrameLayout.LayoutParams layoutParams = null;
            if (playerView != null) {
                // The cast means playerView must sit in a FrameLayout parent; any other parent
                // throws, and the exception goes to setErrorCallBack.
                layoutParams = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (mAdViewLandscape != null) {
                    // Example: a device height of 2400 px gives (int)(2400 * 0.86) = 2064 px when
                    // a landscape ad container exists; without one, the full 2400 px is used.
                    layoutParams.height = (int) (getDeviceHeight(activity) * 0.86);
                } else {
                    layoutParams.height = getDeviceHeight(activity);
                }
                playerView.setLayoutParams(layoutParams);

            }

            if (frameLayout != null) {
                layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (mAdViewLandscape != null) {
                    layoutParams.height = (int) (getDeviceHeight(activity) * 0.86);
                } else {
                    layoutParams.height = getDeviceHeight(activity);
                }
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.setVisibility(View.VISIBLE);
            }

            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );

            if (activity.getActionBar() != null)
                activity.getActionBar().hide();

            Log.d(TAG, "mFullScreenIcon: " + mFullScreenIcon);
            if (mFullScreenIcon != null)
                mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_evvolin_fullscreen_exit));
            mExoPlayerFullscreen = true;
            setFullscreen(true, activity);
        } catch (Exception e) {
            Log.d(TAG, "Exception in openFullscreenDialog with message: " + e.getMessage());
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    /**
     * Puts a tappable replay image over the player after the last item ends, first removing any
     * earlier one. The drawable is looked up by resource name at run time, and a tap calls
     * replayVideo.
     */
    final void showReplayIcon() {
        try {
            if (context != null) {
                if (replayImageView != null) {
                    playerView.removeView(replayImageView);
                }
                replayImageView = new ImageView(context);
                LinearLayout.LayoutParams fr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                replayImageView.setLayoutParams(fr);
                // The gravity and margins change the params object already set on the view, so
                // they take effect at the next layout.
                fr.gravity = Gravity.CENTER;
                fr.setMargins(36, 36, 36, 36);
                replayImageView.setScaleType(ImageView.ScaleType.CENTER);
                playerView.addView(replayImageView);

                // getIdentifier searches the host app's package, so the replay drawable must be
                // among the app's resources.
                Glide.with(context).load(context.getResources().getIdentifier("ic_evvolin_replay", "drawable", context.getPackageName())).into(replayImageView);

                replayImageView.setOnClickListener(this::replayVideo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showPlayerController(View view) {
        playerView.showController();
    }

    /**
     * Clears the overlays and adds a new, centered, 144 by 144 px indeterminate spinner in its own
     * RelativeLayout over the player. The constructors call it, and so does every STATE_BUFFERING;
     * progressBar then points at the new spinner.
     */
    final void showLoading() {
        Log.d(TAG, "showLoading");
        try {
            removeExtraView();
            if ((context != null)) {
                RelativeLayout.LayoutParams p;
                RelativeLayout rl = new RelativeLayout(context);
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                progressBar.setIndeterminate(true);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setElevation(48);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
                progressBar.setPadding(4, 4, 4, 4);

                p = new RelativeLayout.LayoutParams(144, 144);
                p.addRule(RelativeLayout.CENTER_IN_PARENT);
                rl.addView(progressBar, p);

                playerView.addView(rl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a full-size black error view with white centered text over the player and hides the
     * spinner. A new view is made on each call. The text is chosen by message, the channel config
     * and isInternetAvailable, as in the branches below.
     */
    final void showError(Context context, PlayerView playerView, String message) {
        Log.d(TAG, "inside showError");

        if (context != null) {
            try {
                errorTextView = new TextView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                errorTextView.setLayoutParams(lp);
                errorTextView.setPadding(4, 4, 4, 4);
                errorTextView.setBackgroundColor(Color.BLACK);
                errorTextView.setTextColor(Color.WHITE);
                errorTextView.setGravity(Gravity.CENTER);
                if (errorTextView != null) {
                    // An empty message takes the channel's network or player error text; without
                    // channel config, fixed English text is used; a non-empty message is shown as
                    // given.
                    if (message.isEmpty() && getStreamParameters(channelName) != null) {
                        if (!isInternetAvailable) {
                            errorTextView.setText(getStreamParameters(channelName).getNetworkErrorMessage());
                        } else {
                            errorTextView.setText(getStreamParameters(channelName).getPlayerErrorMessage());
                        }

                    } else if (message.isEmpty() && getStreamParameters(channelName) == null) {
                        if (!isInternetAvailable) {
                            errorTextView.setText("Check Internet Connection!!");
                        } else {
                            errorTextView.setText("Some issue occurs!! Please try again");
                        }
                    } else {
                        errorTextView.setText(message);
                    }
                }
                playerView.addView(errorTextView);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // A tap while online clears the build guard and rebuilds without a preroll; while
                // offline it only shows a toast.
                errorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (isInternetAvailable) {
                                removeExtraView();
                                isAlreadyInitialized = false;
                                initializeExoPlayer(false);
                                errorTextView.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(context, "Check Network Connection!!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {}

    public void onAudioSessionIdChanged(int audioSessionId) {}

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {}

    @Override
    public void onCues(CueGroup cueGroup) {}

    @Override
    @Deprecated
    public void onCues(List<Cue> cues) {}

    public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {}

    public void onDeviceVolumeChanged(int volume, boolean muted) {}

    @Override
    public void onEvents(Player player, Player.Events events) {}

    @Override
    public void onIsLoadingChanged(boolean isLoading) {}

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {}

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, @Player.MediaItemTransitionReason int reason) {}

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    @Override
    public void onMetadata(Metadata metadata) {}

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, @Player.PlayWhenReadyChangeReason int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    public void onPlaybackSuppressionReasonChanged(@Player.PlaybackSuppressionReason int playbackSuppressionReason) {}

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {}

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, @Player.State int playbackState) {}

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {}

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    @Override
    public void onSurfaceSizeChanged(int width, int height) {}

    @Override
    public void onTimelineChanged(Timeline timeline, @Player.TimelineChangeReason int reason) {}

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

    @Override
    public void onTracksChanged(Tracks tracks) {}

    @Override
    public void onVolumeChanged(float volume) {}


    /**
     * Set true in initializeExoPlayer when the new player is already playing; release,
     * releaseInternally and a reported content pause set it false.
     */
    boolean isPlaying;


    /**
     * Copies the selector's current parameters into trackSelectorParameters; releaseInternally
     * calls it before the player is released.
     */
    private void updateTrackSelectorParameters() {
        try {
            if (trackSelector != null) {
                trackSelectorParameters = trackSelector.getParameters();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Host callback; every use goes through getExoPlayerCallBack and a null check.
     */
    private VodExoPlayerCallBack vodExoPlayerCallBack;

    /**
     * May be set before or after the build; the next event reads the new value.
     */
    public void setExoPlayerCallBack(VodExoPlayerCallBack exoPlayerCallBack) {
        this.vodExoPlayerCallBack = exoPlayerCallBack;
    }

    /**
     * Pauses playback while the phone is in a call, in communication mode or ringing. It then
     * requests exclusive transient focus on STREAM_MUSIC with the same listener on each call. This
     * runs at setup, on resume and every 3 s while playing.
     */
    private void AudioFocusManagerForPip() {
        try {
            if (context != null) {
                // Fetched again on each call, because pausePlayer sets the field to null outside
                // picture-in-picture; a non-null field means focus was requested since then.
                audioManager = (AudioManager) (context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
                if (audioManager != null) {
                    // Pause while a call or ringtone is active
                    int mode = audioManager.getMode();
                    // pausePlayer also sets playerIsPaused, so a pause for a call lasts until
                    // resumePlayer runs, for example on a focus gain.
                    if (AudioManager.MODE_IN_CALL == mode) {
                        if (exoPlayer != null) {
                            pausePlayer();
                        }
                    } else if (AudioManager.MODE_IN_COMMUNICATION == mode) {
                        if (exoPlayer != null) {
                            pausePlayer();
                        }
                    } else if (AudioManager.MODE_RINGTONE == mode) {
                        if (exoPlayer != null) {
                            pausePlayer();
                        }
                    }

                    if (audioManager != null) {
                        // Created once, so later requests and every abandon call pass the same
                        // listener.
                        if (audioRequestFocus == null) {
                        audioRequestFocus = new AudioManager.OnAudioFocusChangeListener() {
                            @Override
                            public void onAudioFocusChange(int focusChange) {
                                try {
                                    switch (focusChange) {
                                        // A focus gain resumes through resumePlayer, which asks
                                        // for focus again through this method.
                                        case AudioManager.AUDIOFOCUS_GAIN:
                                            Log.d(TAG, "AUDIOFOCUS_GAIN");
                                            if (exoPlayer != null) {
                                                resumePlayer();
                                            }
                                            // audioRequestFocus holds this listener, which
                                            // pausePlayer and release use to abandon focus.
                                            audioRequestFocus = this;
                                            break;

                                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                                            audioRequestFocus = this;
                                            break;

                                        // A duckable loss is handled as a full pause here.
                                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                                            audioRequestFocus = this;
                                            if (exoPlayer != null) {
                                                pausePlayer();
                                            }
                                            break;
                                        // A permanent loss gives up focus and pauses; focus is
                                        // requested again on the next resumePlayer call.
                                        case AudioManager.AUDIOFOCUS_LOSS:
                                            Log.d(TAG, "AUDIOFOCUS_LOSS");
                                            if (audioManager != null) {
                                                audioManager.abandonAudioFocus(this);
                                            }
                                            audioRequestFocus = this;
                                            if (exoPlayer != null) {
                                                pausePlayer();
                                            }
                                            break;

                                        default:
                                            Log.d(TAG, "default");
                                            audioRequestFocus = this;
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        };
                        }
                        // The request result is not read, so the playback state changes only
                        // through the focus callbacks above and the mode checks.
                        audioManager.requestAudioFocus(audioRequestFocus, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the host's picture-in-picture state. While it is true, pausePlayer keeps audio focus
     * and release() skips the exit interstitial.
     */
    public void PlayerInPipMode(boolean inPipMode) {
        try {
            isInPIPMode = inPipMode;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches to a new list. It tears down the current player, adopts newVODList and restarts at
     * index 0 and position 0. It clears the replay, error and overlay views, then builds with
     * preroll, or shows the error view for an empty list.
     */
    public void changeWithNewVOD(String channelName, ArrayList<VODModel> newVODList, boolean playInterstitial) {
        try {
            if (context != null && playerView != null) {

                resetOnCasting();
                // True stops new interstitial timers from being posted on READY for this list; a
                // timer still pending from before sees the flag and shows a loaded ad on its next
                // run if content is playing.
                this.playInterstitial = playInterstitial;
                this.channelName = channelName;
                // This clears the list object that was handed in earlier, which is the caller's
                // own ArrayList. If newVODList is that same object, it is kept as it is.
                if (listOfVOD != null && listOfVOD != newVODList && !listOfVOD.isEmpty()) {
                    listOfVOD.clear();
                }
                listOfVOD = newVODList;
                // A null newVODList throws here, after listOfVOD has already been set to it, and
                // the catch ends the switch.
                sizeOfList = newVODList.size();
                videoPosition = 0;
                currPos = 0;

                Log.d(TAG, "startWithNewChannel " + playerView);
                try {
                    if (replayImageView != null) {
                        playerView.removeView(replayImageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (errorTextView != null) {
                    errorTextView.setVisibility(View.GONE);
                }
                removeExtraView();
                // Example: an empty new list sets sizeOfList to 0, and the error view shows the
                // channel's player or network message, chosen by the connection state.
                if (sizeOfList != 0) {
                    isAlreadyInitialized = false;
                    initializeExoPlayer(true);
                } else {
                    showError(context, playerView, "");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records the chosen remote-playback route in the static mRoute. On unselect it releases
     * remotePlaybackClient when one exists, and stores the unselected route.
     */
    private final MediaRouter.Callback mediaRouterCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            Log.d(TAG, "onRouteSelected: route=" + route);
            try {
                if (route.supportsControlCategory(
                        MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
                    mRoute = route;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
            Log.d(TAG, "onRouteUnselected: route=" + route);
            try {
                if (route.supportsControlCategory(
                        MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
                    // The client is released only while a route was recorded and a client exists.
                    if (mRoute != null && remotePlaybackClient != null) {
                        remotePlaybackClient.release();
                        remotePlaybackClient = null;
                    }
                    mRoute = route;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only shows the cast button: any state other than NO_DEVICES_AVAILABLE makes it visible, and
     * nothing here hides it again.
     */
    private void updateCastIconVisibility(int cast_state) {
        if (cast_state != CastState.NO_DEVICES_AVAILABLE) {
            if (mExoCastIcon != null)
                mExoCastIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands playback to the cast receiver, once per session. It sets up the cast button and its
     * state listener, loads the current item on vodCastPlayer and shows a banner with the device
     * name. It swaps the local controls for cast play and pause, hides fullscreen, quality and
     * timeline, then tears down the local player and tells the host.
     */
    @Override
    public void onCastSessionAvailable() {
        try {
            if (!onCastSessionAvailableCalled) {
                onCastSessionAvailableCalled = true;
                onCastSessionUnAvailableCalled = false;
                playerView.setUseController(true);
                playerView.showController();

                if (mExoCastIcon != null && mCastContext != null) {
                    CastButtonFactory.setUpMediaRouteButton(context, mExoCastIcon);
                    if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE)
                        mExoCastIcon.setVisibility(View.VISIBLE);
                    mCastContext.removeCastStateListener(castIconStateListener);
                    mCastContext.addCastStateListener(castIconStateListener);
                    mExoCastIcon.setOnClickListener(view1 -> EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "castClicked", "", 1));
                }


                // Only the item at videoPosition is sent, so the receiver holds a one-item queue.
                // Example: an .m3u8 URL is sent as application/x-mpegURL, and any other URL as
                // video/mp4.
                CastPlayer player = vodCastPlayer;
                player.setMediaItem(new MediaItem.Builder()
                                .setUri(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()))
                                .setMimeType(com.google.android.exoplayer2.util.Util.inferContentType(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl())) == C.TYPE_HLS ? MIME_TYPE_HLS : MIME_TYPE_MP4)
                        .build());

                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "castPlay", "", 1);

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                // Banner naming the cast device
                if (dynamicCastingTextView == null) {
                    dynamicCastingTextView = new TextView(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72);
                    dynamicCastingTextView.setLayoutParams(lp);
                    dynamicCastingTextView.setPadding(4, 4, 4, 4 );
                    dynamicCastingTextView.setBackgroundColor(0xFF000000);
                    dynamicCastingTextView.setTextColor(0xFFFFFFFF);
                    dynamicCastingTextView.setGravity(Gravity.CENTER);

                    if (mCastContext != null) {
                        // Read again here, because the session may have started after the build
                        // last read it.
                        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
                    }

                    // When no session object is found, generic text stands in for the device name.
                    dynamicCastingTextView.setText("Playing on " + (mCastSession != null ? mCastSession.getCastDevice().getFriendlyName() : "the cast device"));

                    playerView.addView(dynamicCastingTextView);
                }

                if (playerView.isControllerVisible()) {
                    playerView.showController();
                }

                // The local play/pause layout is hidden, and the cast buttons start in the playing
                // state.
                mPlayPauseLayout.setVisibility(View.GONE);
                exoPauseCast.setVisibility(View.VISIBLE);
                exoPlayCast.setVisibility(View.GONE);


                exoPlayCast.setOnClickListener(this::resumeCastPlayback);

                exoPauseCast.setOnClickListener(this::pauseCastPlayback);


                // Tapping the banner brings the controller back.
                dynamicCastingTextView.setOnClickListener(this::showPlayerController);

                mFullScreenButton.setVisibility(View.GONE);
                mStreamQualityIcon.setVisibility(View.GONE);

                exo_duration.setVisibility(View.INVISIBLE);
                exo_progress.setVisibility(View.INVISIBLE);
                exo_position.setVisibility(View.INVISIBLE);

                // The local player is released only after the cast item is set, and
                // isAlreadyInitialized is cleared so that the session end can rebuild.
                resetOnCasting();
                if (getExoPlayerCallBack() != null) {
                    getExoPlayerCallBack().onCastingStarted();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns playback to the device, once per session end. It restores the local controls and
     * timeline, takes the cast position, rebuilds the player without preroll, re-applies a host
     * pause and tells the host. It runs only while context is set, so after release() it does
     * nothing.
     */
    @Override
    public void onCastSessionUnavailable() {
        try {
            if (context != null) {
                if (!onCastSessionUnAvailableCalled) {
                    mPlayPauseLayout.setVisibility(View.VISIBLE);
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "castPlayEnd", "", 1);

                    mFullScreenButton.setVisibility(View.VISIBLE);
                    if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getEnableSettings()) {
                        mStreamQualityIcon.setVisibility(View.VISIBLE);
                    } else {
                        mStreamQualityIcon.setVisibility(View.GONE);
                    }

                    exo_duration.setVisibility(View.VISIBLE);
                    exo_progress.setVisibility(View.VISIBLE);
                    exo_position.setVisibility(View.VISIBLE);

                    // The cast player holds only the current item, at index 0, so its index is an
                    // offset from videoPosition. A position of 45000 ms becomes currPos 45000, and
                    // the rebuilt player seeks there.
                    if (vodCastPlayer.getCurrentPosition() != 0) {
                        videoPosition += vodCastPlayer.getCurrentWindowIndex();
                        currPos = vodCastPlayer.getCurrentPosition();
                    }

                    removeExtraView();
                    isAlreadyInitialized = false;
                    initializeExoPlayer(false);

                    // initializeExoPlayer already keeps a paused player paused; pausePlayer also
                    // hides the controller, stops network monitoring and, outside
                    // picture-in-picture, abandons audio focus.
                    if (playerIsPaused) {
                        pausePlayer();
                    }
                    onCastSessionUnAvailableCalled = true;
                    onCastSessionAvailableCalled = false;

                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onCastingEnded();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Enables the quality button only while a player exists and
     * TrackSelectionDialog.willHaveContent reports tracks for the selector. It runs at setup and
     * at the end of every state change.
     */
    final void updateButtonVisibility() {
        try {
            if (mStreamQualityIcon != null) {
                mStreamQualityIcon.setEnabled(exoPlayer != null && TrackSelectionDialog.willHaveContent(trackSelector));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the track dialog for the current player, one at a time: the flag is set before showing
     * and cleared by the dismiss listener. context must be a FragmentActivity to supply the
     * fragment manager.
     */
    private void setVideoQualitySelector() {
        try {
            Log.d(TAG, "inside setVideoQualitySelector");
            if (!isShowingTrackSelectionDialog
                    && TrackSelectionDialog.willHaveContent(trackSelector)) {
                isShowingTrackSelectionDialog = true;
                TrackSelectionDialogNew trackSelectionDialog =
                        TrackSelectionDialogNew.createForPlayer(
                                exoPlayer,
                                /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                trackSelectionDialog.show(((FragmentActivity) context).getSupportFragmentManager(), /* tag= */ null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getPlayerDuration() {

    }


    /**
     * Reads the system display metrics from Resources.getSystem(), which describe the whole
     * display rather than the activity window.
     */
    private int getDeviceHeight(Activity mActivity) {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Lets the host report an orientation change: landscape opens fullscreen and portrait closes
     * it, both using the PlayerView's overlay frame.
     */
    public void isInLandscape(boolean isLandscape, boolean isFullscreenEnabled) {
        try {
            if (playerView != null) {
                if (context != null) {
                    if (isFullscreenEnabled) {
                        if (isLandscape) {
                            openFullscreenDialog(context, playerView.getOverlayFrameLayout());
                        } else {
                            closeFullScreenMode(context, playerView, playerView.getOverlayFrameLayout());
                        }
                    } else {
                        if (isLandscape) {
                            openFullscreenDialog(context, playerView.getOverlayFrameLayout());
                        } else {
                            closeFullScreenMode(context, playerView, playerView.getOverlayFrameLayout());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the image at the given URL over the player, scaled to fit, with a new spinner above
     * it; STATE_READY or removeExtraView removes the image. A null or empty URL shows neither the
     * image nor a spinner.
     */
    private void showThumbnail(String videoUrl) {
        Log.d(TAG, "showThumbnail");
        if (videoUrl != null) {
            try {
                if (!videoUrl.isEmpty() && (context != null)) {
                    try {
                        // Older overlays are cleared first, so only one thumbnail is attached at a
                        // time.
                        removeExtraView();
                        thumbnailImageView = new ImageView(context);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                        thumbnailImageView.setLayoutParams(lp);
                        lp.gravity = Gravity.CENTER_VERTICAL;
                        lp.weight = 1f;
                        thumbnailImageView.setPadding(0, 0, 0, 0);
                        thumbnailImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        playerView.addView(thumbnailImageView);

                        if (context != null) {
                            Glide.with(context).load(videoUrl).into(thumbnailImageView);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RelativeLayout.LayoutParams p;
                    RelativeLayout rl = new RelativeLayout(context);

                    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                    progressBar.setIndeterminate(true);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setElevation(48);
                    progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
                    progressBar.setPadding(4, 4, 4, 4);

                    p = new RelativeLayout.LayoutParams(144, 144);
                    p.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rl.addView(progressBar, p);
                    playerView.addView(rl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stops and releases the player and its ads loader and clears the build guard. Audio focus,
     * the media session, the router callback and the cast player are left as they are. It does
     * nothing when no player exists, and it runs on network loss, list change and cast start.
     */
    private void resetOnCasting() {
        try {
            Log.d(TAG, "inside reset");
            if (exoPlayer != null) {
                Log.d(TAG, "inside reset not null");

                if (adsLoader != null) {
                    adsLoader.release();
                }
                exoPlayer.stop();
                exoPlayer.release();
                isAlreadyInitialized = false;
                exoPlayer = null;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the exception to the host callback, or prints it when no callback is registered.
     */
    private void setErrorCallBack(Exception e) {

        if (getExoPlayerCallBack() != null) {
            getExoPlayerCallBack().onError(e);
        } else {
            e.printStackTrace();
        }
    }

    /**
     * On API 26 and later, reports whether the picture-in-picture app op is MODE_ALLOWED for this
     * uid and packageName; below 26 it reports true. Any exception gives false.
     */
    public Boolean hasPIPModePermission(Context context, String packageName) {
        boolean result = false;
        try {
            final int sdkInt = Build.VERSION.SDK_INT;
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = 0;
            if (sdkInt >= Build.VERSION_CODES.O) {
                mode = appOpsMgr.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), packageName);
                return mode == AppOpsManager.MODE_ALLOWED;

            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Lets the host end the current item: it reports the end, then plays the next item with a
     * preroll when one remains, or shows the replay icon after the last. Example: 4 items at index
     * 3 give 3 > 3 false, so the replay icon shows.
     */
    public void playNextFromOutside() {
        try {

            if (getExoPlayerCallBack() != null) {
                getExoPlayerCallBack().onCurrentVideoEnds();
            }
            if (context != null && playerView != null) {
                if (sizeOfList - 1 > videoPosition) {
                    playNextVideo(true);
                } else {
                    removeExtraView();
                    showReplayIcon();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the player without releasing it and removes the replay and overlay views; it returns
     * false when no player exists or stopping throws. The build guard stays set, and
     * resumePlayer's prepare() brings the stopped player back.
     */
    public boolean resetPlayer(){
        try {
            if(exoPlayer == null){
                return false;
            }else {
                exoPlayer.stop();
                if (replayImageView != null) {
                    playerView.removeView(replayImageView);
                }
                removeExtraView();
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Records the pause first, so a player built later starts paused even when none exists now. It
     * then hides the controller and stops playback and network monitoring. Outside
     * picture-in-picture it also gives up audio focus and clears audioManager, which keeps the
     * 3-second loop from asking again.
     */
    public void pausePlayer() {
        try {
            playerIsPaused = true;
            if (context != null && playerView != null && exoPlayer != null) {
                playerView.hideController();
                exoPlayer.setPlayWhenReady(false);
                EvvolinNetworkManager.from(context).stop();

                if (audioManager != null && !isInPIPMode) {
                    audioManager.abandonAudioFocus(audioRequestFocus);
                    audioManager = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the pause flag. When a player exists, it also prepares it again, resumes the view,
     * restarts network monitoring, starts playback and asks for audio focus.
     */
    public void resumePlayer() {
        try {
            playerIsPaused = false;
            if (context != null && playerView != null) {
                if (exoPlayer != null) {
                    exoPlayer.prepare();
                    playerView.onResume();
                    autoPlayOnInternetConnection();
                    exoPlayer.setPlayWhenReady(true);
                    AudioFocusManagerForPip();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like resumePlayer(), except that playWhenReady follows autoPlay. A null autoPlay
     * throws on unboxing after the prepare and monitoring steps, and the catch skips the focus
     * request.
     */
    public void resumePlayer(Boolean autoPlay) {
        try {
            playerIsPaused = false;
            if (context != null && playerView != null) {
                if (exoPlayer != null) {
                    exoPlayer.prepare();
                    playerView.onResume();
                    autoPlayOnInternetConnection();
                    exoPlayer.setPlayWhenReady(autoPlay);
                    AudioFocusManagerForPip();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Full teardown for when the host is done. It may show the exit interstitial, then releases
     * the player, audio focus, router callback, media session, ads loader and static cast player,
     * and sets context to null. After this, every method that checks context does nothing, so
     * playing again needs a new manager.
     */
    public void release() {
        try {
            if (context != null) {

                if (exoPlayer != null) {

                    // Show the interstitial on exit once enough of the video was watched
                    try {
                        if (mInterstitialAdBackPress != null && !isInPIPMode && getStreamParameters(channelName) != null) {
                            // Example with a 60000 ms threshold: leaving at 75000 ms shows a
                            // loaded ad, while leaving at 30000 ms does not.
                            if (exoPlayer.getCurrentPosition() >= (getStreamParameters(channelName).getVideoplayDurationForInterstitalInSecs() * 1000)) {
                                mInterstitialAdBackPress.show((Activity) context);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The listeners added in handlePlayerEventListener go away with this player.
                    exoPlayer.release();


                    // Nulling the static field also ends the 3-second audio focus loop, which
                    // reschedules itself only while exoPlayer is still the player it started with.
                    exoPlayer = null;
                    isPlaying = false;

                }


                if (audioManager != null) {
                    // Focus is abandoned here even in picture-in-picture.
                    audioManager.abandonAudioFocus(audioRequestFocus);
                }

                if (mediaRouter != null) {
                    mediaRouter.removeCallback(
                            mediaRouterCallback
                    );
                }
                if (mediaSession != null) {
                    mediaSession.release();
                }

                if (adsLoader != null) {
                    adsLoader.setPlayer(null);
                    adsLoader.release();
                }

                if (vodCastPlayer != null) {
                    vodCastPlayer.release();
                    // Cleared so that the next initializeExoPlayer, in any manager, creates a
                    // fresh cast player.
                    vodCastPlayer = null;
                }
                if (mCastContext != null) {
                    mCastContext.removeCastStateListener(castIconStateListener);
                }

                if (context != null) {
                    context = null;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Internal teardown before rebuilding. It mirrors release() but keeps context and the cast
     * player and never shows an interstitial, so initializeExoPlayer can continue afterwards.
     */
    public void releaseInternally() {
        try {
            if (context != null) {

                if (exoPlayer != null) {

                    // Captures the current track parameters before the player goes away.
                    updateTrackSelectorParameters();

                    exoPlayer.release();
                    exoPlayer = null;
                    isPlaying = false;

                }


                if (audioManager != null) {
                    audioManager.abandonAudioFocus(audioRequestFocus);
                }

                if (mediaRouter != null) {
                    mediaRouter.removeCallback(
                            mediaRouterCallback
                    );
                }

                if (mediaSession != null) {
                    mediaSession.release();
                    // Set to null here, unlike in release(), so initializeExoPlayer finds no
                    // session to release and simply creates one.
                    mediaSession = null;
                }

                if (adsLoader != null) {
                    adsLoader.setPlayer(null);
                    // The released loader stays in the field until prerollAdsListener replaces it,
                    // a few steps later in initializeExoPlayer.
                    adsLoader.release();
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Per-player listener built in handlePlayerEventListener. It shows the spinner on buffering,
     * moves to the next item or the replay icon at the end, shows error views, forwards states to
     * the host callback and sends analytics. It reads the manager's static exoPlayer rather than
     * the player passed to its callbacks.
     */
    static final class VodPlayerEventListener implements Player.Listener {
        public final VODPlayerManager playerManager;
        public final PlayerView playerView;
        public final Context context;

        public VodPlayerEventListener(VODPlayerManager manager, PlayerView view, Context context) {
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

        /**
         * Forwards loading changes to the host callback.
         */
        @Override
        public void onLoadingChanged(boolean isLoading) {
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
            // The outer try means one exception skips every later step,
            // including updateButtonVisibility.
            Log.d(VODPlayerManager.TAG, "onPlayerStateChanged: :: " + state);

            try {
                String stateName = "";
                if(state == Player.STATE_IDLE) {
                    stateName = "STATE_IDLE";
                } else if(state == Player.STATE_BUFFERING) {
                    // Buffering shows a new spinner and is counted as a buffer event.
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "buffer", "", 1L);
                    stateName = "STATE_BUFFERING";
                    this.playerManager.showLoading();
                } else if(state == Player.STATE_READY) {
                    if(this.playerManager.progressBar != null) {
                        this.playerManager.progressBar.setVisibility(View.GONE);
                    }

                    stateName = "STATE_READY";
                    Log.d(VODPlayerManager.TAG, "playing: :: " + state);
                } else if(state == Player.STATE_ENDED) {
                    stateName = "STATE_ENDED";
                    if (playerManager.getExoPlayerCallBack() != null) {
                        playerManager.getExoPlayerCallBack().onCurrentVideoEnds();
                    }
                    // Example: with 3 items at index 1, 2 > 1, so index 2 plays without a preroll;
                    // at index 2 the replay icon shows instead.
                    if ((playerManager.sizeOfList - 1) > playerManager.videoPosition) {
                        playerManager.playNextVideo(false);
                    } else {
                        playerManager.removeExtraView();
                        playerManager.showReplayIcon();
                    }
                }

                // The host gets true only for READY, along with the state name, which stays empty
                // for any other state value.
                if(this.playerManager.getExoPlayerCallBack() != null) {
                    this.playerManager.getExoPlayerCallBack().onPlayerStateChanged(state == Player.STATE_READY, stateName);
                }

                // READY removes the replay icon and overlays and sets up the cast button again;
                // the button becomes visible only when cast devices exist.
                if(state == Player.STATE_READY) {
                    try {
                        if(playerManager.replayImageView != null) {
                            playerView.removeView(playerManager.replayImageView);
                        }
                        playerManager.removeExtraView();

                        if (playerManager.mExoCastIcon != null && context != null && playerManager.mCastContext != null) {
                            CastButtonFactory.setUpMediaRouteButton(context, playerManager.mExoCastIcon);
                            if (playerManager.mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                                playerManager.mExoCastIcon.setVisibility(View.VISIBLE);
                            }
                            // The manager's single cast state listener stays registered once, so later cast
                            // state values can still reveal the icon.
                            playerManager.mCastContext.removeCastStateListener(playerManager.castIconStateListener);
                            playerManager.mCastContext.addCastStateListener(playerManager.castIconStateListener);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // When the state is ready, getPlayWhenReady() is true and isPlayingAd() is false, this reports content
                    // play and clears playerIsPaused. In every other case where isPlayingAd() is false, it
                    // reports a pause and clears isPlaying.
                    if(exoPlayer != null && state == Player.STATE_READY && exoPlayer.getPlayWhenReady() && !exoPlayer.isPlayingAd()) {
                        if(state == Player.STATE_READY) {
                            playerManager.removeExtraView();
                            playerManager.playerIsPaused = false;
                            if(playerManager.getExoPlayerCallBack() != null) {
                                playerManager.getExoPlayerCallBack().onPlayerPlay();
                            }
                        }
                    } else if(exoPlayer != null) {
                        if(!exoPlayer.isPlayingAd()) {
                            if(playerManager.getExoPlayerCallBack() != null) {
                                playerManager.getExoPlayerCallBack().onPlayerPause();
                            }

                            playerManager.isPlaying = false;
                        }
                    }

                    // The same split applies when isPlayingAd() is true, but it goes to the ad callbacks.
                    if(exoPlayer != null && state == Player.STATE_READY && exoPlayer.getPlayWhenReady() && exoPlayer.isPlayingAd()) {
                        if(state == Player.STATE_READY) {
                            if(playerManager.getExoPlayerCallBack() != null) {
                                playerManager.getExoPlayerCallBack().onPlayerAdPlay();
                            }
                        }
                    } else if(exoPlayer != null && exoPlayer.isPlayingAd()) {
                        if(playerManager.getExoPlayerCallBack() != null) {
                            playerManager.getExoPlayerCallBack().onPlayerAdPause();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(state == Player.STATE_READY){
                    // seconds is the whole duration in seconds, not a remainder after minutes:
                    // 125000 ms gives 125, sent as the event value.
                    long millis = exoPlayer.getDuration();
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "totalLiveWatchDurationSecs" + "_" + playerManager.channelName, playerManager.channelName, seconds );
                    // A READY that follows buffering logs "resume"; any other READY logs "play".
                    if(playerManager.isPause){
                        playerManager.isPause = false;
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "resume", "", 1L);
                    }else{
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "play", playerManager.channelName, 1L);
                    }
                }
                // Buffering sets isPause and is logged as "pause".
                if(state==Player.STATE_BUFFERING){
                    playerManager.isPause = true;
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "pause", "", 1L);
                }
                // The end clears isPause and logs "end".
                if(state==Player.STATE_ENDED) {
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

        /**
         * Hides the spinner, forwards the error to the host and logs it with its error code as the
         * event value, then shows the error view. For the five listed codes, a configured player
         * message gets a suffix naming the type; for example, message M becomes
         * "M\n(TYPE_TIMEOUT)". With no configured message, or for any other code, an empty message
         * lets showError choose the text.
         */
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
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.playerManager.channelName + " - VOD", "playerError", error.getMessage(), error.errorCode);

                String errorMessage;
                switch(error.errorCode) {
                    case PlaybackException.ERROR_CODE_UNSPECIFIED:
                        Log.d(VODPlayerManager.TAG, "TYPE_UNSPECIFIED: " + error.getLocalizedMessage());
                        if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                            errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_UNSPECIFIED)";
                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        } else {
                            errorMessage = "";
                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        }
                        break;
                    case PlaybackException.ERROR_CODE_REMOTE_ERROR:
                        Log.d(VODPlayerManager.TAG, "TYPE_REMOTE: " + error.getLocalizedMessage());
                        if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                            errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_REMOTE)";
                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        } else {
                            errorMessage = "";
                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        }
                        break;
                    case PlaybackException.ERROR_CODE_TIMEOUT:
                        Log.d(VODPlayerManager.TAG, "TYPE_TIMEOUT: " + error.getLocalizedMessage());
                        if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                            errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_TIMEOUT)";
                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        } else {
                            errorMessage = "";
                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        }
                        break;
                    case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE:
                        Log.d(VODPlayerManager.TAG, "TYPE_SOURCE: " + error.getLocalizedMessage());
                        if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                            errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)";
                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        } else {
                            errorMessage = "";
                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        }
                        break;
                    case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                        Log.d(VODPlayerManager.TAG, "TYPE_BAD_HTTP_STATUS: " + error.getLocalizedMessage());
                        if(this.playerManager.getStreamParameters(this.playerManager.channelName) != null && this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() != null && !this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage().isEmpty()) {
                            errorMessage = this.playerManager.getStreamParameters(this.playerManager.channelName).getPlayerErrorMessage() + "\n(TYPE_BAD_HTTP_STATUS)";

                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        } else {
                            errorMessage = "";

                            this.playerManager.showError(this.context, this.playerView, errorMessage);
                        }
                        break;
                    // Any other code, decoder and DRM errors included, gets the generic text
                    // chosen by showError.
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
         * Same rule as updateCastIconVisibility: it shows the manager's cast button for any state
         * except NO_DEVICES_AVAILABLE and never hides it.
         */
        private void setCastIconVisible(int state) {
            if (state != CastState.NO_DEVICES_AVAILABLE) {
                if (playerManager.mExoCastIcon != null) {
                    playerManager.mExoCastIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Static wrapper that applies that rule through the given listener.
         */
        public static void updateCastIcon(VodPlayerEventListener listener, int state) {
            listener.setCastIconVisible(state);
        }

    }
}
