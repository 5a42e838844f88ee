/*
 * Plays one channel's audio stream, live or on demand, in a supplied PlayerView with ExoPlayer,
 * using per-channel settings looked up by name in a shared static map. A constructor shows a
 * spinner and waits for config loading if it has not finished; it then trims the controller and
 * builds the player. A network monitor tears playback down on disconnect. On reconnect it fetches
 * a token URL (GET through Volley or POST through Retrofit), and a successful response rebuilds
 * the player on that URL. A player listener, a notification broadcast receiver and an audio-focus
 * listener keep playWhenReady, the static isPlaying flag and the play/pause notification in step.
 * Because the player and two flags are static, every instance shares them, and each instance
 * builds again only after release or releaseOnError clears its isAlreadyInitialized guard.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.MobileAds;
import com.evvolin.ApiCall.ApiCaller;
import com.evvolin.ApiCall.RetrofitClientInstance;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.notification.NotificationHandler;
import com.evvolin.livemidroll.notification.OnClearFromRecentService;
import com.evvolin.livemidroll.notification.PlayPauseNotificationCallback;
import com.evvolin.model.ChannelModel;
import com.evvolin.model.TokenAuthApiModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;


import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvvolinAudioManagerNew implements PlayPauseNotificationCallback {

    private NotificationManager mNotificationManager;
    /**
     * Static flag set when the notification's remove action arrives and cleared once the listener
     * sees ready-and-playing; while it is set, non-playing state changes do not re-post the paused
     * notification.
     */
    private static boolean onNotificationRemoved = false;
    /**
     * Created lazily by AudioFocusManagerForPip and then passed on every focus request; release
     * and releaseOnError hand this same object to abandonAudioFocus.
     */
    private AudioManager.OnAudioFocusChangeListener audioRequestFocus;
    /**
     * Static, so all instances share one player: each build releases whatever player is stored
     * here, and nulling it stops the focus poller of the build that created it.
     */
    private static ExoPlayer exoPlayer;
    private Boolean isAudioOnly;
    /**
     * Starts true and goes false on a disconnect report; a connect report refetches the stream
     * only when it was false, and showError reads it to choose between the player and network
     * error texts.
     */
    private boolean isInternetAvailable = true;
    private PlayerView playerView;
    private Context context;
    private TextView dynamicTextView;
    private TextView dynamicAudioTextView ;
    private ProgressBar progressBar;
    private ImageView gifImageView;
    private RelativeLayout controlView;
    private LinearLayout llControlView;
    private MediaRouteButton mediaRouteButton;
    private boolean isAdAlreadyPlayed = false;
    /**
     * Build guard: set when initializeExoplayer starts a build and cleared by release or
     * releaseOnError only when a player exists, so any later build or token rebuild needs one of
     * those teardowns first.
     */
    private boolean isAlreadyInitialized = false;
    private String channelName;
    /**
     * Empty unless the second constructor supplies a poster; a non-empty value is copied into the
     * channel model on build and then read by showGif.
     */
    private String posterImage = "";
    private MediaSessionCompat mediaSession;
    private MediaItem mediaItem;
    private boolean isInPIPMode = false;
    private String AudioChannelName;
    /**
     * Static; true only after a listener has seen playWhenReady with STATE_READY. The notification
     * receiver toggles on it, and isAudioPlaying() returns it.
     */
    private static boolean isPlaying;
    /**
     * The playWhenReady value used when a player is built, so a rebuild keeps the last play/pause
     * choice: pausing sets it false through the listener, and a reconnect rebuild then starts
     * paused.
     */
    private boolean isAudioPlaying;
    /**
     * Refreshed on each AudioFocusManagerForPip call; the three-second focus poller does nothing
     * until it is non-null.
     */
    private AudioManager audioManager;
    private DataSource.Factory dataSourceFactory;

    /**
     * Empty unless the second constructor supplies one; a non-empty value replaces the channel
     * model's audio URL at build time.
     */
    private String audioURL = "";

    private static final String TAG = "EvvolinAudioManagerNewPD--";

    /**
     * Chooses whether rewind, fast-forward, time bar, position and duration are shown, both on the
     * PlayerView and in the custom controller.
     */
    private boolean VOD = false;
    /**
     * Created on the first GET token call and reused for later ones.
     */
    private RequestQueue queue;
    private ImageView thumbnailImageView;

    private long currPos = 0;
    private long playerPositionFirstTime = 0;

    /**
     * Handles play/pause and remove intents from the playback notification, reading the action
     * from the "action_name" extra; an intent without extras throws inside the try and is only
     * printed.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getExtras()
                        .getString("action_name");

                if (action != null) {
                    if (action.equals(EvvolinConstants.PLAY_ACTION)) {

                        // Toggles on the static isPlaying, not on playWhenReady: while buffering
                        // with playWhenReady true, isPlaying is false, so a tap asks to play
                        // again. The notification is redrawn before the player changes, and the
                        // listener then updates the flags.
                        if (isPlaying) {
                            isAudioPlaying = false;
                            onLiveTVAudioPause();
                            if (exoPlayer != null) {
                                exoPlayer.setPlayWhenReady(false);
                            }

                        } else {
                            isAudioPlaying = true;
                            onLiveTVAudioPlay();
                            if (exoPlayer != null) {
                                exoPlayer.setPlayWhenReady(true);
                            }

                        }
                    } else if (action.equals(EvvolinConstants.REMOVE_ACTION)) {
                        // Clearing isPlaying here makes the next play tap resume playback. Setting
                        // onNotificationRemoved stops the listener's pause branch from posting the
                        // notification again after cancelAll removes it.
                        isPlaying = false;
                        onNotificationRemoved = true;
                        if (exoPlayer != null) {
                            exoPlayer.setPlayWhenReady(false);
                        }
                        mNotificationManager.cancelAll();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Shows the spinner for audio-only use, builds the player once config is ready, and registers
     * an inline network monitor. A channel name that is not a key in the channel map means nothing
     * is built.
     */
    public EvvolinAudioManagerNew(Context mContext, PlayerView playerWrapper, String channelName, Boolean isAudioOnly, Boolean vod) {
        this.context = mContext;
        this.playerView = playerWrapper;
        this.channelName = channelName;
        this.isAudioOnly = isAudioOnly;
        this.VOD = vod;
        this.isAlreadyInitialized = false;
        // Starts as true so that the first build passes true to setPlayWhenReady.
        isAudioPlaying = true;
        if (isAudioOnly) {
            showLoading(playerWrapper, this.context);
        }
        // When config is not yet read, the build is deferred to the load listener; otherwise it
        // runs now. Both paths skip the build when the map has no entry for the channel.
        if (!EvvolinConstants.isConfigReadingCompleted) {
            EvvolinStatusInit.readConfig(this.context, this.channelName);
            EvvolinStatusInit.setEvvolinLoadListener(() -> {
                Log.d(TAG + "PD", "call initPlayerManager after setEvvolinLoadListener.");
                if (getStreamParameters(channelName) != null) {
                    hideExtraViews();
                    initializeExoplayer(false);
                }
            });
        } else {
            Log.d(TAG + "PD", "call initPlayerManager from else.");
            if (getStreamParameters(this.channelName) != null) {
                hideExtraViews();
                initializeExoplayer(false);
            }
        }

        // Acts only when PlayerManager reports no video playing or this instance is audio-only. A
        // connect report hides the error overlay and shows the poster; a disconnect report tears
        // the player down and shows the network error.
        EvvolinNetworkManager.from(this.context).monitor((networkType, connected, changed) -> {
            try {
                if (!PlayerManager.isVideoPlaying || isAudioOnly) {
                    if (connected) {
                        if (mediaRouteButton != null) mediaRouteButton.setVisibility(View.GONE);
                        if (dynamicTextView != null) {
                            dynamicTextView.setVisibility(View.GONE);
                        }
                        if (gifImageView != null) {
                            gifImageView.setVisibility(View.VISIBLE);
                        }
                        // isInternetAvailable starts true, so a connect report with no disconnect
                        // before it does not start a second build on top of the constructor's;
                        // only the first connect after a disconnect refetches.
                        if (!isInternetAvailable) {
                            isInternetAvailable = true;
                            if (!EvvolinConstants.isConfigReadingCompleted) {
                                EvvolinStatusInit.readConfig(mContext, channelName);
                                EvvolinStatusInit.setEvvolinLoadListener(() -> {
                                    try {
                                        if (!PlayerManager.isVideoPlaying || isAudioOnly) {
                                            if (mediaRouteButton != null)
                                                mediaRouteButton.setVisibility(View.GONE);
                                            // Passing true makes the rebuild play the fetched
                                            // token URL and skip a second notification, receiver
                                            // registration and service start.
                                            getLiveTvUrlUsingToken(true);
                                            Log.d(TAG + "PD", "call onConnectivityChanged after setEvvolinLoadListener.");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            } else {
                                try {
                                    if (!PlayerManager.isVideoPlaying || isAudioOnly) {
                                        if (mediaRouteButton != null)
                                            mediaRouteButton.setVisibility(View.GONE);
                                        Log.d(TAG + "PD", "call onConnectivityChanged from else.");
                                        getLiveTvUrlUsingToken(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Set false before showError runs, so a newly created overlay gets the
                        // network error text with no tap-to-retry. An existing overlay is only
                        // made visible and keeps its current text.
                        isInternetAvailable = false;
                        releaseOnError();
                        if (mediaRouteButton != null) mediaRouteButton.setVisibility(View.GONE);
                        if (dynamicTextView != null) {
                            dynamicTextView.setVisibility(View.VISIBLE);
                        } else {
                            showError(mContext, playerWrapper);
                        }
                        if (gifImageView != null) {
                            gifImageView.setVisibility(View.GONE);
                            // Detaching and nulling the poster view makes the next showGif create
                            // a fresh view, with margins measured again and the poster loaded
                            // again.
                            playerWrapper.removeView(gifImageView);
                            gifImageView = null;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Same flow as the first constructor, but also takes a poster URL and an audio URL that
     * override the channel model on build; the config-load and network callbacks go through named
     * methods.
     */
    public  EvvolinAudioManagerNew(Context mContext, PlayerView playerWrapper, String channelName, Boolean isAudioOnly,String LiveTvAudioPosterImageUrl,String LiveTvAudioTokenUrl, Boolean vod) {
        Log.d(TAG, "EvvolinAudioManagerNew" );
        this.context = mContext;
        this.playerView = playerWrapper;
        this.channelName = channelName;
        this.isAudioOnly = isAudioOnly;
        this.posterImage = LiveTvAudioPosterImageUrl;
        this.audioURL = LiveTvAudioTokenUrl;
        this.VOD = vod;
        this.isAlreadyInitialized = false;
        isAudioPlaying = true;
        if (isAudioOnly) {
            showLoading(playerView, this.context);
        }
        if (!EvvolinConstants.isConfigReadingCompleted) {
            EvvolinStatusInit.readConfig(this.context, this.channelName);
            EvvolinStatusInit.setEvvolinLoadListener(() -> initPlayerAfterConfigLoad());
        } else {
            Log.d(TAG + "PD", "call initPlayerManager from else.");
            if (getStreamParameters(this.channelName) != null) {
                hideExtraViews();
                initializeExoplayer(false);
            }
        }

        EvvolinNetworkManager.from(this.context).monitor((networkType, connected, changed) -> onNetworkStateChanged(isAudioOnly, networkType, connected, changed));
    }

    /**
     * Runs when config loading finishes; builds only when the channel is in the map, trimming the
     * controller first so showGif can read controlView.
     */
    void initPlayerAfterConfigLoad() {
        Log.d(TAG + "PD", "call initPlayerManager after setEvvolinLoadListener.");
        if (getStreamParameters(channelName) != null) {
            hideExtraViews();
            initializeExoplayer(false);
        }
    }

    /**
     * Same handling as the inline monitor in the first constructor. This version also stores
     * exoPlayer.getCurrentPosition() in currPos before the refetch.
     */
    private void onNetworkStateChanged(Boolean audioOnly, int networkType, boolean connected, boolean changed) {
        try {
            if (!PlayerManager.isVideoPlaying || audioOnly) {
                if (connected) {
                    if (mediaRouteButton != null) mediaRouteButton.setVisibility(View.GONE);
                    if (dynamicTextView != null) {
                        dynamicTextView.setVisibility(View.GONE);
                    }
                    if (gifImageView != null) {
                        gifImageView.setVisibility(View.VISIBLE);
                    }
                    // Same reconnect guard as in the first constructor: only a connect report that
                    // follows a recorded disconnect fetches a token and rebuilds.
                    if (!isInternetAvailable) {
                        isInternetAvailable = true;
                        if (!EvvolinConstants.isConfigReadingCompleted) {
                            EvvolinStatusInit.readConfig(context, channelName);
                            EvvolinStatusInit.setEvvolinLoadListener(() -> retryPlaybackAfterConfigLoad(audioOnly));
                        } else {
                            try {
                                if (exoPlayer != null) {
                                    currPos = exoPlayer.getCurrentPosition();
                                }
                                if (!PlayerManager.isVideoPlaying || audioOnly) {
                                    if (mediaRouteButton != null)
                                        mediaRouteButton.setVisibility(View.GONE);
                                    Log.d(TAG + "PD", "call onConnectivityChanged from else.");
                                    getLiveTvUrlUsingToken(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Order matters: the flag goes false before teardown and before showError, so
                    // a newly created overlay shows the network message.
                    isInternetAvailable = false;
                    releaseOnError();
                    if (mediaRouteButton != null) mediaRouteButton.setVisibility(View.GONE);
                    if (dynamicTextView != null) {
                        dynamicTextView.setVisibility(View.VISIBLE);
                    } else {
                        showError(context, playerView);
                    }
                    if (gifImageView != null) {
                        gifImageView.setVisibility(View.GONE);
                        playerView.removeView(gifImageView);
                        gifImageView = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after config loads on reconnect; it checks the video-playing condition again because it
     * may have changed while config was loading, then fetches a token and rebuilds.
     */
    private void retryPlaybackAfterConfigLoad(Boolean audioOnly) {
        try {
            if (!PlayerManager.isVideoPlaying || audioOnly) {
                if (mediaRouteButton != null)
                    mediaRouteButton.setVisibility(View.GONE);
                getLiveTvUrlUsingToken(true);
                Log.d(TAG + "PD", "call onConnectivityChanged after setEvvolinLoadListener.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new player from the channel's audio URL and attaches it to playerView, a media
     * session, the state listener and the focus loop. It does nothing when the channel is unknown,
     * when context or playerView is null, or when a player is already built. Any exception is only
     * printed. A token-driven rebuild (setplayer true) plays the fetched token URL instead.
     */
    private void initializeExoplayer(boolean setplayer) {

        try {
            Log.d(TAG, "initializeExoplayer Audio");
             if (getStreamParameters(channelName) != null) {
                if (context != null && playerView != null) {
                    if (isAlreadyInitialized) {
                        return;
                    }
                    // Set before any other work, so a second call, such as a config listener and a
                    // token response both arriving, returns at the check above until a teardown
                    // clears it.
                    isAlreadyInitialized = true;

                    // The overrides are written into the shared channel model, so later lookups of
                    // this channel, including token handling that appends to the audio URL, use
                    // them.
                    if (audioURL != null && !audioURL.isEmpty()) {
                        getStreamParameters(channelName).setLivetvAudioUrl(audioURL);
                    }

                    if (posterImage != null && !posterImage.isEmpty()) {
                        getStreamParameters(channelName).setPosterImage(posterImage);
                    }
                    Log.i("audioURL", getStreamParameters(channelName).getLivetvAudioUrl());
                    Log.i("posterImage", getStreamParameters(channelName).getPosterImage());


                    EvvolinAnalytics.getEvvolinAnalytics().initAnalytics(context, channelName);

                    MobileAds.initialize(context);

                    // The notification manager is assigned only here, so release, releaseOnError
                    // and the notification callbacks rely on a build having run first.
                    mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    dataSourceFactory = new DefaultDataSourceFactory(context, com.google.android.exoplayer2.util.Util.getUserAgent(context, "ExoPlayer Audio"));



                    HashMap<String, String> mSelectionOverrides = new HashMap<>();
                    Set<String> mDisabledTrackTypes = new HashSet<>();


                    // Default track-selection parameters; nothing is overridden for audio.
                    DefaultTrackSelector.Parameters.Builder builder1 = new DefaultTrackSelector.Parameters.Builder(context);
                    DefaultTrackSelector.Parameters trackSelectionParameters = builder1.build();

                    DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
                    trackSelector.setParameters(trackSelectionParameters);


                    // Because the field is static, this can release a player built by another
                    // instance, whose focus poller then stops since the field no longer holds its
                    // player.
                    if (exoPlayer != null) { // if exoPlayer is not null then release it and assign new object of exoplayer.
                        exoPlayer.release();
                        exoPlayer = null;
                    }

                    ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
                    playerBuilder.setTrackSelector(trackSelector);
                    // Ten-second steps for the rewind and fast-forward buttons, which are shown
                    // only when VOD is set.
                    playerBuilder.setSeekBackIncrementMs(10000L);

                    playerBuilder.setSeekForwardIncrementMs(10000L);

                    exoPlayer = playerBuilder.build();
                    playerView.setPlayer(exoPlayer);
                    if (VOD) {
                        playerView.setShowFastForwardButton(true);
                        playerView.setShowRewindButton(true);
                    } else {
                        playerView.setShowFastForwardButton(false);
                        playerView.setShowRewindButton(false);
                    }


                    //for audio url media item
                    String audioPlayUrl = setplayer ? getStreamParameters(channelName).getLivetvAudioTokenUrl() : getStreamParameters(channelName).getLivetvAudioUrl();
                    Log.i("audioURL playing", audioPlayUrl);
                    MediaItem.Builder builder2 = new MediaItem.Builder();
                    builder2.setUri(Uri.parse(audioPlayUrl));

                    mediaItem = (builder2).build();

                    exoPlayer.setMediaItem(mediaItem);

                    exoPlayer.prepare();
                    // Uses the last play/pause choice; it is true on first build because both
                    // constructors set it true.
                    exoPlayer.setPlayWhenReady(isAudioPlaying);

                    playerView.requestLayout();
                    playerView.setUseController(true);

                    playerView.showController();

                    // seekToDefaultPosition targets the media's default start, which for a live
                    // window is the live edge rather than the window start.
                    playerView.getPlayer().seekToDefaultPosition();

                    exoPlayer.seekTo(exoPlayer.getContentPosition());

                    // First focus request; it also assigns audioManager, which the poller started
                    // below requires.
                    AudioFocusManagerForPip(context);

                    if (isAudioOnly) {
                        showGif();
                    }

                    // The connector maps media-session commands from the system, such as headset
                    // or lock-screen controls, onto this player.
                    mediaSession = new MediaSessionCompat(context, "com.evvolin.audio", null, null);
                    com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector mediaSessionBridge = new com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector(mediaSession);
                    mediaSessionBridge.setPlayer(exoPlayer);
                    mediaSession.setActive(true);

                    // isPlaying is set only when isPlaying() is true right after the build. Otherwise it
                    // keeps its previous static value until the state listener updates it.
                    if (exoPlayer.isPlaying()) {
                        isPlaying = true;
                    }


                    // The state and error listener is attached only to the player just built; a
                    // replaced player takes its listener with it when released.
                    handlePlayerEventListener(context, playerView);

                    // Only the first build (setplayer false) posts the initial notification,
                    // registers the receiver and starts OnClearFromRecentService; token-driven
                    // rebuilds skip this block.
                    if (!setplayer) {
                        new NotificationHandler(context, mNotificationManager, channelName, true);
                        try {
                            // From Android 13 an app-internal broadcast receiver must be registered as not exported.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                context.registerReceiver(broadcastReceiver, new IntentFilter("LiveTV_Audio"), Context.RECEIVER_NOT_EXPORTED);
                            } else {
                                context.registerReceiver(broadcastReceiver, new IntentFilter("LiveTV_Audio"));
                            }
                            context.startService(new Intent(context, OnClearFromRecentService.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(TAG, "registerReceiver: " + e);
                            // If registration fails, the player just built is torn down through
                            // releaseOnError.
                            releaseOnError();
                        }
                    }

                    // re-requests audio focus every 3 seconds while the player is alive
                    final ExoPlayer pollerPlayer = exoPlayer;
                    final Handler audioPostHandler = new Handler();
                    // The loop reschedules itself for as long as the static exoPlayer is the one
                    // built here. It stops once release or releaseOnError nulls that field or a
                    // later build replaces it. The focus request inside needs isPlaying() to be true and audioManager to
                    // be set. audioManager is set by the first AudioFocusManagerForPip call just
                    // above.
                    audioPostHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // Re-requests focus only while playing; a paused player keeps the
                                // focus state it already has.
                                if (exoPlayer != null && context != null && exoPlayer.isPlaying() && audioManager != null)
                                    AudioFocusManagerForPip(context);

                                if(exoPlayer != null && exoPlayer == pollerPlayer){
                                    audioPostHandler.postDelayed(this, 3000);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 3000);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For audio-only use, looks up the custom controller and hides the cast, fullscreen and audio
     * icons, paints it black and keeps it from hiding on touch. Otherwise it only stores
     * controlView, which showGif reads for its margin. A missing view throws and is logged.
     */
    private void hideExtraViews() {
        try {
            if (isAudioOnly) {
                controlView = playerView.findViewById(R.id.custom_controller);
                ImageView fullscreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
                mediaRouteButton = controlView.findViewById(R.id.exo_cast_icon);
                ImageView audioPlayerIcon = controlView.findViewById(R.id.audio_player_icon);
                llControlView = controlView.findViewById(R.id.llControlView);

                // mediaRouteButton is assigned only here, which is why every other path
                // null-checks it before hiding it.
                mediaRouteButton.setVisibility(View.GONE);
                fullscreenIcon.setVisibility(View.GONE);
                audioPlayerIcon.setVisibility(View.GONE);
                controlView.setBackgroundColor(Color.BLACK);
                playerView.setControllerHideOnTouch(false);

                // Here we only need to show certain controls which required for Audio/video both
                TextView duration = controlView.findViewById(R.id.exo_duration);
                DefaultTimeBar seekBar = controlView.findViewById(R.id.exo_progress);
                TextView currentPosition = controlView.findViewById(R.id.exo_position);
                ImageButton reTube = controlView.findViewById(R.id.exo_rew);
                ImageButton fastForward = controlView.findViewById(R.id.exo_ffwd);
                // Live streams keep these views INVISIBLE rather than GONE, so they still take
                // their space and the controller height used by showGif does not change.
                if (VOD) {
                    duration.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    currentPosition.setVisibility(View.VISIBLE);
                    reTube.setVisibility(View.VISIBLE);
                } else {
                    duration.setVisibility(View.INVISIBLE);
                    seekBar.setVisibility(View.INVISIBLE);
                    currentPosition.setVisibility(View.INVISIBLE);
                    reTube.setVisibility(View.INVISIBLE);
                }
                fastForward.setVisibility(VOD ? View.VISIBLE : View.INVISIBLE);

            } else {
                controlView = playerView.findViewById(R.id.custom_controller);
            }
        } catch (Exception e) {
            Log.e("hideExtraViews", e.toString());
            e.printStackTrace();
        }

    }

    /**
     * This method is used for calling TOKEN API's and splitting response
     */
    private void getLiveTvUrlUsingToken(boolean setplayer) {

        if (getStreamParameters(channelName) != null) {
            if (getStreamParameters(channelName).getTokenPost() != null && getStreamParameters(channelName).getTokenPost()) {
                getLiveTvUrlUsingTokenPost(setplayer);
            } else {
                getLiveTvUrlUsingTokenGet(setplayer);
            }
        }
    }

    /**
     * Sends a GET to the token auth URL. The response handler picks the stored URL by tokenKey,
     * compared without case. With hls, the hls field is the whole URL. With video_token, the token
     * is appended to the audio URL: base B and token T give BT, with no separator added. Any other
     * key keeps the plain audio URL.
     */
    private void getLiveTvUrlUsingTokenGet(boolean setPlayer) {
        Log.e(TAG, "getLiveTvUrlUsingTokenGet");
        try {
            if (queue == null) {
                queue = Volley.newRequestQueue(context);
            }
            if (getStreamParameters(channelName) != null) {
                com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(getStreamParameters(channelName).getTokenAuthApi(), response -> {
                    // A null tokenKey or unparsable JSON throws here and is only printed, so no
                    // rebuild happens and no overlay is shown on this path.
                    try {
                        if (getStreamParameters(channelName) != null) {
                            if (getStreamParameters(channelName).getTokenKey().equalsIgnoreCase("hls")) {
                                String result = "";
                                result = new Gson().fromJson(response, TokenAuthApiModel.class).getHls();
                                getStreamParameters(channelName).setLivetvAudioTokenUrl(result);
                            } else if (getStreamParameters(channelName).getTokenKey().equalsIgnoreCase("video_token")) {

                                String result = "";
                                result = getStreamParameters(channelName).getLivetvAudioUrl() + new Gson().fromJson(response, TokenAuthApiModel.class).getVideoToken();
                                getStreamParameters(channelName).setLivetvAudioTokenUrl(result);
                            } else {
                                getStreamParameters(channelName).setLivetvAudioTokenUrl(getStreamParameters(channelName).getLivetvAudioUrl());
                            }
                            initializeExoplayer(setPlayer);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    // Volley errors, including non-2xx statuses and timeouts, show the error
                    // overlay; the player is not rebuilt.
                    showError(context, playerView);
                    Log.e(TAG, "Error while getting LiveTv url.");
                });

                queue.add(stringRequest);
            }
        } catch (Exception e) {
            // Failures while building the request are reported to analytics under the polling-call
            // label, and nothing else is retried.
            EvvolinAnalytics.getEvvolinAnalytics().sendExceptionGAEvent(this.channelName, "doHttpCallToPollingUrl", e.getLocalizedMessage(), 1);
            Log.d(TAG, "doHttpCallToPollingUrl: " + e);
        }
    }

    /**
     * Builds the header map from tokenHeaders in list order, so a duplicate key keeps its last
     * value. It then posts tokenAuth through a Retrofit client whose base URL is tokenBaseApi. A
     * null header list throws and goes to analytics.
     */
    private void getLiveTvUrlUsingTokenPost(boolean setPlayer) {

        Log.d(TAG, "getLiveTvUrlUsingTokenPost");
        try {

            if (getStreamParameters(channelName) != null) {
                HashMap<String, String> mainheaderset = new HashMap();
                for (int j = 0; j < getStreamParameters(channelName).getTokenHeaders().size(); j++) {
                    mainheaderset.put(getStreamParameters(channelName).getTokenHeaders().get(j).getKey(), getStreamParameters(channelName).getTokenHeaders().get(j).getValue());
                }
                ApiCaller apiCaller = RetrofitClientInstance.getRetrofitInstance(getStreamParameters(channelName).getTokenBaseApi()).create(ApiCaller.class);

                Call<TokenAuthApiModel> listCall = apiCaller.getToken(mainheaderset, getStreamParameters(channelName).getTokenAuth());

                listCall.enqueue(new Callback<TokenAuthApiModel>() {

                    @Override
                    public void onResponse(@NonNull Call<TokenAuthApiModel> call, Response<TokenAuthApiModel> response) {
                        try {

                            if (getStreamParameters(channelName) != null) {
                                // Same key rules as the GET path, checked in the opposite order.
                                // If the response body is missing, the getter call throws, the
                                // exception is caught, and the error overlay is shown instead of a rebuild.
                                if (getStreamParameters(channelName).getTokenKey().equalsIgnoreCase("video_token")) {
                                    getStreamParameters(channelName).setLivetvAudioTokenUrl(getStreamParameters(channelName).getLivetvAudioUrl() + response.body().getVideoToken());

                                } else if (getStreamParameters(channelName).getTokenKey().equalsIgnoreCase("hls")) {
                                    getStreamParameters(channelName).setLivetvAudioTokenUrl(response.body().getHls());

                                } else {
                                    getStreamParameters(channelName).setLivetvAudioTokenUrl(getStreamParameters(channelName).getLivetvAudioUrl());

                                }
                                initializeExoplayer(setPlayer);

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            showError(context, playerView);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TokenAuthApiModel> call, @NonNull Throwable t) {
                        showError(context, playerView);
                        Log.e(TAG, "Error while getting LiveTv url.");
                    }
                });
            }

        } catch (Exception e) {
            EvvolinAnalytics.getEvvolinAnalytics().sendExceptionGAEvent(this.channelName, "doHttpCallToPollingUrl", e.getLocalizedMessage(), 1);
            Log.d(TAG, "doHttpCallToPollingUrl: " + e);
        }
    }

    private int getDeviceHeight(Activity activity) {
        return Util.getDisplayMetrics(activity).heightPixels;
    }

    private void removeExtraView() {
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
    }

    /*
     * this method is used to show error message.
     */
    private void showError(Context mContext, PlayerView playerWrapper) {

        Log.d(TAG, "inside showError");
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (dynamicTextView == null) {
                dynamicTextView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dynamicTextView.setLayoutParams(layoutParams);
                dynamicTextView.setElevation(48f);
                dynamicTextView.setPadding(4, 4, 4, 4);
                dynamicTextView.setBackgroundColor(Color.BLACK);
                dynamicTextView.setTextColor(Color.WHITE);
                dynamicTextView.setGravity(Gravity.CENTER);
                playerWrapper.addView(dynamicTextView);
            } else {
                dynamicTextView.setVisibility(View.VISIBLE);
            }

            if (getStreamParameters(channelName) != null) {
                /*
                 * if loading error occurs release previous player and reload the
                 * player with new video url
                 */
                if (isInternetAvailable) {
                    dynamicTextView.setText(getStreamParameters(channelName).getPlayerErrorMessage());
                    // Tap to retry: releaseOnError runs first so isAlreadyInitialized is cleared
                    // and the token rebuild is not skipped; the spinner covers the wait for the
                    // token response.
                    dynamicTextView.setOnClickListener(view1 -> {
                        try {

                            dynamicTextView.setVisibility(View.GONE);
                            releaseOnError();
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            getLiveTvUrlUsingToken(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else {
                    dynamicTextView.setText(getStreamParameters(channelName).getNetworkErrorMessage());
                }
            } else {
                // Used only when the channel has no map entry, since both configured messages come
                // from the channel model.
                dynamicTextView.setText("Some error occurs!! Please try again");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the spinner once inside its own RelativeLayout, centered at 120 by 120 pixels, and
     * adds that layout to playerView; later calls only show it again. A null context does nothing.
     */
    private void showLoading(PlayerView playerWrapper, Context mContext) {
        if (mContext != null) {
            try {
                if (progressBar == null) {
                    ViewGroup layout = new RelativeLayout(mContext);
                    progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleLarge);
                    progressBar.setIndeterminate(true);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setElevation(32f);
                    progressBar.getIndeterminateDrawable().setColorFilter(0xFF808080, android.graphics.PorterDuff.Mode.MULTIPLY);
                    progressBar.setPadding(4, 4, 4, 4);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(120, 120);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layout.addView(progressBar, layoutParams);
                    playerWrapper.addView(layout);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Looks the channel up again in the static map on every call, returning null for an unknown
     * name; callers check for null before reading fields.
     */
    private ChannelModel getStreamParameters(String channelName) {
        return EvvolinConstants.newChannelMap.get(channelName);
    }

    /**
     * Attaches one listener to the current player. Only the state, error, loading and
     * discontinuity callbacks do work; the rest are empty.
     */
    private void handlePlayerEventListener(Context context, PlayerView playerWrapper) {
        if (exoPlayer != null) {
            exoPlayer.addListener(new Player.Listener() {

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                @Override
                public void onTracksChanged(Tracks trackGroups) {

                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

                }

                public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

                }

                public void onAudioAttributesChanged(com.google.android.exoplayer2.audio.AudioAttributes audioAttributes) {

                }

                public void onAudioSessionIdChanged(int audioSessionId) {

                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

                }

                public void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo deviceInfo) {

                }

                public void onDeviceVolumeChanged(int volume, boolean muted) {

                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {

                }

                @Override
                public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Log.d(TAG, "onLoadingChanged: isLoading :: " + isLoading);
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {

                }

                @Override
                public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {

                }

                public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

                }

                public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

                }

                public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {

                }

                // Spinner shown on BUFFERING and IDLE and hidden on READY. On ENDED playback is
                // paused and rewound to zero, so pressing play on an on-demand stream starts it
                // from the beginning.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Log.d(TAG, "inside onPlayerStateChanged playWhenReady: " + playWhenReady + " playbackState: " + playbackState);
                    try {
                        switch (playbackState) {

                            case Player.STATE_BUFFERING:
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Player.STATE_IDLE:
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Player.STATE_READY:
                                if (isAudioOnly && dynamicAudioTextView!= null)
                                    dynamicAudioTextView.setText("Audio Live");
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                break;
                            case Player.STATE_ENDED:
                                Log.e("STATE_ENDED", "STATE_ENDED");
                                if (exoPlayer != null) {
                                    exoPlayer.setPlayWhenReady(false);
                                    exoPlayer.seekTo(0L);
                                }
                                break;

                        }

                        if (playbackState == Player.STATE_READY && progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }

                        // Traces: pausing while ready gives playWhenReady false, so isPlaying and
                        // isAudioPlaying both go false. Buffering with playWhenReady true gives
                        // isPlaying false but keeps isAudioPlaying true, so a rebuild starts
                        // playing.
                        if (playWhenReady && playbackState == Player.STATE_READY) {
                            // exoplayer is playing
                            isPlaying = true;
                            onNotificationRemoved = false;
                            isAudioPlaying = true;
                            onLiveTVAudioPlay();
                            // The play event is sent every time the callback reports playWhenReady
                            // with READY, not once per session.
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - AUDIO", "audio play", "", 1);
                            if (exoPlayer != null) {
                                playerPositionFirstTime = exoPlayer.getCurrentPosition();
                            }
                        } else {
                            // exoplayer is not playing
                            isPlaying = false;
                            isAudioPlaying = playWhenReady;
                            // After the notification has been removed, pause transitions do not
                            // post it again; the next transition into playing clears the flag and
                            // posts it.
                            if (!onNotificationRemoved) {

                                onLiveTVAudioPause();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {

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

                // Every error goes to analytics with its code. Only an invalid HTTP content type
                // and a bad HTTP status show the overlay; other codes are only logged, and the
                // player stays in its error state.
                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    try {
                        Log.d(TAG, "error.type: " + error.errorCode + " with message: " + error.getMessage());
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - AUDIO", "audio error", error.getMessage(), error.errorCode);
                        switch (error.errorCode) {

                            case PlaybackException.ERROR_CODE_UNSPECIFIED:
                                Log.d(TAG, "TYPE_REMOTE: " + error.getLocalizedMessage());
                                break;

                            case PlaybackException.ERROR_CODE_TIMEOUT:
                                Log.d(TAG, "TYPE_UNEXPECTED: " + error.getMessage());
                                break;

                            case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE:
                                Log.d(TAG, "TYPE_SOURCE: " + error.getMessage());
                                showError(context, playerView);
                                break;

                            case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                                Log.d(TAG, "TYPE_RENDERER: " + error.getMessage());
                                showError(context, playerView);
                                break;

                            default:
                                Log.d(TAG, "Some Error with Player " + error.getMessage());
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPlayerErrorChanged(@Nullable PlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Log.d(TAG, "inside onPositionDiscontinuity and isLivePlaying: ");
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onRenderedFirstFrame() {

                }

                @Override
                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

                }

                @Override
                public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

                }

                @Override
                @Deprecated
                public void onCues(List cues) {
                }

                @Override
                public void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                }

                @Override
                public void onEvents(Player player, Player.Events events) {
                }

                @Override
                public void onVolumeChanged(float volume) {
                }
            });
        }
    }
    /**
     * If the device is in a call, in communication mode or ringing, setPlayWhenReady(false) is called first.
     * Focus is then requested for STREAM_MUSIC as an exclusive transient gain. One listener is
     * created on the first call and reused.
     */
    private void AudioFocusManagerForPip(Context context) {
        try {
            // Fetched from the application context on every call, so the poller's repeat calls
            // always work on the current system service.
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                try {

                    int audioMode = audioManager.getMode();
                    if (AudioManager.MODE_IN_CALL == audioMode) {

                        if (exoPlayer != null)
                            exoPlayer.setPlayWhenReady(false);

                    } else if (AudioManager.MODE_IN_COMMUNICATION == audioMode) {

                        if (exoPlayer != null)
                            exoPlayer.setPlayWhenReady(false);

                    } else if (AudioManager.MODE_RINGTONE == audioMode) {

                        if (exoPlayer != null)
                            exoPlayer.setPlayWhenReady(false);

                    }
                    // The deprecated listener-based request is used; the poller repeats it every
                    // three seconds with the same listener object while playing.
                    audioManager.requestAudioFocus(audioRequestFocus != null ? audioRequestFocus : (audioRequestFocus = new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {

                            try {
                                switch (focusChange) {
                                    // Regaining focus starts playback whatever the last play/pause
                                    // choice was.
                                    case AudioManager.AUDIOFOCUS_GAIN:
                                        if (exoPlayer != null)
                                            exoPlayer.setPlayWhenReady(true);
                                        // One listener is created on the first request and reused.
                                        // That is the one release and releaseOnError abandon.
                                        audioRequestFocus = this;
                                        break;
                                    // A permanent loss also gives up focus through this same
                                    // listener before calling setPlayWhenReady(false).
                                    case AudioManager.AUDIOFOCUS_LOSS:
                                        if (audioManager != null) {
                                            audioManager.abandonAudioFocus(this);
                                        }
                                        audioRequestFocus = this;
                                        if (exoPlayer == null)
                                            return;

                                        exoPlayer.setPlayWhenReady(false);
                                        break;

                                    // When ducking is allowed, playback is paused instead of
                                    // lowering volume.
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                        audioRequestFocus = this;
                                        if (exoPlayer == null)
                                            return;
                                        exoPlayer.setPlayWhenReady(false);

                                        break;
                                    // A transient loss without ducking only records the listener
                                    // and leaves setPlayWhenReady untouched, unlike the duck case above.
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                        audioRequestFocus = this;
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

                    }), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the static isPlaying, not the isAudioPlaying field, so it is true only while some
     * listener last saw playWhenReady with STATE_READY.
     */
    public boolean isAudioPlaying() {
        return isPlaying;
    }

    /**
     * In picture-in-picture, audio-only instances hide the control row; any other call makes it
     * visible. The row is looked up by hideExtraViews.
     */
    public void isPlayerInPipMode(Boolean isPipMode) {
        try {
            isInPIPMode = isPipMode;
            if (isPipMode && isAudioOnly) {
                llControlView.setVisibility(View.INVISIBLE);
            } else {
                llControlView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            EvvolinAnalytics.getEvvolinAnalytics().sendExceptionGAEvent(this.channelName, "isPlayerInPipMode", e.getLocalizedMessage(), 1);
            e.printStackTrace();
        }
    }

    /**
     * Only sets playWhenReady; the listener then updates the flags and posts the playing
     * notification.
     */
    public void onAudioResume() {
        try {
            if (exoPlayer != null)
                exoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notification title is the channel's chromecastTitle when it is non-empty, or the channel
     * name when the channel is unknown or its title is empty; the false argument marks the paused
     * notification.
     */
    @Override
    public void onLiveTVAudioPause() {
        String ChromeCastTitle;

        if (getStreamParameters(channelName) != null && !getStreamParameters(channelName).getChromecastTitle().isEmpty()) {
            ChromeCastTitle = getStreamParameters(channelName).getChromecastTitle();
        } else {
            ChromeCastTitle = channelName;
        }
        new NotificationHandler(context, mNotificationManager, ChromeCastTitle, false);
    }

    /**
     * Same title rule as the pause variant; the true argument posts the playing notification.
     */
    @Override
    public void onLiveTVAudioPlay() {
        String ChromeCastTitle;

        if (getStreamParameters(channelName) != null && !getStreamParameters(channelName).getChromecastTitle().isEmpty()) {
            ChromeCastTitle = getStreamParameters(channelName).getChromecastTitle();
        } else {
            ChromeCastTitle = channelName;
        }
        new NotificationHandler(context, mNotificationManager, ChromeCastTitle, true);

    }

    /**
     * Full teardown: releases the session, audio focus, player and notifications, and unregisters
     * the receiver. The player and notification steps run only while the static player is
     * non-null; the receiver is unregistered on every call.
     */
    public void release() {
        Log.d(TAG, "release");
        try {
            if (progressBar != null) progressBar.setVisibility(View.GONE);

            if (mediaSession != null) {
                mediaSession.release();
            }

            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioRequestFocus);
            }
            if (exoPlayer != null) {
                exoPlayer.release();
                // Clearing the guard lets a later initializeExoplayer build again.
                isAlreadyInitialized = false;
                mNotificationManager.cancelAll();
                if (dynamicTextView != null) {
                    dynamicTextView.setVisibility(View.GONE);
                }
                // Nulling the static field also ends the focus poller, whose next run no longer
                // finds its player.
                exoPlayer = null;
                isPlaying = false;
            }
            try {
                // Android throws IllegalArgumentException for a receiver that is not registered,
                // such as on a second release; it is caught here.
                if (broadcastReceiver != null)
                    context.unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "unregisterReceiver: " + e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same teardown as release, except the notification receiver stays registered so notification
     * actions still reach this instance after a token rebuild. Used on disconnect, on tap-to-retry
     * and when receiver registration fails.
     */
    public void releaseOnError() {
        Log.d(TAG, "release");
        try {
            if (progressBar != null) progressBar.setVisibility(View.GONE);

            if (mediaSession != null) {
                mediaSession.release();
            }

            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioRequestFocus);
            }
            if (exoPlayer != null) {
                exoPlayer.release();
                isAlreadyInitialized = false;
                mNotificationManager.cancelAll();
                if (dynamicTextView != null) {
                    dynamicTextView.setVisibility(View.GONE);
                }
                exoPlayer = null;
                isPlaying = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds the poster view once, elevation 24, below the spinner and the error overlay. The bottom
     * margin leaves room for the controller; later calls only show the view again.
     */
    private void showGif() {
        try {
            if (context != null && playerView != null) {
                if (gifImageView == null) {
                    gifImageView = new ImageView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    Log.e("height", playerView.getHeight() + "");
                    Log.e("height2", playerView.getHeight() / 10 + "");
                    Log.e("height3", (playerView.getHeight() / 10) + 30 + "");
                    int bottomMarginInPixels = playerView.getHeight() / 10 + 30;

                    Log.e("height margin", bottomMarginInPixels + "");
                    // An unmeasured controller (height 0) gets a margin from the player height:
                    // 600 pixels gives 600 / 10 + 30 = 90 at the bottom and 25 at the top. A
                    // measured controller of 200 gives 200 - 16 = 184 at the bottom.
                    if (controlView.getHeight() == 0) {
                        layoutParams.setMargins(0, 25, 0, bottomMarginInPixels);
                    } else {
                        layoutParams.setMargins(0, 0, 0, controlView.getHeight() - 16);
                    }
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    gifImageView.setLayoutParams(layoutParams);
                    gifImageView.setElevation(24f);
                    gifImageView.setPadding(0, 0, 0, 10);
                    gifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    gifImageView.setBackgroundColor(Color.BLACK);
                    playerView.addView(gifImageView);

                    // An empty poster falls back to the bundled ic_evvolin_audio_only drawable,
                    // looked up by name. A null poster throws and is caught below.
                    if (getStreamParameters(channelName).getPosterImage().isEmpty()) {
                        int drawableId = context.getResources().getIdentifier("ic_evvolin_audio_only", "drawable", context.getPackageName());
                        com.bumptech.glide.Glide.with(context).load(drawableId).into(gifImageView);
                    } else {
                        com.bumptech.glide.Glide.with(context)
                                .load(getStreamParameters(channelName).getPosterImage())
                                .into(gifImageView);
                    }

                } else {
                    gifImageView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
            e.printStackTrace();

        }

    }
    private void showThumbnail(String imageURL) {
        Log.d(TAG, "showThumbnail");
        try {
            if (gifImageView == null) {
                gifImageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                gifImageView.setLayoutParams(layoutParams);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.setMargins(0, 0, 0, controlView.getHeight() - 16);
                gifImageView.setElevation(24f);
                gifImageView.setPadding(0, 0, 0, 0);
                gifImageView.setBackgroundColor(Color.BLACK);
                gifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                gifImageView.setBackgroundColor(Color.BLACK);
                playerView.addView(gifImageView);
                com.bumptech.glide.Glide.with(context).load(imageURL).into(gifImageView);
            } else {
                gifImageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * On API 26 and later, checks whether the picture-in-picture app op is allowed for this
     * process's uid and the given package; earlier versions return true. Any exception, such as a
     * package not matching the uid, returns false.
     */
    public Boolean hasPIPModePermission(@NonNull Context context, @NonNull String pipPackageName) {
        AppOpsManager appOpsManager;
        try {
            appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                return appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), pipPackageName) == AppOpsManager.MODE_ALLOWED;
            else
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
