/*
 * Plays a channel's live audio stream with ExoPlayer, with an optional IMA preroll ad, a media
 * session, a play/pause notification and audio-focus handling. The constructor calls
 * initializeExoplayer once the channel config is available, either at once or after the config
 * reader's load listener fires. Network loss calls release(), and a later reconnect initializes
 * again. initializeExoplayer builds the player and ads loader, sets the media item, registers the
 * notification receiver and starts a 3-second audio-focus poll. The player, isPlaying and
 * onNotificationRemoved are static and shared by every instance. Because isAlreadyInitialized
 * guards initialization, release() must run before a second initialization can build anything.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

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
import com.google.android.exoplayer2.SimpleExoPlayer;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.audio.AudioAttributes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.MobileAds;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.notification.NotificationHandler;
import com.evvolin.livemidroll.notification.OnClearFromRecentService;
import com.evvolin.livemidroll.notification.PlayPauseNotificationCallback;
import com.evvolin.model.ChannelModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Implements the notification play/pause callback, so onLiveTVAudioPlay and onLiveTVAudioPause are
 * called both from the notification side and from this class's own player and ad listeners.
 */
public class EvvolinStyledAudioPlayerManager implements PlayPauseNotificationCallback {
    private static final String TAG = "EvvolinStyledAudioPlayerManagerPD--";
    private Context context;
    private StyledPlayerView playerView;
    private String channelName;
    private Boolean isAudioOnly;
    private MediaSessionCompat mediaSession;
    /**
     * Static, so it is shared by all instances. It is set true on STATE_READY and false on every
     * other state, toggled by the notification receiver, and returned by isAudioPlaying().
     */
    private static boolean isPlaying = false;
    /**
     * Set by the REMOVE_ACTION broadcast. While it is true, non-ready states skip the pause
     * notification, so a dismissed notification is not posted again. The next STATE_READY clears
     * it.
     */
    private static boolean onNotificationRemoved = false;
    private NotificationManager mNotificationManager;
    private AudioManager audioManager;
    /**
     * One player shared by all instances. release() on any instance nulls it, and the focus poller
     * stops once it no longer holds the player that poller was built with.
     */
    private static ExoPlayer exoPlayer;

    private DataSource.Factory dataSourceFactory;
    /**
     * Starts true, so the first "connected" callback does not reinitialize. Only a change from
     * disconnected back to connected triggers a rebuild.
     */
    private boolean isInternetAvailable = true;
    private boolean isAdAlreadyPlayed = false;
    /**
     * Guards initializeExoplayer against building twice. Only release() resets it, and only when a
     * player exists.
     */
    private boolean isAlreadyInitialized = false;
    private long playerPositionFirstTime = 0;
    private com.google.android.exoplayer2.ui.PlayerControlView playerAudioControlViewFull = null;
    private InterstitialAd mInterstitialAd;
    private TextView dynamicTextView;
    private TextView dynamicAudioTextView;
    private ImageView gifImageView;
    private MediaRouteButton mediaRouteButton;
    /**
     * Holds the single focus listener built on the first focus request. It is reused by later
     * requests and passed to abandonAudioFocus in release().
     */
    private AudioManager.OnAudioFocusChangeListener audioRequestFocus;
    /**
     * When non-empty, this URL is played instead of the channel config's audio URL.
     */
    private String audioPlayUrl;
    /**
     * Decides the initial play-when-ready value in initializeExoplayer. The player listener and
     * the receiver keep it in step with playback.
     */
    private boolean isAudioPlaying;

    private MediaItem mediaItem;
    private ImaAdsLoader adsLoader;


    /**
     * Initialization is attempted only when the channel's config has a non-empty audio URL, even
     * if an explicit audioPlayUrl was passed. The network monitor is registered on every
     * construction, whatever the outcome of that attempt.
     */
    public EvvolinStyledAudioPlayerManager(Context _context, StyledPlayerView _playerView, String channelName, Boolean isAudioOnly, String audioPlayUrl) {
        context = _context;
        playerView = _playerView;
        this.channelName = channelName;
        this.isAudioOnly = isAudioOnly;
        this.audioPlayUrl = audioPlayUrl;
        isAlreadyInitialized = false;
        isAudioPlaying = true;

        // isAudioOnly is unboxed here, so it must not be null.
        if (isAudioOnly) {
            showLoading(playerView, context);
        }

        // Before the config has been read, setup waits for the config reader's load listener.
        // Otherwise it runs synchronously in the else branch.
        if (!EvvolinConstants.isConfigReadingCompleted){
            EvvolinStatusInit.readConfig(context, this.channelName);
            EvvolinStatusInit.setEvvolinLoadListener(() -> {
                Log.d(TAG + "PD", "call initPlayerManager after setEvvolinLoadListener.");
                // Each getStreamParameters call is a fresh map lookup. A missing channel or an
                // empty audio URL leaves the player unbuilt and the views untouched.
                if(getStreamParameters(channelName)!=null && getStreamParameters(channelName).getLivetvAudioUrl()!=null && !getStreamParameters(channelName).getLivetvAudioUrl().isEmpty()) {
                    hideExtraViews();
                    initializeExoplayer(false);
                }
            });
        } else {
            Log.d(TAG + "PD", "call initPlayerManager from else.");
            if(getStreamParameters(this.channelName)!=null && getStreamParameters(this.channelName).getLivetvAudioUrl()!=null && !getStreamParameters(this.channelName).getLivetvAudioUrl().isEmpty()) {
                hideExtraViews();
                initializeExoplayer(false);
            }
        }

        // The callback's status flag is the connectivity state. The whole body is wrapped so that
        // a failing view update cannot escape into the monitor.
        EvvolinNetworkManager.from(context).
                monitor(
                        (type, status, isExpensive) -> {
                            try {
                                if (status) {  // Internet Connectivity Status
                                    if (mediaRouteButton != null) {
                                        mediaRouteButton.setVisibility(View.GONE);
                                    }
                                    if (dynamicTextView != null) {
                                        dynamicTextView.setVisibility(View.GONE);
                                    }
                                    if (gifImageView != null) {
                                        gifImageView.setVisibility(View.VISIBLE);
                                    }

                                    // Only the first connected callback after a loss gets past
                                    // this check. For example, connected, disconnected, then
                                    // connected again reaches the rebuild once, on the third
                                    // callback.
                                    if (!isInternetAvailable) {
                                        isInternetAvailable = true;
                                        if (!EvvolinConstants.isConfigReadingCompleted){
                                            EvvolinStatusInit.readConfig(context, channelName);
                                            EvvolinStatusInit.setEvvolinLoadListener(() -> onConnectivityChangedAfterLoad(this, isAudioOnly));
                                        } else {
                                            try {
                                                // Rebuilds only when the separate video player
                                                // reports no video playing, or when this instance is
                                                // audio-only.
                                                if(!PlayerManager.isVideoPlaying  || isAudioOnly){
                                                    if(mediaRouteButton!=null){ mediaRouteButton.setVisibility(View.GONE); }
                                                    Log.d(TAG + "PD", "call onConnectivityChanged from else.");
                                                    // Passing true forces play-when-ready even if
                                                    // isAudioPlaying was cleared by the state changes
                                                    // before the loss. The guard lets this through
                                                    // because the loss branch called release().
                                                    initializeExoplayer(true);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    // The flag is cleared before showError runs so that the
                                    // overlay shows the network-error message and gets no retry
                                    // click handler.
                                    isInternetAvailable = false;
                                    release();
                                    if (mediaRouteButton != null) {
                                        mediaRouteButton.setVisibility(View.GONE);
                                    }
                                    if (dynamicTextView != null) {
                                        dynamicTextView.setVisibility(View.VISIBLE);
                                    } else {
                                        // showError is called only when no overlay exists yet. An
                                        // existing overlay is just made visible again, keeping the
                                        // text it already has.
                                        showError(context, playerView);
                                    }
                                    if(gifImageView!=null){
                                        gifImageView.setVisibility(View.GONE);
                                        // The GIF view is detached and nulled so that the next
                                        // showGif builds a fresh one.
                                        playerView.removeView(gifImageView);
                                        gifImageView = null;
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                );
    }

    /**
     * Runs once the config has been read again after the connection came back.
     */
    public static void onConnectivityChangedAfterLoad(EvvolinStyledAudioPlayerManager manager, Boolean isAudioOnly) {
        try {
            if(!PlayerManager.isVideoPlaying  || isAudioOnly){
                if (manager.mediaRouteButton != null) { manager.mediaRouteButton.setVisibility(View.GONE); }
                manager.initializeExoplayer(true);
                Log.d(TAG + "PD", "call onConnectivityChanged after setEvvolinLoadListener.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any content type other than HLS or OTHER throws IllegalStateException instead of falling back to
     * another source type.
     */
    private MediaSource buildMediaSource(Uri uri) {
        // The type is inferred from the URI. A path ending in .m3u8 gives CONTENT_TYPE_HLS, one
        // ending in .mpd gives DASH and reaches the throw, and a plain .mp3 path gives
        // CONTENT_TYPE_OTHER and a progressive source.
        int type = com.google.android.exoplayer2.util.Util.inferContentType(uri);
        if (type == C.CONTENT_TYPE_HLS) {
            return new HlsMediaSource.Factory(this.dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        }
        if (type != C.CONTENT_TYPE_OTHER) {
            throw new IllegalStateException("Unsupported type: " + type);
        }
        return new ProgressiveMediaSource.Factory(this.dataSourceFactory, new DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Builds and starts the shared player for this channel. The steps run in this order: data
     * source, renderers, release of any earlier player, ads loader, media item, prepare, focus,
     * media session, listener, receiver, then the focus poll. Any exception is caught and logged,
     * so a failure part-way leaves a partly built state.
     */
    private void initializeExoplayer(boolean playAfterNetworkChange) {
        try{
            Log.d(TAG,"initializeExoplayer Audio");
            // Does nothing unless the channel's config, the context and the view are all present.
            if(getStreamParameters(channelName)!=null&& this.context !=null && playerView != null) {
                // The flag is set before any work, so a re-entrant call such as a second reconnect
                // returns at once.
                if (isAlreadyInitialized) return;
                isAlreadyInitialized = true;

                MobileAds.initialize(this.context);

                mNotificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

                String userAgent = "ExoPlayer Audio";
                // This factory is shared by the media source factory below and by
                // buildMediaSource.
                this.dataSourceFactory =
                        new DefaultDataSourceFactory(
                                this.context, com.google.android.exoplayer2.util.Util.getUserAgent(this.context, userAgent));

                Context mContext = this.context;
                DefaultTrackSelector.Parameters.Builder mTrackSelectorParametersBuilder;
                mTrackSelectorParametersBuilder = new DefaultTrackSelector.Parameters.Builder(/* context= */ mContext);
                DefaultTrackSelector.Parameters.Builder builder = mTrackSelectorParametersBuilder;
                DefaultTrackSelector.Parameters trackSelectorParameters = builder.build();

                DefaultTrackSelector trackSelector = new DefaultTrackSelector(/* context= */ this.context);
                trackSelector.setParameters(trackSelectorParameters);

                DefaultTrackSelector.Parameters mTrackSelectorParameters = builder.build();

                // This selector, built with default parameters from the context, is the one handed
                // to the player builder.
                DefaultTrackSelector mTrackSelector = new DefaultTrackSelector(/* context= */ this.context);
                mTrackSelector.setParameters(mTrackSelectorParameters);

                // The context is cast to Activity to read the intent extra, so it must be an
                // Activity. Any other Context throws ClassCastException, which the outer catch
                // swallows.
                boolean preferExtensionDecoders =
                        ((Activity) this.context).getIntent().getBooleanExtra("prefer_extension_decoders", false);
                RenderersFactory renderersFactory = Util.buildRenderersFactory(/* context= */this.context, preferExtensionDecoders);
                // The provider lambda reads the adsLoader field when the player asks for a loader
                // during prepare. By then preRollListener below has assigned it.
                DefaultMediaSourceFactory mediaSourceFactory
                        = (new DefaultMediaSourceFactory(this.dataSourceFactory))
                        .setAdViewProvider(playerView)
                        .setAdsLoaderProvider(adsConfiguration -> adsLoader);

                // Releasing first matters for more than the old player: release() nulls adsLoader.
                // So this call must come before preRollListener creates the new loader.
                if (exoPlayer != null) {
                    release();
                }

                ExoPlayer.Builder builder2 = new ExoPlayer.Builder(/* context= */ this.context, renderersFactory);
                builder2.setMediaSourceFactory(mediaSourceFactory);
                builder2.setTrackSelector(mTrackSelector);

                exoPlayer = builder2.build();
                playerView.setPlayer(exoPlayer);
                // Must run after the release above and before adsLoader.setPlayer. Otherwise
                // setPlayer would hit a null or already released loader.
                preRollListener(this.context);

                adsLoader.setPlayer(exoPlayer);

                if (isAudioOnly) {
                    showGif();
                }

                // Prefers the URL given to the constructor, and falls back to the channel config's
                // live audio URL.
                if (!this.audioPlayUrl.isEmpty()) {
                    this.mediaItem
                            = new MediaItem.Builder()
                            .setUri(Uri.parse(this.audioPlayUrl))
                            .build();
                } else {
                    this.mediaItem
                            = new MediaItem.Builder()
                            .setUri(Uri.parse(getStreamParameters(channelName).getLivetvAudioUrl()))
                            .build();
                }

                // A non-empty preroll tag attaches an ads configuration, so the player fetches and
                // plays the ad before the stream through the IMA loader.
                if (!getStreamParameters(channelName).getPrerollAdtag().isEmpty()) {
                    this.mediaItem = this.mediaItem.buildUpon()
                            .setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(getStreamParameters(channelName).getPrerollAdtag())).build())
                            .build();
                }

                exoPlayer.setMediaItem(this.mediaItem);

                // The player is prepared before play-when-ready is set, so with playWhenReady true
                // it starts as soon as it is buffered.
                exoPlayer.prepare();
                // The initial play-when-ready value follows isAudioPlaying, or is true when
                // playAfterNetworkChange is set. The constructor sets
                // it to true, and the player listener and the receiver change it later.
                if (this.isAudioPlaying || playAfterNetworkChange) {
                    exoPlayer.setPlayWhenReady(true);
                }else{
                    exoPlayer.setPlayWhenReady(false);
                }
                long currentPos = exoPlayer.getContentPosition();
                exoPlayer.seekTo(currentPos);

                // Requests audio focus once now. The poll below repeats the request while playback
                // is active.
                AudioFocusManagerForPip(this.context);

                // With no preroll, the audio-only artwork is shown again. With a preroll, the ad
                // events take care of showing and hiding it.
                if(getStreamParameters(channelName).getPrerollAdtag().isEmpty()){
                    if(isAudioOnly){
                        showGif();
                    }
                }

                // The connector mirrors the player's state into the media session and routes
                // session transport commands back to the player.
                mediaSession = new MediaSessionCompat(context, "com.evvolin.audio");
                MediaSessionConnector sessionConnector = new MediaSessionConnector(mediaSession);
                sessionConnector.setPlayer(exoPlayer);
                mediaSession.setActive(true);


                // isPlaying is only raised here, never lowered. The listener sets both values on
                // later state changes.
                if (exoPlayer.isPlaying()) {
                    isPlaying = true;
                }

                // Builds the notification in its "playing" form, with the flag TRUE. The handler
                // instance is not kept.
                NotificationHandler notificationHandler = new NotificationHandler(this.context, mNotificationManager, channelName, Boolean.TRUE);
                hideExtraViews();
                handlePlayerEventListener(context, playerView);

                // The receiver listens for the "LiveTV_Audio" broadcasts sent from the
                // notification. If registering or starting the service fails, the player just
                // built is released.
                try {
                    // From Android 13 an app-internal broadcast receiver must be registered as not exported.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        this.context.registerReceiver(broadcastReceiver, new IntentFilter("LiveTV_Audio"), Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        this.context.registerReceiver(broadcastReceiver, new IntentFilter("LiveTV_Audio"));
                    }
                    this.context.startService(new Intent(this.context, OnClearFromRecentService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "registerReceiver: " + e);
                    release();
                }

                // This check re-runs every 3000 ms for as long as the static player is the one
                // built here. Once release() nulls or replaces the player, the runnable stops
                // rescheduling itself. Audio
                // focus is re-requested only while playback is active and an AudioManager has been
                // obtained.
                final ExoPlayer pollerPlayer = exoPlayer;
                // The no-argument Handler binds to the calling thread's Looper, so
                // initializeExoplayer must run on a thread that has one, such as the main thread.
                Handler audioPostHandler = new Handler();
                audioPostHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A paused player fails isPlaying(), so no focus request is made while
                            // paused. The loop keeps going regardless.
                            if (exoPlayer != null && context != null && exoPlayer.isPlaying() && audioManager != null) {
                                AudioFocusManagerForPip(context);
                            }
                            // Comparing with the captured player stops this loop after release()
                            // or a rebuild. A newer initialization starts its own loop.
                            if (exoPlayer != null && exoPlayer == pollerPlayer) audioPostHandler.postDelayed(this, 3000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3000);

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates a new ImaAdsLoader on the application context and wires its ad events to the
     * audio-only views and the notification. Each initialization builds a fresh loader.
     */
    private void preRollListener(Context context) {
        Objects.requireNonNull(context);
        Context appContext = context.getApplicationContext();

        AdEvent.AdEventListener preRollAdEvents = new AdEvent.AdEventListener() {
            @Override
            public void onAdEvent(AdEvent adEvent) {
                // Completion and content-resume events show the artwork again, mark playback as
                // running and refresh the notification as playing. STARTED hides the loader and
                // the artwork while the ad plays.
                switch (adEvent.getType()) {
                    case COMPLETED:
                    case ALL_ADS_COMPLETED:
                    case CONTENT_RESUME_REQUESTED:
                        try {
                            if(gifImageView!=null){
                                gifImageView.setVisibility(View.VISIBLE);
                                // gifImageView and dynamicAudioTextView are created together in
                                // showGif, so a non-null GIF view means the label exists too.
                                dynamicAudioTextView.setVisibility(View.VISIBLE);
                            }

                            isAdAlreadyPlayed = true;
                            isPlaying = true;
                            onLiveTVAudioPlay();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case LOG:
                        Log.d(TAG, "Preroll log error msg:" + adEvent.getAdData().toString());
                        break;
                    case STARTED:
                        try {
                            isAdAlreadyPlayed = true;
                            if(progressBar!=null)
                                progressBar.setVisibility(View.GONE);
                            if(gifImageView!=null){
                                gifImageView.setVisibility(View.GONE);
                                dynamicAudioTextView.setVisibility(View.GONE);
                            }
                            Log.d(TAG, "PREROLL ADSTARTED");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };


        // The preload timeout is 10000 ms, which caps how long the loader waits for the preroll ad
        // to load.
        this.adsLoader = new ImaAdsLoader.Builder(appContext).setAdPreloadTimeoutMs(10000)
                .setAdEventListener(preRollAdEvents).build();
    }

    private int getDeviceHeight() {
        // Uses the system resources, so the value is the full display height in pixels, not the
        // height of this view.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private ChannelModel getStreamParameters(String channelName) {
        // Returns null when the channel is not in the config map. Every caller here checks for
        // that before using the result.
        return EvvolinConstants.newChannelMap.get(channelName);
    }

    /**
     * Attaches the listener to the current static player, so it must be called after the player is
     * built. Only playback state and errors are acted on.
     */
    private void handlePlayerEventListener(Context context, StyledPlayerView playerView) {
        exoPlayer.addListener(new Player.Listener() {

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d(TAG, "onLoadingChanged: isLoading :: " + isLoading);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                Log.d(TAG, "inside onPlayerStateChanged  playbackState: " + state);
                try {
                    // IDLE hides the spinner, BUFFERING shows it, and READY hides it. ENDED
                    // releases everything.
                    if (state == Player.STATE_IDLE) {
                        if(progressBar!=null){
                            progressBar.setVisibility(View.GONE);
                        }
                    } else if (state == Player.STATE_BUFFERING) {
                        // Buffering..
                        if(progressBar!=null){
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    } else if (state == Player.STATE_READY) {
                        // Started..
                        if (isPlaying) {
                            onLiveTVAudioPlay();
                        }
                        if(progressBar!=null)progressBar.setVisibility(View.GONE);
                    } else if (state == Player.STATE_ENDED) {
                        // Playback ended..
                        if(exoPlayer!=null){
                            // Reaching STATE_ENDED tears everything down through release(), so
                            // playing again needs a new initialization.
                            release();
                        }

                    }

                    if (state == Player.STATE_READY) {
                        if(progressBar!=null)progressBar.setVisibility(View.GONE);
                    }

                    // Every state change lands in exactly one branch. For example, READY then
                    // BUFFERING leaves isPlaying false, so the receiver's next PLAY_ACTION takes
                    // its "play" branch.
                    if (state == Player.STATE_READY) {
                        isPlaying = true;
                        onNotificationRemoved = false;
                        isAudioPlaying = true;
                        onLiveTVAudioPlay();
                        // Sends an analytics event labelled with the channel name plus " - AUDIO"
                        // each time the player becomes ready, including after rebuffering.
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName +" - AUDIO","audio play","",1);

                        if(exoPlayer!=null)playerPositionFirstTime = exoPlayer.getCurrentPosition();

                    } else {
                        // Non-ready states clear both flags and post the paused notification,
                        // unless the user has removed the notification.
                        isPlaying = false;
                        isAudioPlaying = false;
                        if(!onNotificationRemoved)
                        onLiveTVAudioPause();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                try {
                    Log.d(TAG, "error.type: " + error.getMessage() + " with message: " + error.getMessage());
                    // The PlaybackException error code is sent as the event's numeric value.
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName +" - AUDIO","audio error",error.getMessage(),error.errorCode);
                    // Only invalid HTTP content types and bad HTTP statuses show the error overlay
                    // with its retry tap. The other codes are logged and left alone.
                    switch (error.errorCode) {
                        case PlaybackException.ERROR_CODE_UNSPECIFIED:
                            Log.d(TAG, "TYPE_REMOTE: " + error.getLocalizedMessage());
                            break;
                        case PlaybackException.ERROR_CODE_TIMEOUT:
                            Log.d(TAG, "TYPE_UNEXPECTED: " + error.getMessage());
                            break;
                        case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE:
                            Log.d(TAG, "TYPE_SOURCE: "+error.getMessage());
                            showError(context,playerView);
                            break;
                        case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                            Log.d(TAG, "TYPE_RENDERER: "+error.getMessage());
                            showError(context,playerView);
                            break;
                        default:
                            Log.d(TAG, "Some Error with Player " +error.getMessage());
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This callback and every callback after it in this listener have empty bodies, so
            // those player events are ignored.
            @Override
            public void onTracksChanged(Tracks trackGroups) {

            }

            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

            }

            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

            }

            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {

            }

            @Override
            public void onEvents(Player player, Player.Events events) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {

            }

            @Override
            public void onCues(CueGroup cueGroup) {

            }

            @Override
            public void onMetadata(Metadata metadata) {

            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

            }

            public void onAudioSessionIdChanged(int audioSessionId) {

            }

            @Override
            public void onVolumeChanged(float volume) {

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
            @Deprecated
            public void onCues(List cues) {

            }

            @Override
            public void onRenderedFirstFrame() {

            }

            public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

            }

            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

            }

            @Override
            @Deprecated
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            @Deprecated
            public void onPositionDiscontinuity(int reason) {

            }
        });
    }

    /**
     * Configures the custom controller for audio. The cast button is shown, the full-screen and
     * video-only buttons are hidden, and the position, duration and progress bar are made
     * invisible. A missing view throws, and the catch skips every step after it.
     */
    private void hideExtraViews() {
        try {


            RelativeLayout controlView = this.playerView.findViewById(R.id.custom_controller);
            Log.d(TAG, "inside initFullScreenButton - 1 controlView: " + controlView);

            ImageView fullScreenButton = controlView.findViewById(R.id.exo_fullscreen_icon);
            // Stored so that the network callback can hide the cast button later. The button is
            // only set once this method runs.
            mediaRouteButton = controlView.findViewById(R.id.exo_cast_icon);
            ImageView videoOnlyButton = controlView.findViewById(R.id.audio_player_icon);

            mediaRouteButton.setVisibility(View.VISIBLE);
            fullScreenButton.setVisibility(View.GONE);
            videoOnlyButton.setVisibility(View.GONE);
            controlView.setBackgroundColor(Color.BLACK);


            // Keeps the controller usable during ads. It auto-hides after 3000 ms or on a tap.
            this.playerView.setControllerHideDuringAds(false);
            this.playerView.setControllerShowTimeoutMs(3000);
            this.playerView.setControllerHideOnTouch(true);

            TextView tvDuration = controlView.findViewById(R.id.exo_duration);
            DefaultTimeBar tbProgress = controlView.findViewById(R.id.exo_progress);
            TextView tvPosition = controlView.findViewById(R.id.exo_position);

            // INVISIBLE rather than GONE keeps the space these views take in the controller
            // layout.
            tvDuration.setVisibility(View.INVISIBLE);
            tbProgress.setVisibility(View.INVISIBLE);
            tvPosition.setVisibility(View.INVISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void preRollInterstitialAdsListener(SimpleExoPlayer player, MediaSource source) {

    }


    /**
     * Creates a full-size black overlay on first use and reuses it afterwards. The text depends on
     * the connectivity flag, and a retry click handler is attached only while the network is
     * available.
     */
    private void showError(Context context, StyledPlayerView playerView) {
        Log.d(TAG, "inside showError");
        try {
            if(progressBar!=null)progressBar.setVisibility(View.GONE);
            if (dynamicTextView == null) {
                dynamicTextView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                dynamicTextView.setLayoutParams(layoutParams);
                dynamicTextView.setPadding(4, 4, 4, 4);
                dynamicTextView.setBackgroundColor(Color.BLACK);
                dynamicTextView.setTextColor(Color.WHITE);
                dynamicTextView.setGravity(Gravity.CENTER);
                playerView.addView(dynamicTextView);

            } else {
                dynamicTextView.setVisibility(View.VISIBLE);

            }
            if (getStreamParameters(channelName) != null) {
                if (isInternetAvailable) {
                    // The message text comes from the channel config.
                    dynamicTextView.setText(getStreamParameters(channelName).getPlayerErrorMessage());
                    // Add click listener to reinitialize the player
                    dynamicTextView.setOnClickListener(view -> {
                        try {
                            dynamicTextView.setVisibility(View.GONE);

                            if (progressBar != null)
                                progressBar.setVisibility(View.VISIBLE);
                            // release() must run first. When a player exists it clears
                            // isAlreadyInitialized, and without that the next call would return at
                            // its guard.
                            release();
                            initializeExoplayer(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else {
                    dynamicTextView.setText(getStreamParameters(channelName).getNetworkErrorMessage());
                }
            } else {
                // Used when the channel has no config entry, so neither configured message is
                // available.
                dynamicTextView.setText("Some error occurs!! Please try again");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call adds a black image view with the audio-only artwork and a 72-pixel-high label
     * to the player view. Later calls only make both visible again.
     */
    private void showGif() {
        Log.e("showGif","showGif");
        try {
            if(context!=null && playerView!=null) {
                if(gifImageView == null) {
                    gifImageView = new ImageView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    gifImageView.setLayoutParams(layoutParams);
                    layoutParams.gravity = Gravity.CENTER;
                    // The 128-pixel top and bottom padding shrinks the artwork inside the
                    // full-size black view.
                    gifImageView.setPadding(0, 128, 0, 128);
                    gifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER); // Adjust scale type as needed
                    gifImageView.setBackgroundColor(Color.BLACK);
                    playerView.addView(gifImageView);

                    RequestManager glideRequests = Glide.with(context);
                    // The drawable is looked up by name at runtime, so it must exist in the app's
                    // package under that name.
                    glideRequests
                            .load(context.getResources().getIdentifier("ic_evvolin_audio_only", "drawable", context.getPackageName()))
                            .into(gifImageView);

                    // Create a TextView
                    dynamicAudioTextView = new TextView(context);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            72);
                    dynamicAudioTextView.setLayoutParams(layoutParams1);
                    dynamicAudioTextView.setPadding(4, 4, 4, 4);
                    dynamicAudioTextView.setBackgroundColor(Color.BLACK);
                    dynamicAudioTextView.setTextColor(Color.WHITE);
                    dynamicAudioTextView.setGravity(Gravity.CENTER);
                    dynamicAudioTextView.setText("Audio Only LiveTV Mode");
                    playerView.addView(dynamicAudioTextView);
                }else{
                    gifImageView.setVisibility(View.VISIBLE);
                    dynamicAudioTextView.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * From Android O, checks the picture-in-picture app op for this process's uid and the given
     * package. Earlier versions always return true, and any exception returns false.
     */
    public Boolean hasPIPModePermission(Context context, String packageName) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int mode = appOpsManager.checkOpNoThrow
                        (
                                AppOpsManager.OPSTR_PICTURE_IN_PICTURE
                                , android.os.Process.myUid(),
                                packageName);
                return mode == AppOpsManager.MODE_ALLOWED;
            } else {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Handles the notification's broadcasts, reading the "action_name" extra. A broadcast with no
     * extras throws inside the try and is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getExtras().getString("action_name");
                if (action.equals(EvvolinConstants.PLAY_ACTION)) {
                    // PLAY_ACTION toggles playback. The flags and the notification change before
                    // the null check, so they switch even when no player exists.
                    if(isPlaying){
                        isPlaying = false;
                        isAudioPlaying = false;
                        onLiveTVAudioPause();
                        if(exoPlayer == null)
                            return;
                        exoPlayer.setPlayWhenReady(false);
                    }else{
                        isPlaying = true;
                        isAudioPlaying = true;
                        onLiveTVAudioPlay();
                        if(exoPlayer!=null)
                            exoPlayer.setPlayWhenReady(true);
                    }
                } else if (action.equals(EvvolinConstants.REMOVE_ACTION)) {
                    // Removing the notification pauses the player and sets onNotificationRemoved,
                    // but leaves isAudioPlaying as it was.
                    isPlaying = false;
                    onNotificationRemoved = true;
                    if(exoPlayer == null)
                        return;
                    exoPlayer.setPlayWhenReady(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public boolean isAudioPlaying() {
        // Returns the static isPlaying flag, not the isAudioPlaying field, so it reflects the
        // shared player whichever instance set it.
        return isPlaying;
    }

    /**
     * Created lazily by showLoading. Every other use checks it for null, since non-audio-only
     * instances never create it.
     */
    private ProgressBar progressBar;

    /**
     * The first call wraps a large indeterminate spinner, 120 by 120 pixels and tinted grey, in a
     * RelativeLayout centred in the player view. Later calls only show it again.
     */
    private void showLoading(StyledPlayerView playerView, Context context) {
        if (context != null) {
            try {
                if (progressBar == null) {
                    RelativeLayout layout = new RelativeLayout(context);
                    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                    progressBar.setIndeterminate(true);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setElevation(32);
                    progressBar.getIndeterminateDrawable().setColorFilter(0xFF808080, PorterDuff.Mode.MULTIPLY);
                    progressBar.setPadding(4, 4, 4, 4);
                    RelativeLayout.LayoutParams lpProgressBar = new RelativeLayout.LayoutParams(120, 120);
                    lpProgressBar.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layout.addView(progressBar, lpProgressBar);
                    playerView.addView(layout);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses the player while the device is in a call, in communication mode or ringing. In every
     * mode it then requests transient exclusive focus on the music stream. Runs at initialization
     * and from the 3-second poll.
     */
    private void AudioFocusManagerForPip(Context context) {
        try {
            Context mContext = context.getApplicationContext();
            this.audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (this.audioManager != null) {
                try {
                    int volMode = this.audioManager.getMode();
                    if (AudioManager.MODE_IN_CALL == volMode) {
                        if (exoPlayer != null)
                            exoPlayer.setPlayWhenReady(false);
                    } else if (AudioManager.MODE_IN_COMMUNICATION == volMode) {
                        if (exoPlayer != null)
                            exoPlayer.setPlayWhenReady(false);
                    } else if (AudioManager.MODE_RINGTONE == volMode) {
                        if (exoPlayer != null)
                            exoPlayer.setPlayWhenReady(false);
                    }

                    // One listener is created on the first call and stored in audioRequestFocus,
                    // and the 3-second re-requests reuse it. That stored one is the listener
                    // release() abandons.
                    this.audioManager.requestAudioFocus((audioRequestFocus != null ? audioRequestFocus : (audioRequestFocus = new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {
                            try {
                                switch (focusChange) {
                                    // A transient loss where ducking is allowed pauses here
                                    // rather than ducks. A transient loss is only recorded. A
                                    // permanent loss abandons focus and pauses. A regained focus
                                    // resumes playback.
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                        audioRequestFocus = this;
                                        if (exoPlayer != null)
                                            exoPlayer.setPlayWhenReady(false);
                                        return;
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                        audioRequestFocus = this;
                                        return;
                                    case AudioManager.AUDIOFOCUS_LOSS:
                                        if (audioManager != null) {
                                            // After focus is abandoned and playback paused, the
                                            // poll's isPlaying() check fails, so focus is not
                                            // requested again until playback restarts some other
                                            // way.
                                            audioManager.abandonAudioFocus(this);
                                        }
                                        audioRequestFocus = this;
                                        if (exoPlayer == null)
                                            return;
                                        exoPlayer.setPlayWhenReady(false);
                                        return;
                                    case AudioManager.AUDIOFOCUS_GAIN:
                                        // Regaining focus resumes playback even if the user paused
                                        // through the notification beforehand.
                                        if (exoPlayer != null)
                                            exoPlayer.setPlayWhenReady(true);
                                        audioRequestFocus = this;
                                        return;
                                    default:
                                        Log.d(TAG, "default");
                                        audioRequestFocus = this;
                                        return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLiveTVAudioPlay() {
        // Builds the notification in its playing form, with the flag TRUE, from the stored
        // notification manager. The handler instance is not kept.
        NotificationHandler notificationHandler = new NotificationHandler(context, mNotificationManager, channelName, Boolean.TRUE);
    }

    @Override
    public void onLiveTVAudioPause() {
        // Same as the play callback, but with the flag FALSE, for the paused form.
        NotificationHandler notificationHandler = new NotificationHandler(context, mNotificationManager, channelName, Boolean.FALSE);
    }

    /**
     * Release the player, media session and audio focus.
     */
    public void release() {
        try {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            if (mediaSession != null) {
                mediaSession.release();
            }
            if (adsLoader != null) {
                adsLoader.release();
                // Nulling the loader makes the next initialization create a new one in
                // preRollListener.
                adsLoader = null;
            }
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioRequestFocus);
            }

            if (exoPlayer != null) {
                exoPlayer.release();
                isAlreadyInitialized = false;
                // cancelAll removes every notification this app has posted, not just the audio
                // one.
                mNotificationManager.cancelAll();
                if(dynamicTextView!=null)
                dynamicTextView.setVisibility(View.GONE);
                // Nulling the static player also stops the audio-focus poll, which checks for
                // this.
                exoPlayer = null;
                isPlaying = false;
                try {
                    if (broadcastReceiver != null) {
                        // Unregistering a receiver that is not registered throws
                        // IllegalArgumentException. The inner catch keeps that from skipping the
                        // rest.
                        context.unregisterReceiver(broadcastReceiver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "unregisterReceiver: " + e);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
