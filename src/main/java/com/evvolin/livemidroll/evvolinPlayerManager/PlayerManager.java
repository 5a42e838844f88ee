/*
 * Plays one configured live channel in a PlayerView, either through the shared static ExoPlayer
 * or, when the channel's config enables it, through a WebView page. Each constructor stores client
 * overrides, starts network monitoring and a spinner, then calls initPlayerManager or setupWebView
 * at once if the channel config is already read, or defers that to a config-load listener.
 * initPlayerManager writes the overrides into the shared ChannelModel, sets up casting and an
 * interstitial, and may fetch a token URL before init builds the player with an IMA preroll.
 * Midroll breaks start from markers that processResponse receives, either from a polling request
 * every 3 s or from SCTE-35 cue tags that onTimelineChanged finds. startMidroll, playMidroll, the
 * ad events and playNext then chain ads until resumeContent returns to the live stream. Because
 * player, castPlayer and the callback are static, every instance drives the same playback, so one
 * instance's release or reset affects the others.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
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
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.callbacks.VidExoPlayerCallBack;
import com.evvolin.livemidroll.evvolinExoCast.CastMediaItem;
import com.evvolin.livemidroll.evvolinExoCast.DefaultMediaItemConverter;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialog;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialogNew;
import com.evvolin.model.ChannelModel;
import com.evvolin.model.TokenAuthApiModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;
import com.evvolin.screen_handler.UpdateServices;

import config.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.ErrorLogger;

// Drives live channel playback: player setup, ads, casting and audio focus.
/**
 * Live-stream controller that drives the ExoPlayer view, ad tags, cast routing and analytics for
 * one channel. The player and cast player are static, so every instance shares one playback and
 * one cast session.
 * <p>
 * Plays a channel's live stream with IMA pre-roll and mid-roll ads. Mid-roll breaks start from
 * polled markers, and an optional WebView mode replaces the native player.
 * <p>
 * Manages live stream playback, casting, midroll ads and the embedded web view.
 * <p>
 * Player listener for live channels that ties ExoPlayer events to the player UI, ad handling and
 * analytics.
 */
public class PlayerManager implements Player.Listener, SessionAvailabilityListener {

    /**
     * Static, so it is shared by every instance. Constructors and initPlayerManager set it true,
     * and playAudioFromVideo sets it false. Config-load, reconnect and cast-session handlers only
     * start video while it is true.
     */
    public static boolean isVideoPlaying = false;
    /**
     * Several paths log under this tag with "PD" appended, so a filter on the bare tag catches
     * both kinds of line.
     */
    private static final String TAG = "PlayerManagerPD--";
    private static final String MIME_TYPE_HLS = "application/x-mpegURL";
    /**
     * Static: setExoPlayerCallBack on any instance replaces the receiver for all instances. It is
     * read only through the synchronized getExoPlayerCallBack, and every use checks it for null
     * first.
     */
    private static VidExoPlayerCallBack vidExoPlayerCallBack;
    /**
     * Registered in initPlayerManager with the remote-playback selector and the discovery flag.
     * releaseCastingPlayer and release unregister it. It only tracks the selected route in mRoute
     * and releases the remote playback client.
     */
    private final MediaRouter.Callback mediaRouterCallback = new MediaRouter.Callback() {



        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            Log.d(TAG, "onRouteSelected: route=" + route);
            try {
                // Routes without the remote-playback control category are ignored, so mRoute only
                // ever holds a route that can take remote playback.
                if (route.supportsControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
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
                if (route.supportsControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
                    // The client is released only when a route had been recorded before. mRoute
                    // then holds the route that was just unselected.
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
     * Static and public, created in initPlayerManager from the shared CastContext. It stays null
     * when the Cast framework cannot be obtained, and releaseCastingPlayer sets it back to null.
     */
    public static CastPlayer castPlayer;
    /**
     * Static, so a route selected through one instance is seen by all of them.
     */
    private static MediaRouter.RouteInfo mRoute;
    /**
     * Static. This class only ever assigns it true, in playVideoFromAudio. Once set, every later
     * init builds the content item without a preroll tag, for every instance in the process.
     */
    private static boolean fromAudioToVideo;
    /**
     * The one ExoPlayer shared by every instance. init releases any previous player before
     * building a new one. releaseInternally, resetOnCasting and release set it to null, after
     * which resumeContent and resumeAfterPreRollFail build a fresh one.
     */
    private static ExoPlayer player;
    /**
     * The token URL used most recently for content. It is handed to EvvolinAudioPlayerManager when
     * the channel switches to audio only.
     */
    public String audioPlayUrl = "";
    public MediaItem mediaItem;
    /**
     * Built by preFetchMidroll from the live URL plus one midroll ad tag or the VMAP tag.
     * playMidroll sets it on the player to run the break.
     */
    public MediaItem mediaItemMidRollAds;
    /**
     * Each startPollingForMidroll replaces it with a new Handler, and stopPolling clears its
     * callbacks. It drives the 3-second midroll polling loop.
     */
    private Handler pollhandler;
    /*Analytics*/
    private Handler handlerTotalLive;
    /**
     * A generation number for the 3-second focus and spinner loop in init. Each init increments
     * it, and an older loop stops at its next tick because its captured id no longer matches.
     */
    private int focusLoopId;
    /**
     * Counts seconds of watching and is never reset in this class. A restart continues from the
     * previous value, so the first event after a restart can come sooner than one full interval.
     */
    private int totalLiveDuration = 1;
    /**
     * The played time in ms that getPlayerDuration last reported. The next call's delta is
     * measured from it. Every restart of content resets it to 0.
     */
    private long playerDuration;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ImageView mFullScreenIcon;
    private TextView liveButton;
    private Context context;
    private String channelName;
    private ImageView mStreamQualityIcon;
    private FrameLayout mFullScreenButton;
    private MediaRouteButton mExoCastIcon;
    private LinearLayout mPlayPauseLayout;
    //Ads
    private AdsLoader adsLoader;
    private DataSource.Factory dataSourceFactory;
    private HlsMediaSource contentMediaSource;
    //Player requirements
    private HlsMediaSource.Factory mediaSourceFactory;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private DefaultTrackSelector.Parameters.Builder builder;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioRequestFocus;
    private EvvolinAudioPlayerManager audioPlayerManager = null;
    /**
     * True while a polling loop is scheduled. Every caller of startPollingForMidroll checks it
     * first, so normally only one loop runs.
     */
    private boolean pollingStarted = false;
    /**
     * False from the moment processResponse accepts a start marker until content resumes. The end
     * marker only does work while it is false, and the 3-second loop hides the spinner only while
     * it is true.
     */
    private boolean isLivePlaying = true;
    /**
     * Set on every polling tick: true when the channel's midroll mode holds "scte35" and not
     * "polling". onTimelineChanged parses cue tags only while it is true.
     */
    private boolean isSCTEStared = false;
    private boolean isCastPlayed = false;
    /**
     * Chooses the initial playWhenReady in init. A false value prepares the stream but leaves it
     * paused.
     */
    private boolean isAutoPlay = true;
    private MediaSessionCompat  mediaSession;
    private PlayerView playerView;
    /**
     * Set when a start marker is accepted and cleared by the end marker. While it is set, further
     * start markers are ignored and resumePlayer restarts polling instead of seeking to the live
     * edge.
     */
    private boolean midrollStarted = false;
    /**
     * True from a preroll STARTED event until the preroll completes, is skipped, errors or its
     * break ends. While it is set, the play button reruns initPlayerManager instead of resuming.
     */
    private boolean prerollStarted = false;
    /**
     * The number of midroll ads finished in the current break. playNext compares it with
     * getMaxMidrollAds to choose between the next ad and resuming content.
     */
    private int noOfAds = 0;
    /**
     * Index of the next midroll tag in the channel's list. processResponse resets it to 0 at each
     * break, and preFetchMidroll advances it in a circle.
     */
    private int midAdIndex = 0;
    private TextView midrollLoadingTextView = null;
    private TextView dynamicTextView = null;
    private TextView dynamicCastingTextView = null;
    private TextView dynamicAudioTextView = null;
    private RelativeLayout mAdViewTop = null;
    private RelativeLayout mAdViewBottom = null;
    private RelativeLayout mAdViewLandscape = null;
    private ProgressBar progressBar;
    private ImageView mVideoPlayerIcon;
    private ImageView mAudioPlayerIcon;
    private ImageView gifImageView;
    private ImageView exoPlayCast;
    private ImageView exoPauseCast;
    private WebView webView;
    private RelativeLayout controlView;

    /**
     * The three Boolean fields below take their start value from this one, so all four start
     * false. Only disablePreroll is changed later, when stopAdsWhenSlowNetwork sees a 2G network.
     */
    private Boolean disableAds = false;
    private Boolean disablePreroll = disableAds;
    private Boolean isLivePlayEventPassed = disableAds;
    private Boolean isInWebView = disableAds;
    /**
     * True while a break started from an SCTE-35 cue is running. It lets onTimelineChanged end the
     * break once a CUE-IN tag shows up behind the playhead.
     */
    private boolean isSCTEShowing = false;
    /**
     * When it is neither null nor empty, init writes it into the channel model as the token URL,
     * so it replaces the configured stream for this start.
     */
    private String clientUrl = "";
    /**
     * initPlayerManager writes these client ad tags into the shared channel model. A non-null
     * midroll list also switches the channel away from VMAP.
     */
    private String clientPreRollAdd = null;
    private ArrayList<String> clientMidRollAdd = null;
    /**
     * Guards the part of initPlayerManager that needs the config, so init is reached at most once
     * until retryOnInternetConnected or playVideoFromAudio clears it.
     */
    private boolean initPlayerManagerCalled = false;
    private boolean isDisableAdsFromClient = false;
    private boolean isDisablePreRollAds = false;
    private boolean isDisableMidRollAds = false;
    /**
     * Set by init to block a second build. releaseInternally, resetOnCasting, release and the
     * reconnect and cast-end paths clear it so that the next init can rebuild the player.
     */
    private boolean initCalled = false;
    /**
     * Tracks the network state seen by handleInternetChange. It chooses between the network and
     * player error texts and blocks retryAfterError while offline.
     */
    private boolean isInternetAvailable = true;
    private boolean playerInView = false;
    /* For GA */
    private long preRollDuration = 0, beforeMidRollDuration = 0;
    /**
     * Loaded in initPlayerManager or setupWebView when the channel enables a back interstitial.
     * release may show it.
     */
    private InterstitialAd mInterstitialAd;
    private AdsManager imaAdsManager;
    /**
     * Layout params of the WebView container. setWViewHeight, isPlayerInPipMode and ChromeClient
     * change its height to 32 %, 86 % or all of the device height.
     */
    private RelativeLayout.LayoutParams webViewParams;
    /**
     * True while the page's full-screen custom view is showing. isPlayerInPipMode uses it to
     * choose between the 86 % and 32 % web view heights.
     */
    private boolean webViewInLandscape;
    private RemotePlaybackClient remotePlaybackClient;
    private CastContext mCastContext;
    /**
     * Each of these two fields keeps the listener registered from one code path, so that the
     * earlier listener can be removed before a new one is added and removeCastStateListeners can
     * remove both.
     */
    private CastStateListener castStateListener;
    private CastStateListener sessionCastStateListener;
    private MediaRouteSelector mSelector;
    private MediaRouter mediaRouter;
    private Boolean mExoPlayerFullscreen = false;
    private Boolean isPlayerError = false;
    /**
     * Counts player errors whose message is "Source error". The first three each trigger a
     * resumeContent retry, and the fourth shows the error text and resets the count.
     */
    private int errorCount = 0;
    /**
     * The raw player position recorded at the first live play. getPlayerPlayedDuration subtracts
     * it so that time before the live play does not count.
     */
    private long playerPositionFirstTime = 0;
    /**
     * Set by pausePlayer and cleared by resume paths and by a content READY while playing. While
     * it is set, no path starts midroll polling, and rebuilt players are paused again at once.
     */
    private boolean playerIsPaused = false;
    /**
     * Set by the pause button and by any BUFFERING state, and cleared by READY, ENDED or a resume.
     * processResponse accepts no start or end marker while it is set.
     */
    private boolean isPause = false;
    /**
     * Makes the contentStart analytics event fire only once per manager.
     */
    private boolean isPlayPassed = false;
    /**
     * Set on the first network-connection-failure error, so that error is reported to analytics
     * only once. retryAfterError also shows the player error text while it is set.
     */
    private boolean isPlayerTimeOut = false;
    /**
     * One Volley queue shared by the polling requests and the token requests, created lazily by
     * whichever runs first.
     */
    private RequestQueue queue;
    private DefaultMediaItemConverter mediaItemConverter;
    /**
     * Set only by isPlayerInPipMode. While it is true, polling does not start and processResponse
     * ignores start markers.
     */
    private boolean isInPIPMode = false;
    /**
     * Mirrors whether the spinner is meant to be visible. The 3-second loop in init hides the
     * spinner only when this is false.
     */
    private boolean showBufferring = false;
    private boolean isAudioPlayingManually = false;
    /**
     * Set at a preroll break start and at a midroll ad click, cleared by resumePlayer. While it is
     * set, hasPIPModePermission returns false.
     */
    private boolean disablePip;
    private boolean isPlayedFirstTime;
    private boolean isShowingTrackSelectionDialog;
    /**
     * Set by a midroll CLICKED event, which also stops the watch counter. The next COMPLETED event
     * clears it and restarts the counter.
     */
    private boolean isMidRolAdClicked;

    /**
     * The other constructors repeat these steps with different client options. With a null context
     * or view it returns at once and leaves every field unset, so later calls see a half-built
     * manager.
     */
    public PlayerManager(Context mContext, PlayerView playerView, String channelsName) {
        if (mContext == null || playerView == null) {
            return;
        }
        try {
            channelName = channelsName;
            context = mContext;
            this.playerView = playerView;
            isVideoPlaying = true;
            isInPIPMode = false;
            playerIsPaused = false;
            disablePip = false;
            // Clearing the global released flag lets the reconnect and retry paths restart
            // playback again for this new manager.
            EvvolinConstants.isPlayerReleased = false;

            // Registered before the config is read, so a connection change can reach
            // handleInternetChange even while the manager is still waiting for its config.
            autoPlayOnInternetConnection();
            showLoading(playerView, context);
            // Before the config is read, the start is deferred to onConfigLoaded through the load
            // listener. Afterwards the channel's enableWebView flag picks the WebView page or the
            // native player.
            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(context, channelName);
                EvvolinStatusInit.setEvvolinLoadListener(this::onConfigLoaded);
            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    // A channel missing from the map makes the test false, so initPlayerManager
                    // runs and shows its "Channel issue" toast instead of playing.
                    if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getEnableWebView()) {
                        setupWebView(playerView, context);
                    }else {
                        initPlayerManager(playerView, context, channelName);
                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.log("", e, TAG);
        }
    }

    /**
     * disableClientAds makes initPlayerManager blank the preroll tag and turn off midroll tags in
     * the channel model.
     */
    public PlayerManager(Context context, PlayerView playerView, String _channelName, Boolean disableClientAds) {
        if (context != null && playerView != null) {
            try {
                this.channelName = _channelName;
                this.context = context;
                this.playerView = playerView;
                // The ad and PiP fields are copied before any start path runs, because
                // initPlayerManager reads them only once its config guard is passed.
                this.isDisableAdsFromClient = disableClientAds;
                this.isVideoPlaying = true;
                this.isInPIPMode = false;
                this.playerIsPaused = false;
                this.disablePip = false;
                EvvolinConstants.isPlayerReleased = false;
                this.autoPlayOnInternetConnection();
                this.showLoading(this.playerView, this.context);
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.callingConfig(this.context, this.channelName);
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoaded());
                } else if (this.isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                        this.setupWebView(this.playerView, this.context);
                    } else {
                        this.initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }

            } catch (Exception e) {
                ErrorLogger.logException("", e, TAG);
            }
        }
    }

    /**
     * A non-null midroll list replaces the configured list and its size becomes the ad count per
     * break. disablePreRoll blanks the preroll tag.
     */
    public PlayerManager(Context context, PlayerView playerView, String _channelName, Boolean disablePreRoll, ArrayList<String> clientMidRollAdds) {
        if (context != null && playerView != null) {
            try {
                this.channelName = _channelName;
                this.context = context;
                this.playerView = playerView;
                this.clientMidRollAdd = clientMidRollAdds;
                this.isDisablePreRollAds = disablePreRoll;
                this.isVideoPlaying = true;
                this.isInPIPMode = false;
                this.playerIsPaused = false;
                this.disablePip = false;
                EvvolinConstants.isPlayerReleased = false;
                this.autoPlayOnInternetConnection();
                this.showLoading(this.playerView, this.context);
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.callingConfig(this.context, this.channelName);
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoaded());
                } else if (this.isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                        this.setupWebView(this.playerView, this.context);
                    } else {
                        this.initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }

            } catch (Exception e) {
                ErrorLogger.logException("", e, TAG);
            }
        }
    }

    /**
     * The two flags turn off preroll and midroll separately. They are applied to the channel model
     * when initPlayerManager runs.
     */
    public PlayerManager(Context context, PlayerView playerView, String _channelName, Boolean disablePreRoll, Boolean disableMidRoll) {
        if (context != null && playerView != null) {
            try {

                this.channelName = _channelName;
                this.context = context;
                this.playerView = playerView;
                this.isDisablePreRollAds = disablePreRoll;
                this.isDisableMidRollAds = disableMidRoll;
                this.isVideoPlaying = true;
                this.isInPIPMode = false;
                this.playerIsPaused = false;
                this.disablePip = false;
                EvvolinConstants.isPlayerReleased = false;
                this.autoPlayOnInternetConnection();
                this.showLoading(this.playerView, this.context);
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.callingConfig(this.context, this.channelName);
                    // Starts playback once the configuration has been read.
                    EvvolinStatusInit.setEvvolinLoadListener(() -> {
                        // This listener also checks that the config read completed before
                        // starting. Otherwise it makes the same choice as onConfigLoaded.
                        if (EvvolinConstants.isConfigReadingCompleted && this.isVideoPlaying) {
                            if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                                this.setupWebView(this.playerView, this.context);
                            } else {
                                this.initPlayerManager(this.playerView, this.context, this.channelName);
                            }
                        }
                    });
                } else if (this.isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                        this.setupWebView(this.playerView, this.context);
                    } else {
                        this.initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }

            } catch (Exception e) {
                ErrorLogger.logException("", e, TAG);
            }
        }
    }

    /**
     * disableMidroll turns midroll off. A non-null clientPreRollAds replaces the configured
     * preroll tag, unless a disable flag blanks it later.
     */
    public PlayerManager(Context context, PlayerView playerView, String _channelName, Boolean disableMidroll, String clientPreRollAds) {
        if (context != null && playerView != null) {
            try {
                this.channelName = _channelName;
                this.context = context;
                this.playerView = playerView;
                this.isDisableMidRollAds = disableMidroll;
                this.clientPreRollAdd = clientPreRollAds;
                this.isVideoPlaying = true;
                this.isInPIPMode = false;
                this.playerIsPaused = false;
                this.disablePip = false;
                EvvolinConstants.isPlayerReleased = false;
                this.autoPlayOnInternetConnection();
                this.showLoading(this.playerView, this.context);
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.callingConfig(this.context, this.channelName);
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoaded());
                } else if (this.isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                        this.setupWebView(this.playerView, this.context);
                    } else {
                        this.initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }

            } catch (Exception e) {
                ErrorLogger.logException("", e, TAG);
            }
        }
    }

    /**
     * clientUrl replaces the configured stream URL in init. The two Boolean flags control the
     * preroll and midroll ads.
     */
    public PlayerManager(Context context, PlayerView playerView, String _channelName, String clientUrl, Boolean disablePreRoll, Boolean disableMidRoll) {
        if (context != null && playerView != null) {
            try {
                this.channelName = _channelName;
                this.clientUrl = clientUrl;
                this.context = context;
                this.playerView = playerView;
                this.isDisablePreRollAds = disablePreRoll;
                this.isDisableMidRollAds = disableMidRoll;
                this.isVideoPlaying = true;
                this.isInPIPMode = false;
                this.playerIsPaused = false;
                this.disablePip = false;
                EvvolinConstants.isPlayerReleased = false;
                this.autoPlayOnInternetConnection();
                this.showLoading(this.playerView, this.context);
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.callingConfig(this.context, this.channelName);
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoaded());
                } else if (this.isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                        this.setupWebView(this.playerView, this.context);
                    } else {
                        this.initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }

            } catch (Exception e) {
                ErrorLogger.logException("", e, TAG);
            }
        }
    }

    /**
     * A null clientMidRollAdd keeps the configured midroll tags, because initPlayerManager only
     * copies a non-null list.
     */
    public PlayerManager(Context context, PlayerView playerView, String _channelName, String clientUrl, Boolean disableClientAds, String clientPreRollAdd, ArrayList<String> clientMidRollAdd) {
        if (context != null && playerView != null) {
            try {
                this.clientMidRollAdd = new ArrayList<>();
                this.channelName = _channelName;
                this.clientUrl = clientUrl;
                this.context = context;
                this.playerView = playerView;
                this.isDisableAdsFromClient = disableClientAds;
                this.clientPreRollAdd = clientPreRollAdd;
                this.clientMidRollAdd = clientMidRollAdd;
                this.isVideoPlaying = true;
                this.isInPIPMode = false;
                this.playerIsPaused = false;
                this.disablePip = false;
                EvvolinConstants.isPlayerReleased = false;
                this.autoPlayOnInternetConnection();
                this.showLoading(this.playerView, this.context);
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.callingConfig(this.context, this.channelName);
                    // Starts playback once the configuration has been read.
                    EvvolinStatusInit.setEvvolinLoadListener(() -> {
                        if (EvvolinConstants.isConfigReadingCompleted && this.isVideoPlaying) {
                            if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                                this.setupWebView(this.playerView, this.context);
                            } else {
                                this.initPlayerManager(this.playerView, this.context, this.channelName);
                            }
                        }
                    });
                } else if (this.isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                        this.setupWebView(this.playerView, this.context);
                    } else {
                        this.initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }

            } catch (Exception e) {
                ErrorLogger.logException("", e, TAG);
            }
        }
    }

    /**
     * Like the constructor above, plus isAutoPlay, which decides whether init starts playback once
     * the stream is prepared.
     */
    public PlayerManager(Context context, PlayerView playerView, String _channelName, String clientUrl, Boolean disableClientAds, boolean isAutoPlay, String clientPreRollAdd, ArrayList<String> clientMidRollAdds) {
        if (context != null && playerView != null) {
            try {
                this.clientMidRollAdd = new ArrayList<>();
                this.channelName = _channelName;
                this.clientUrl = clientUrl;
                this.context = context;
                this.playerView = playerView;
                this.isDisableAdsFromClient = disableClientAds;
                this.isAutoPlay = isAutoPlay;
                this.clientPreRollAdd = clientPreRollAdd;
                this.clientMidRollAdd = clientMidRollAdds;
                this.isVideoPlaying = true;
                this.isInPIPMode = false;
                this.playerIsPaused = false;
                this.disablePip = false;
                EvvolinConstants.isPlayerReleased = false;
                this.autoPlayOnInternetConnection();
                this.showLoading(this.playerView, this.context);
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.callingConfig(this.context, this.channelName);
                    // Starts playback once the configuration has been read.
                    EvvolinStatusInit.setEvvolinLoadListener(() -> {
                        if (EvvolinConstants.isConfigReadingCompleted && this.isVideoPlaying) {
                            if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                                this.setupWebView(this.playerView, this.context);
                            } else {
                                this.initPlayerManager(this.playerView, this.context, this.channelName);
                            }
                        }
                    });
                } else if (this.isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                        this.setupWebView(this.playerView, this.context);
                    } else {
                        this.initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }

            } catch (Exception e) {
                ErrorLogger.logException("", e, TAG);
            }
        }
    }

    /**
     * Takes a stream URL and client ad tags, with no ad-disable flags, so only the tags change.
     */
    public PlayerManager(Context ctx, PlayerView playerView, String _channelName, String clientUrl, String clientPreRollAdd, ArrayList<String> clientMidrollAds) {
        if (ctx != null && playerView != null) {
            try {
                new ArrayList<>();
                this.channelName = _channelName;
                this.clientUrl = clientUrl;
                this.context = ctx;
                this.playerView = playerView;
                this.clientPreRollAdd = clientPreRollAdd;
                this.clientMidRollAdd = clientMidrollAds;
                this.isVideoPlaying = true;
                this.isInPIPMode = false;
                this.playerIsPaused = false;
                this.disablePip = false;
                EvvolinConstants.isPlayerReleased = false;
                this.autoPlayOnInternetConnection();
                this.showLoading(this.playerView, this.context);
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.callingConfig(this.context, this.channelName);
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoaded());
                } else if (this.isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (this.getAllStreamParameters(this.channelName) != null && this.getAllStreamParameters(this.channelName).getEnableWebView()) {
                        this.setupWebView(this.playerView, this.context);
                    } else {
                        this.initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }

            } catch (Exception e) {
                ErrorLogger.logException("", e, TAG);
            }
        }
    }


    /**
     * This constructor is used for preroll ad url and mid roll ad urls
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName, String clientPreRollAdd,
                         ArrayList<String> clientMidRollAdd) {
        // A null context or view returns before any field is set, the same as the other
        // constructors.
        if (context == null || playerView == null)
            return;

        try {
            new ArrayList<>();
            this.channelName = channelName;
            this.context = context;
            this.playerView = playerView;
            this.clientPreRollAdd = clientPreRollAdd;
            this.clientMidRollAdd = clientMidRollAdd;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;


            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                // The listener object receives this manager, so that once the config is loaded it
                // can start playback through the static forwarders defined further down.
                EvvolinStatusInit.setEvvolinLoadListener(new VodPlaybackStateListener(this));

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }
    }


    /**
     * This constructor is the entry point for a library user that passes only the url of the player
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName, String clientUrl,
                         boolean isAutoPlay
    ) {

        // The stream URL comes from the client. Ads follow the channel config, and isAutoPlay
        // decides whether playback starts once the stream is prepared.
        if (context == null || playerView == null)
            return;
        try {
            this.channelName = channelName;
            this.clientUrl = clientUrl;
            this.context = context;
            this.playerView = playerView;
            this.isAutoPlay = isAutoPlay;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;

            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                EvvolinStatusInit.setEvvolinLoadListener(this::onConfigLoaded);

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    /**
     * Only the channel name and the autoplay choice are supplied. Ads and the stream come from the
     * channel config.
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName, boolean isAutoPlay) {

        if (context == null || playerView == null)
            return;
        try {
            this.channelName = channelName;
            this.context = context;
            this.playerView = playerView;
            this.isAutoPlay = isAutoPlay;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;


            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                EvvolinStatusInit.setEvvolinLoadListener(this::onConfigLoaded);

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    /**
     * This constructor takes a client url and lets the client disable ads
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName, String clientUrl,
                         boolean isDisableAdsFromClient, boolean isAutoPlay
    ) {

        // isDisableAdsFromClient is applied in initPlayerManager by blanking the preroll tag and
        // disabling midroll tags.
        if (context == null || playerView == null)
            return;
        try {

            this.channelName = channelName;
            this.clientUrl = clientUrl;
            this.context = context;
            this.playerView = playerView;
            this.isDisableAdsFromClient = isDisableAdsFromClient;
            this.isAutoPlay = isAutoPlay;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;

            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                EvvolinStatusInit.setEvvolinLoadListener(this::onConfigLoaded);

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    /**
     * This constructor takes a client url and flags that enable/disable pre roll and mid roll ad requests
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName, String clientUrl,
                         boolean isAutoPlay, Boolean isDisablePreRollAds, Boolean isDisableMidRollAds
    ) {

        // The preroll and midroll flags are applied to the shared channel model when
        // initPlayerManager runs.
        if (context == null || playerView == null)
            return;
        try {

            this.channelName = channelName;
            this.clientUrl = clientUrl;
            this.context = context;
            this.playerView = playerView;
            this.isAutoPlay = isAutoPlay;
            this.isDisablePreRollAds = isDisablePreRollAds;
            this.isDisableMidRollAds = isDisableMidRollAds;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;

            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                EvvolinStatusInit.setEvvolinLoadListener(() -> {
                    onConfigLoaded();
                });

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    /**
     * This constructor takes flags that enable/disable pre roll and mid roll ad requests
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName,
                         boolean isAutoPlay, Boolean isDisablePreRollAds, Boolean isDisableMidRollAds
    ) {

        // Same as the constructor above, without a client URL, so the configured live URL is
        // played.
        if (context == null || playerView == null)
            return;
        try {

            this.channelName = channelName;
            this.context = context;
            this.playerView = playerView;
            this.isAutoPlay = isAutoPlay;
            this.isDisablePreRollAds = isDisablePreRollAds;
            this.isDisableMidRollAds = isDisableMidRollAds;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;

            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                EvvolinStatusInit.setEvvolinLoadListener(() -> {
                    onConfigLoaded();
                });

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    /**
     * Gives the content time watched, in ms, from the live position, minus the time before the
     * first live play and minus the preroll. Example: position 125000 with period offset 5000
     * gives 120000. With first position 20000 and preroll 15000 the result is 85000. If the first
     * position was still unset, it becomes 125000, the result turns negative and the fallback
     * gives 105000.
     */
    private long getPlayerPlayedDuration(ExoPlayer player) {
        long periodStartMs = 0;
        Timeline.Period window;
        Timeline timeline;
        long totalDuration = 0;
        long finalPlayDuration;
        try {

            // The period's position in its window is the offset of the live window, so subtracting
            // it turns the player position into time within the current period.
            window = new Timeline.Period();
            totalDuration = player.getCurrentPosition();
            timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                periodStartMs = timeline.getPeriod(player.getCurrentPeriodIndex(), window,
                        false).getPositionInWindowMs();
                totalDuration -= periodStartMs;
            }
            // The first position is captured lazily here if the READY handler has not recorded it
            // yet. It is raw, without the period offset, so the first fallback below usually takes
            // over.
            if (playerPositionFirstTime == 0) {
                playerPositionFirstTime = player.getCurrentPosition();
            }
            finalPlayDuration = totalDuration + beforeMidRollDuration - playerPositionFirstTime - preRollDuration;
            // Fallbacks: first drop the first-position term, then also the preroll term and clamp
            // the total at 0. The result can only be negative when beforeMidRollDuration is.
            if (finalPlayDuration < 0) {
                finalPlayDuration = totalDuration + beforeMidRollDuration - preRollDuration;
                Log.d(TAG, "finalPlayDuration " + finalPlayDuration);
                if (finalPlayDuration < 0) {
                    Log.d(TAG, "finalPlayDuration " + totalDuration + beforeMidRollDuration);
                    if (totalDuration < 0) {
                        totalDuration = 0;
                    }
                    finalPlayDuration = totalDuration + beforeMidRollDuration;
                }
            }
            return finalPlayDuration;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the shared ExoPlayer for the channel and starts the content stream. isPlayPreroll
     * chooses whether the preroll tag is attached. Callers must have set the token URL in the
     * channel model and created dataSourceFactory first, because both are read here.
     */
    private void init(Context context, PlayerView playerView, String channelsName, boolean isPlayPreroll) {
        try {
            if (getAllStreamParameters(channelsName) != null) {
                channelName = channelsName;

                // Audio focus is requested on every call, before the initCalled guard, so a
                // repeated init still pauses playback during a phone call.
                AudioFocusManagerForPip(context);

                // initCalled is set before the config check below. A call made before the config
                // is read therefore leaves the flag set, and the next init returns here until a
                // release path clears it.
                if (initCalled) {
                    Log.d(TAG + "PD", "returning from initCalled since initCalled is " + initCalled);
                    return;
                }
                playerDuration = 0;
                initCalled = true;
                isPlayedFirstTime = false;
                Log.d(TAG + "PD", "inside init");
                playerInView = true;
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    Log.d(TAG + "PD", "returning from init since player is not ready.");
                    return;
                }
                // A fresh track selector each time. setVideoQualitySelector and
                // updateButtonVisibility read this same instance to build the quality dialog.
                builder = new DefaultTrackSelector.Parameters.Builder(context);
                trackSelectorParameters = builder.build();
                trackSelector = new DefaultTrackSelector(context);
                trackSelector.setParameters(trackSelectorParameters);

                // The provider is a method reference, so the factory asks for the adsLoader field
                // at the moment a media item with ads is prepared, not when the factory is built.
                DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                mediaSourceFactory.setAdsLoaderProvider(this::provideAdsLoader);
                mediaSourceFactory.setAdViewProvider(playerView);


                // The context must be an Activity. Anything else throws here, the outer catch
                // reports it through setErrorCallBack, and no player is built.
                boolean preferExtensionDecoders = ((Activity) context).getIntent().getBooleanExtra("prefer_extension_decoders", false);
                RenderersFactory renderersFactory =
                        Util.buildRenderersFactory(context, preferExtensionDecoders);
                EvvolinAnalytics evvolinAnalytics = EvvolinAnalytics.getEvvolinAnalytics();
                evvolinAnalytics.sendGAEvent(channelsName + " - LIVE", "playerLoad", "", 1L);

                // The player is static, so this also releases a player that another PlayerManager
                // instance was still using.
                if (player != null) {
                    player.release();
                }
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
                playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                playerBuilder.setTrackSelector(trackSelector);
                player = playerBuilder.build();
                playerView.setPlayer(player);

                // prerollAdsListener replaces the adsLoader field. It must run before the
                // setPlayer call below and before prepare, so that the provider hands out this new
                // loader.
                prerollAdsListener(player, context, channelsName);

                adsLoader.setPlayer(player);

                // The override is written into the shared channel model, so later restarts and the
                // cast code read the client URL as the token URL too.
                if (clientUrl != null && !clientUrl.isEmpty()) {
                    getAllStreamParameters(channelsName).setLivetvTokenUrl(clientUrl);
                }

                Log.i("Url Live", getAllStreamParameters(channelsName).getLivetvTokenUrl());
                Log.i("preRollAdd Live", getAllStreamParameters(channelsName).getPrerollAdtag());
                Log.i("midRollAdd Live", getAllStreamParameters(channelsName).getMidrollAdtag().toString());

                audioPlayUrl = getAllStreamParameters(channelsName).getLivetvTokenUrl();
                // Only the first start with isPlayPreroll true, and not after a switch from audio,
                // can attach the preroll tag. Reconnects, cast-session ends and other restarts
                // play plain content.
                if (!fromAudioToVideo) {
                    if (isPlayPreroll) {
                        // Ads are skipped when the tag is empty or when disableAds or
                        // disablePreroll is set. Only this branch
                        // attaches the preroll tag.
                        if ((getAllStreamParameters(channelsName) != null && getAllStreamParameters(channelsName).getPrerollAdtag().isEmpty()) || disableAds || disablePreroll) {
                            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                            mediaItemBuilder.setUri(Uri.parse(getAllStreamParameters(channelsName).getLivetvTokenUrl()));
                            mediaItem = mediaItemBuilder.build();
                        } else {
                            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                            mediaItemBuilder.setUri(Uri.parse(getAllStreamParameters(channelsName).getLivetvTokenUrl()));
                            mediaItemBuilder.setAdTagUri(Uri.parse(getAllStreamParameters(channelsName).getPrerollAdtag()));
                            mediaItem = mediaItemBuilder.build();
                        }
                    } else {
                        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                        mediaItemBuilder.setUri(Uri.parse(getAllStreamParameters(channelsName).getLivetvTokenUrl()));
                        mediaItem = mediaItemBuilder.build();
                    }
                } else {
                    MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                    mediaItemBuilder.setUri(Uri.parse(getAllStreamParameters(channelsName).getLivetvTokenUrl()));
                    mediaItem = mediaItemBuilder.build();
                }
                // Preparing before setting playWhenReady means a false isAutoPlay still buffers
                // the stream, so a later play starts quickly.
                player.setMediaItem(mediaItem);
                player.prepare();
                if (isAutoPlay) {
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(false);
                }
                // This class's own listener methods all have empty bodies. The events that matter
                // are handled by the separate listener that handlePlayerEventListener adds below.
                player.addListener(this);
                // A pause requested before the rebuild, for example through pausePlayer while no
                // player existed, is applied again to the new player.
                if (playerIsPaused) {
                    pausePlayer();
                }
                // Clearing this flag lets the first discontinuity or READY while playing content
                // run the live-play setup again: controller, audio focus and cast button.
                isLivePlayEventPassed = false;
                isLivePlaying = true;
                // Create a MediaSessionCompat.
                mediaSession = new MediaSessionCompat(context, "com.evvolin.livemidroll", null, null);

                // Wrap the media session.
                MediaSessionConnector mediaSessionConnector = new MediaSessionConnector(mediaSession);

                // Attach the player to the media session.
                mediaSessionConnector.setPlayer(player);

                mediaSession.setActive(true);


                // Attaches the state, error and timeline handling, which also drives midroll
                // polling and SCTE-35 detection for this player.
                handlePlayerEventListener(context, playerView, player, channelsName);

                Log.d(TAG, "playerView: " + this.playerView);
                // The control view is looked up and wired again after each rebuild, because the
                // click handlers capture this player instance.
                initFullScreenButton(context, playerView, playerView.getOverlayFrameLayout(), player);
                initFullScreenDialog(context);

                /* Player loading handler to keep check if player is loading for long to
                 * check the internet and other issues */
                final Handler audioPostHandler = new Handler();
                final int loopId = ++focusLoopId;
                // Define the code block to be executed
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The spinner is hidden only while live content is actually playing
                            // online. A showBufferring flag still set by a path that showed the
                            // spinner keeps it visible.
                            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE && player != null && player.isPlaying() && isLivePlaying) {
                                if (isInternetAvailable && !showBufferring) {
                                    hideLoader();
                                    showBufferring = false;
                                }
                            }
                            // Re-requesting focus every 3 s while playing also pauses playback if
                            // a call or ringtone mode started, because AudioFocusManagerForPip
                            // checks the audio mode first.
                            if (player != null && player.isPlaying() && audioManager != null) {
                                AudioFocusManagerForPip(context);
                            }
                            // Keeps the audio-only image in step with the audio player when the
                            // manager has switched to audio.
                            if (audioPlayerManager != null) {
                                if (audioPlayerManager.isAudioPlaying()) {
                                    showGif(context, true);
                                } else {
                                    showGif(context, false);
                                }
                            }
                            // The poll reposts every 3000 ms while either player exists and no later
                            // init has started another. An exception skips the repost and ends the
                            // loop for good.
                            if ((player != null || audioPlayerManager != null) && loopId == focusLoopId) {
                                audioPostHandler.postDelayed(this, 3000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                // Start the initial delay
                audioPostHandler.postDelayed(runnable, 3000);

                // Starts the once-a-second watch counter for the channel. It stops the previous
                // counter before starting a new one.
                incrementTotalLiveWatchDuration(this.channelName);
            }
        } catch (Exception e) {
            // Any failure while building is logged and passed to the client callback. The spinner
            // stays, and no retry is scheduled from here.
            config.LogUtils.logError(e, new StringBuilder("exception from init with message: "), TAG);
            setErrorCallBack(e);
            e.printStackTrace();
        }

    }


    /**
     * Looks up the custom controls inside the player view and wires play, pause, live, quality,
     * cast, audio and fullscreen. It is called after each player build, so the listeners always
     * capture the current state.
     */
    private void initFullScreenButton(Context context, PlayerView playerView, FrameLayout mFullScreenFrameLayout, ExoPlayer player) {


        try {
            Log.d(TAG, "inside initFullScreenButton: " + this.playerView);
            this.playerView = playerView;

            // Every control below comes from this custom_controller layout. If the layout lacks
            // it, the first lookup throws and the catch passes the error to the callback.
            controlView = playerView.findViewById(R.id.custom_controller);
            Log.d(TAG, "inside initFullScreenButton - 1 controlView: " + controlView);

            mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
            mPlayPauseLayout = controlView.findViewById(R.id.playPause);
            ImageButton playBtn = controlView.findViewById(R.id.exo_play);
            ImageButton pauseBtn = controlView.findViewById(R.id.exo_pause);
            liveButton = controlView.findViewById(R.id.live_button);
            liveButton.setVisibility(View.VISIBLE);
            controlView.setBackgroundColor(Color.parseColor("#66000000"));
            // The controller stays usable during ads, so the pause and play buttons must tell ad
            // playback apart from content themselves.
            playerView.setControllerHideDuringAds(false);
            playerView.setControllerShowTimeoutMs(3000);
            playerView.setControllerHideOnTouch(true);
            exoPlayCast = controlView.findViewById(R.id.play_cast);
            exoPlayCast.setVisibility(View.GONE);

            exoPauseCast = controlView.findViewById(R.id.pause_cast);
            exoPauseCast.setVisibility(View.GONE);

            // Every branch resumes through resumeContent, which sets the live URL again with no
            // ads and so jumps back to the live stream. Then, if midroll tags are enabled, polling
            // restarts after 15 s.
            playBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The first branch covers a player that is playing an ad or still set to play.
                    // The paths inside run only when the pause was a playerIsPaused pause.
                    if (PlayerManager.player.isPlayingAd() || PlayerManager.player.getPlayWhenReady()) {

                        // Paused during a preroll: initPlayerManager runs again. Its setup part is
                        // guarded by initPlayerManagerCalled, so unless that was cleared this
                        // refreshes casting and analytics without rebuilding the player.
                        if (playerIsPaused && prerollStarted){
                            initPlayerManager(PlayerManager.this.playerView,context,channelName);
                            return;

                        } else if (playerIsPaused && midrollStarted) {
                            // Paused during a midroll break: content resumes directly and drops
                            // the rest of the break.
                            isPause = false;
                            playerIsPaused = false;
                            resumeContent(channelName);
                            isLivePlaying = true;

                            incrementTotalLiveWatchDuration(channelName);
                            if (getAllStreamParameters(channelName) != null) {
                                if (!getAllStreamParameters(channelName).getDisableMidrollAdtags()) {
                                    if (!pollingStarted && !playerIsPaused) {
                                        startPollingForMidroll(player, channelName, 15000L);
                                    }
                                }
                            }
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "resume", "", 1L);

                        } else if (playerIsPaused) {

                            isPause = false;
                            playerIsPaused = false;
                            resumeContent(channelName);
                            isLivePlaying = true;

                            incrementTotalLiveWatchDuration(channelName);
                            if (getAllStreamParameters(channelName) != null) {
                                if (!getAllStreamParameters(channelName).getDisableMidrollAdtags()) {
                                    if (!pollingStarted && !playerIsPaused) {
                                        startPollingForMidroll(player, channelName, 15000L);
                                    }
                                }
                            }
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "resume", "", 1L);

                        }


                    } else {
                        // The normal case, where the player was paused with playWhenReady false,
                        // for example through the pause button.
                        isPause = false;
                        playerIsPaused = false;
                        resumeContent(channelName);
                        isLivePlaying = true;

                        incrementTotalLiveWatchDuration(channelName);
                        if (getAllStreamParameters(channelName) != null) {
                            if (!getAllStreamParameters(channelName).getDisableMidrollAdtags()) {
                                if (!pollingStarted && !playerIsPaused) {
                                    startPollingForMidroll(player, channelName, 15000L);
                                }
                            }
                        }
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "resume", "", 1L);

                    }
                }
            });

            // Only content that is playing can be paused here. Ads keep playing. The pause sets
            // isPause but not playerIsPaused, so the play button later takes its final branch.
            pauseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PlayerManager.player.isPlayingAd() && PlayerManager.player.getPlayWhenReady()) {
                        isPause = true;
                        PlayerManager.player.setPlayWhenReady(false);
                        // Stopping polling and the counter means no midroll starts and no watch
                        // time is counted while paused. The play button restarts both.
                        stopPolling();
                        handlerTotalLive.removeCallbacksAndMessages(null);
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "pause", "", 1L);
                    }
                }
            });

            controlView.setElevation(48);

            // Without enableCastPlayer the cast button is hidden and the field is set to null, so
            // every cast-icon update elsewhere skips it through its null check.
            if (getAllStreamParameters(channelName) != null) {
                if (getAllStreamParameters(channelName).getEnableCastPlayer()) {
                    mExoCastIcon = controlView.findViewById(R.id.exo_cast_icon);
                    mExoCastIcon.setVisibility(View.VISIBLE);
                    mExoCastIcon.setRouteSelector(mSelector);
                } else {
                    mExoCastIcon = controlView.findViewById(R.id.exo_cast_icon);
                    mExoCastIcon.setVisibility(View.GONE);
                    mExoCastIcon = null;
                }
            } else {
                mExoCastIcon = controlView.findViewById(R.id.exo_cast_icon);
                mExoCastIcon.setVisibility(View.GONE);
                mExoCastIcon = null;
            }

            // The quality icon is visible only when the channel enables settings.
            // updateButtonVisibility separately enables it only when there are tracks to choose.
            mStreamQualityIcon = controlView.findViewById(R.id.stream_quality_icon);

            if (getAllStreamParameters(channelName) != null) {
                if (getAllStreamParameters(channelName).getEnableSettings()){
                    mStreamQualityIcon.setVisibility(View.VISIBLE);
                }else {
                    mStreamQualityIcon.setVisibility(View.GONE);
                }
            }
            else {
                mStreamQualityIcon.setVisibility(View.GONE);
            }

            TextView durationText = controlView.findViewById(R.id.exo_duration);
            DefaultTimeBar progressbar = controlView.findViewById(R.id.exo_progress);
            TextView position = controlView.findViewById(R.id.exo_position);

            mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_frameLayout);

            // The live button only acts when playback is more than 30 s behind the end of the live
            // window.
            liveButton.setOnClickListener((View.OnClickListener) v -> toggleLiveButton(player,v));
            durationText.setVisibility(View.GONE);
            progressbar.setVisibility(View.INVISIBLE);
            position.setVisibility(View.GONE);

            // Called once here and again on every playback state change, because the available
            // tracks are only known after the stream is prepared.
            updateButtonVisibility();

            mStreamQualityIcon.setOnClickListener((View.OnClickListener) v -> openQualitySelector(v));

            // With audio on the player, the audio icon switches the channel to its live audio.
            mAudioPlayerIcon = controlView.findViewById(R.id.audio_player_icon);
            if (getAllStreamParameters(channelName) != null) {
                if (getAllStreamParameters(channelName).getAudioOnPlayer().booleanValue()) {
                    mAudioPlayerIcon.setVisibility(View.VISIBLE);
                    mAudioPlayerIcon.setOnClickListener(v -> playAudioFromVideo(context, true));
                }
            }

            // The overlay frame captured here is resized together with the player when fullscreen
            // opens or closes.
            mFullScreenButton.setOnClickListener((View.OnClickListener) v -> toggleFullscreen(player, context,mFullScreenFrameLayout,v));

        } catch (Exception e) {
            LogUtils.logError(e, new StringBuilder("Exception in initFullScreenButton with message: "), TAG);
            setErrorCallBack(e);
            e.printStackTrace();
        }

    }

    /**
     * The main start path for native playback. It applies client overrides to the shared channel
     * model and rebuilds casting and analytics. On first use after the config is read, it loads
     * the interstitial and resolves the stream URL, directly or through the token API, before
     * calling init.
     */
    private void initPlayerManager(PlayerView playerView, Context context, String channelName) {
        Log.i("channelName",channelName);

        try {
            if (getAllStreamParameters(channelName) != null && context != null && playerView != null) {
                this.playerView.setControllerHideDuringAds(false);
                this.playerView.setControllerShowTimeoutMs(1000);
                this.playerView.setControllerHideOnTouch(true);
                isVideoPlaying = true;
                isInternetAvailable = true;
                EvvolinConstants.isPlayerReleased = false;
                playerDuration = 0;
                // Copies the channel's analytics switches into global constants, so the last
                // channel started decides them for every instance.
                EvvolinConstants.firebaseEnable = EvvolinConstants.newChannelMap.get(channelName).getDisableFirebaseAnalytics();
                EvvolinConstants.playerErrorEnable = EvvolinConstants.newChannelMap.get(channelName).getDisableplayerErrorAnalytics();
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                EvvolinAnalytics evvolinAnalytics = new EvvolinAnalytics();
                evvolinAnalytics.setFirebaseAnalytics(mFirebaseAnalytics);
                logPrint();

                // The channel model sits in a shared map, so these overrides stay for any later
                // manager of the same channel in this process.
                if (clientPreRollAdd != null) {
                    getAllStreamParameters(channelName).setPrerollAdtag(clientPreRollAdd);
                }

                // Example: a client list of 3 tags sets maxMidrollAds to 3, so playNext plays up
                // to three ads per break before resuming. VMAP is switched off so that these tags
                // are used.
                if (clientMidRollAdd != null) {
                    getAllStreamParameters(channelName).setMidrollAdtag(clientMidRollAdd);
                    getAllStreamParameters(channelName).setMaxMidrollAds(clientMidRollAdd.size());
                    getAllStreamParameters(channelName).setIsVmap(false);
                    getAllStreamParameters(channelName).setVmapAdtag("");
                }

                // A blank preroll tag makes init take its no-ad branch, because the empty tag
                // check there is true.
                if (isDisablePreRollAds) {
                    getAllStreamParameters(channelName).setPrerollAdtag("");
                }

                if (isDisableMidRollAds) {
                    getAllStreamParameters(channelName).setDisableMidrollAdtags(true);

                }

                // The client switch applies both changes at once, whatever the preroll and midroll
                // flags say.
                if (isDisableAdsFromClient) {
                    getAllStreamParameters(channelName).setPrerollAdtag("");
                    getAllStreamParameters(channelName).setDisableMidrollAdtags(true);

                }

                try {
                    // The service is started on every call. If starting it fails, the failure is
                    // only logged and playback setup continues.
                    Intent intent  = new Intent(this.context,UpdateServices.class);
                    this.context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Releases the VOD manager's cast player first, so the process holds only the live
                // cast player created below.
                if (VODPlayerManager.vodCastPlayer != null) {
                    VODPlayerManager.vodCastPlayer.release();
                    VODPlayerManager.vodCastPlayer = null;
                }

                // The old cast player, its listeners and the current cast session are dropped
                // before a new CastPlayer is created below.
                releaseCastingPlayer();
                EvvolinAnalytics.getEvvolinAnalytics().initAnalytics(context, channelName);
                // Without the Cast framework (no Play services) getSharedInstance throws: the
                // channel then plays on this device only, with no cast player.
                try {
                mCastContext = CastContext.getSharedInstance(this.context);
                castPlayer = new CastPlayer(mCastContext);
                // This instance is both a playback listener and the session listener, so cast
                // session changes arrive through the SessionAvailabilityListener methods.
                castPlayer.addListener(this);
                castPlayer.setSessionAvailabilityListener(this);
                } catch (RuntimeException e) {
                    Log.e(TAG, "Cast framework missing: " + e);
                }
                // The route selector must exist before init, because initFullScreenButton hands it
                // to the cast button.
                mediaRouter = MediaRouter.getInstance(this.context);
                mSelector = new MediaRouteSelector.Builder()
                        .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build();
                // The converter is used in onCastSessionAvailable to build a queue item from the
                // channel's cast media item.
                mediaItemConverter = new DefaultMediaItemConverter();
                Log.d(TAG, "isConfigReadingCompleted: " + EvvolinConstants.isConfigReadingCompleted);
                this.autoPlayOnInternetConnection();
                mediaRouter.addCallback(mSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
                // Initialises the mobile ads SDK before any interstitial load below.
                MobileAds.initialize(context);

                // After the first full start, later calls stop at this point. They refresh casting
                // and analytics but do not reload ads or rebuild the player.
                if (initPlayerManagerCalled) {
                    Log.d(TAG + "PD", "returning from initPlayerManager since initPlayerManagerCalled is true");

                } else {
                    // Before the config is read, only a config read is started.
                    // initPlayerManagerCalled stays false, so a later call runs the full setup.
                    if (!EvvolinConstants.isConfigReadingCompleted) {
                        EvvolinStatusInit.readConfig(context, this.channelName);
                    } else {
                        initPlayerManagerCalled = true;

                        // Runs before the player is built, so that the ad switches it sets for
                        // slow networks are already in place when init chooses the media item.
                        stopAdsWhenSlowNetwork(channelName);
                        // init and the resume paths wrap this factory. Building it here before
                        // init is required, because init does not create it.
                        dataSourceFactory = new DefaultDataSourceFactory(context,
                                com.google.android.exoplayer2.util.Util.getUserAgent(context, "Evvolin Library " + context.getPackageName()));

                        // The interstitial is loaded only when the channel enables a back
                        // interstitial and gives a non-empty unit id. release shows it later.
                        if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvInterstitialBack() && getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob().isEmpty()) {
                            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
                            com.google.android.gms.ads.AdRequest adRequest = builder.build();

                            InterstitialAd.load(context, getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob(), adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    mInterstitialAd = interstitialAd;
                                    Log.i(TAG, "onAdLoaded");

                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    Log.i(TAG, loadAdError.getMessage());
                                    mInterstitialAd = null;

                                }
                            });
                        }

                        // Token path: the request is asynchronous. Its success handler receives
                        // the arguments so that it calls init with preroll enabled, and a failure
                        // shows the error text instead.
                        if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getTokenAuthEnabled()) {
                            getLiveTvUrlUsingToken(context, playerView, channelName, true, false);
                        } else {

                            // Without token auth the configured live URL becomes the token URL,
                            // because every start path reads getLivetvTokenUrl.
                            getAllStreamParameters(channelName).setLivetvTokenUrl(getAllStreamParameters(channelName).getLivetvUrl());
                            init(context, playerView, channelName, true);

                        }

                    }
                }
            } else {
                // Reached when the channel is not in the map, or when the context or view is null.
                // The spinner is hidden and a toast reports the problem.
                hideLoader();
                Toast.makeText(context, "Channel issue -> Please check channelName", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds native playback after connectivity returns: it releases the player, clears the
     * one-time guard and reruns initPlayerManager. The channel must be present in the map, because
     * its web view flag is read without a null check.
     */
    private void retryOnInternetConnected() {
        Log.d(TAG + "PD", "call initPlayerManager -> EvvolinNetworkManager");
        if (isVideoPlaying && !getAllStreamParameters(channelName).getEnableWebView()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                showBufferring = true;
            }
            // Releasing first means initPlayerManager starts from a null player. The cleared guard
            // then lets it run the full setup again.
            releaseInternally();


            initPlayerManagerCalled = false;
            // Reinitialising is skipped once EvvolinConstants.isPlayerReleased is set, so a
            // released player is not restarted by a network change.
            if (!EvvolinConstants.isPlayerReleased) {
                initPlayerManager(playerView, context, channelName);
            }
            hideMidrollLoading();
        }

        // While audio-only is active, the cast button stays hidden.
        if (!isVideoPlaying) {
            if (mExoCastIcon != null){
                mExoCastIcon.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Entry point once the config arrives. It starts the web page or the native player only while
     * video playback is wanted. A missing channel still goes to initPlayerManager, which shows the
     * channel toast.
     */
    private void onConfigLoaded() {
        if (isVideoPlaying) {
            Log.d(TAG + "PD", "call initPlayerManager after setEvvolinLoadListener.");
            if (getAllStreamParameters(channelName) != null) {
                if (getAllStreamParameters(channelName).getEnableWebView()) {
                    setupWebView(playerView, context);
                } else {
                    initPlayerManager(playerView, context, channelName);
                }

            } else {
                initPlayerManager(playerView, context, channelName);
            }
        }

    }

    /**
     * These static forwarders take the manager explicitly and only delegate to its instance
     * handlers; the listener holders call them with the manager they hold.
     */
    public static AdsLoader resumeContentAfterAds(PlayerManager manager, MediaItem.AdsConfiguration result) {
        // Returns the current ads loader, which may be null, for the given request.
        return manager.provideAdsLoader(result);
    }

    /**
     * This method and the four void forwarders after it behave alike: each runs onConfigLoaded on
     * the given manager.
     */
    public static void onPlayerStarted(PlayerManager manager) {
        manager.onConfigLoaded();
    }

    public static void runDeferredStartup(PlayerManager manager) {
        manager.onConfigLoaded();
    }

    public static void relaunchPlayer(PlayerManager manager) {
        manager.onConfigLoaded();
    }

    public static void startAfterEvvolinLoad(PlayerManager manager) {
        manager.onConfigLoaded();
    }

    /**
     * Despite sharing its name with the instance provideAdsLoader, this static overload starts
     * playback. The this::provideAdsLoader references bind to the instance method, because they
     * need a return value and one argument.
     */
    public static void provideAdsLoader(PlayerManager manager) {
        manager.onConfigLoaded();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(PlayerView view, Context context) {
        try {
            if (getAllStreamParameters(channelName) != null) {
                EvvolinAnalytics.getEvvolinAnalytics().initAnalytics(context, channelName);

                MobileAds.initialize(context);
                // The interstitial id is checked for null and then for emptiness before loading,
                // the same rule as in initPlayerManager.
                if (getAllStreamParameters(channelName).getLivetvInterstitialBack() &&
                        getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob() != null) {
                    if (!getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob().isEmpty()) {
                        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                        AdRequest adRequest = adRequestBuilder.build();
                        InterstitialAd.load(context, getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob(),
                                adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        mInterstitialAd = interstitialAd;
                                        Log.i(TAG, "onAdLoaded");
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Log.i(TAG, loadAdError.getMessage());
                                        mInterstitialAd = null;
                                    }
                                });
                    }
                }
                Log.d(TAG, "inside setupWebView " + channelName);
                if (context != null) {
                    // showWebView adds a new container to the player view on each call.
                    // startWithNewChannel destroys the old WebView before calling this again.
                    webView = showWebView(view, context);
                }
                // The page starts loading before the clients and JavaScript are set on the next
                // lines, so the first navigation may begin under the default settings.
                webView.loadUrl(getAllStreamParameters(channelName).getWebViewUrl());
                showLoading(view, context);
                // myWebClient hides the spinner when the page finishes and sends http and https
                // links out to another app.
                webView.setWebViewClient(new myWebClient(view, context));
                webView.setWebChromeClient(new ChromeClient());
                // JavaScript and file access are turned on for the configured page.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                // This flag makes closeFullScreenMode do nothing, so rotation handling in web view
                // mode only resizes through webViewParams.
                isInWebView = true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a marker string into break control. "s=ad_s", "ad_scte" and "ad_id3" start a break
     * when the channel's midroll mode contains polling, scte35 or id3 respectively. "s=ad_e" ends
     * it. Example: polling mode and the response "s=ad_s\n" trims to a start, so midrollStarted is
     * set and startMidroll runs. The same marker while a break is running reaches the else branch
     * and is ignored.
     */
    private void processResponse(String httpResp, ExoPlayer exoPlayer, String channelName) {
        Log.i("getEnableMidRollVia",getAllStreamParameters(channelName).getEnableMidrollVia()+httpResp.trim());
        // A start is refused while a break runs, while isPause is set (paused or buffering) or
        // while in picture-in-picture. A refused poll is simply repeated on the next 3-second
        // tick.
        if (!midrollStarted && getAllStreamParameters(channelName).getEnableMidrollVia().contains(
                "polling") && httpResp.trim().equals("s=ad_s") && !isPause && !isInPIPMode) {
            Log.e(TAG, "Start midroll ads" + httpResp);
            midrollStarted = true;
        }
        else if (!midrollStarted && getAllStreamParameters(channelName).getEnableMidrollVia().contains("scte35")
                && httpResp.trim().equals("ad_scte") && !isPause && !isInPIPMode) {
            Log.e(TAG, "Start midroll ads" + httpResp);
            midrollStarted = true;
            isSCTEShowing = true;
        }
        else if (!midrollStarted && getAllStreamParameters(channelName).getEnableMidrollVia().contains("id3")
                && httpResp.trim().equals("ad_id3") && !isPause && !isInPIPMode) {
            Log.e(TAG, "Start midroll ads" + httpResp);
            midrollStarted = true;
        }
        else {
            // The end marker only acts while a break is running, that is while isLivePlaying is
            // false. During plain content it is a no-op, so repeated end markers do no harm.
            if (httpResp.trim().equals("s=ad_e") && !isPause) {
                midrollStarted = false;
                isSCTEShowing = false;

                // isLivePlaying is false from the accepted start until content resumes, so this
                // test confirms that a break is still in progress.
                if (!isLivePlaying) {
                    exoPlayer.setPlayWhenReady(false);
                    exoPlayer.setPlayWhenReady(false);

                    if (getAllStreamParameters(channelName) != null) {
                        showMidrollLoadingMessage(playerView, context,
                                getAllStreamParameters(channelName).getMidrollResumingMessage());
                        // Setting noOfAds to the maximum means that an ad callback still arriving
                        // for this break goes straight to resuming in playNext.
                        noOfAds = getAllStreamParameters(channelName).getMaxMidrollAds();
                    }

                    // The loader is released and set to null, so the provider hands out nothing
                    // and the resumed content item gets no ads.
                    if (adsLoader != null) {
                        adsLoader.release();
                        adsLoader = null;
                    }
                    Log.d(TAG, "Resuming content");
                    hideMidrollLoading();
                    isLivePlaying = true;
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.setPlayWhenReady(true);
                    // For VMAP the current ad break is discarded and the live-play flag reset, so
                    // content setup runs again. Otherwise the live URL is set again through
                    // resumeContent.
                    if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getIsVmap()) {
                        if (imaAdsManager != null) {
                            imaAdsManager.discardAdBreak();
                        }
                        isLivePlayEventPassed = false;
                    }
                    else {
                        resumeContent(channelName);
                        isLivePlaying = true;
                    }
                    return;
                }
            }
            return;
        }
        // Only accepted start markers reach this point. The break counters reset before the first
        // ad is fetched.
        isLivePlaying = false;
        midAdIndex = 0;
        noOfAds = 0;
        startMidroll(exoPlayer, channelName);
    }

    /**
     * Schedules the first poll after delay ms, then one every 3000 ms. Example: delay 15000 gives
     * requests at 15 s, 18 s, 21 s and so on. Each call makes a new Handler, so callers check
     * pollingStarted first. In picture-in-picture, or without a context, it stops polling instead.
     */
    private void startPollingForMidroll(ExoPlayer exoPlayer, String channelName, long delay) {
        try {
            if (!isInPIPMode && context != null) {
                Log.d(TAG, "Inside startPollingForMidroll");
                pollingStarted = true;
                // One queue serves polling and token requests alike, created on first use.
                if (queue == null) {
                    queue = Volley.newRequestQueue(context);
                }
                pollhandler = new Handler();
                pollhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doHttpCallToPollingUrl(exoPlayer, channelName, queue);
                        // The runnable reposts itself after queueing each request, without waiting
                        // for the response. Only stopPolling, which clears this handler, ends the
                        // loop.
                        pollhandler.postDelayed(this, 3000);
                    }
                }, delay);
            }
            else {
                stopPolling();
            }
        }
        catch (Exception e) {
            LogUtils.logError(e, new StringBuilder(" "), TAG);
        }
    }

    /**
     * Stops content and shows the loading message before handing over to playMidroll, which swaps
     * in the ad item. Failures are logged and leave content stopped.
     */
    private void startMidroll(ExoPlayer exoPlayer, String channelName) {
        try {
            playerView.hideController();
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.setPlayWhenReady(false);
            // Content is stopped rather than only paused, so that playMidroll can set the
            // ad-carrying media item and prepare it from the start.
            exoPlayer.stop();
            if (getAllStreamParameters(channelName) != null) {
                showMidrollLoadingMessage(playerView, context,
                        getAllStreamParameters(channelName).getMidrollLoadingMessage());
            }
            // The channel name is passed as the url argument of playMidroll, which uses it only as
            // the key into the channel map.
            playMidroll(exoPlayer, channelName);
        }
        catch (Exception e) {
            LogUtils.logError(e, new StringBuilder(" "), TAG);
        }
    }

    /**
     * Fallback after a preroll error or expired token: plays the live URL without ads, building a
     * player if none exists, and starts midroll polling after 15 s when it is enabled.
     */
    private void resumeAfterPreRollFail(Context context, String channelName) {
        Log.d(TAG, "inside resumeAfterPreRollFail");
        try {
            if (progressBar != null) {
                Log.d(TAG, "inside resumeAfterPreRollFail progressBar");
                progressBar.setVisibility(View.VISIBLE);
                showBufferring = true;
            }
            if (getAllStreamParameters(channelName) != null && context != null) {
                // After release the global flag blocks any restart, so a late ad error cannot
                // revive a player the app closed.
                if (!EvvolinConstants.isPlayerReleased) {
                    prerollStarted = false;
                    // Only a null player is rebuilt. An existing player keeps its listeners and
                    // just receives the new media item below.
                    if (player == null) {
                        resetTrackSelector();
                        resetDataSourceFactory();

                        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

                        mediaSourceFactory.setAdsLoaderProvider(this::provideAdsLoader);
                        mediaSourceFactory.setAdViewProvider(playerView);
                        if (player != null) {
                            player.release();
                        }
                        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
                        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                        playerBuilder.setTrackSelector(trackSelector);
                        player = playerBuilder.build();

                        resetDataSourceFactory();
                        playerView.setPlayer(player);
                    }

                    // The item has no ads configuration, so the preroll is not requested again on
                    // this path.
                    audioPlayUrl = getAllStreamParameters(channelName).getLivetvTokenUrl();
                    MediaItem.Builder regularSetbuilder = new MediaItem.Builder();
                    regularSetbuilder.setUri(
                            getAllStreamParameters(channelName).getLivetvTokenUrl());
                    MediaItem mediaItem = regularSetbuilder.build();
                    try {
                        player.setMediaItem(mediaItem);
                        player.prepare();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    player.setPlayWhenReady(true);
                    playerDuration = 0;

                    // Polling starts only if midroll is enabled, no loop is running and the user
                    // has not paused, the same three checks used elsewhere.
                    if (!getAllStreamParameters(channelName).getDisableMidrollAdtags()
                            && !pollingStarted && !playerIsPaused) {
                        startPollingForMidroll(player, channelName, 15000);
                    }
                    isLivePlaying = true;
                    isLivePlayEventPassed = false;
                    if (playerIsPaused) {
                        pausePlayer();
                    }
                }
            }
            hideMidrollLoading();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to live content after ads or an error. It rebuilds the player if it was released,
     * sets the live URL without ads, shows the controller and plays. Callers start polling
     * themselves.
     */
    private void resumeContent(String channelName) {
        Log.i(TAG, "inside resumeContent");
        try {
            if (getAllStreamParameters(channelName) != null && context != null) {
                if (!EvvolinConstants.isPlayerReleased) {
                    prerollStarted = false;
                    // A rebuilt player here does not get the event listener from
                    // handlePlayerEventListener, so its state and error events reach only the
                    // empty methods of this class.
                    if (player == null) {
                        resetTrackSelector();
                        resetDataSourceFactory();
                        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

                        // The provider here is a PlayerSourceListener built from this manager,
                        // where init uses a method reference.
                        mediaSourceFactory.setAdsLoaderProvider(new PlayerSourceListener(this));
                        mediaSourceFactory.setAdViewProvider(playerView);

                        if (player != null) {
                            player.release();
                            player = null;
                        }
                        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(
                                this.context);
                        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
                        playerBuilder.setTrackSelector(trackSelector);
                        player = playerBuilder.build();
                        playerView.setPlayer(player);
                    }

                    Log.d(TAG, "inside resumeContent");

                    // Setting a fresh item replaces any ad-carrying item, so playback jumps to the
                    // live stream instead of returning to an earlier position.
                    audioPlayUrl = getAllStreamParameters(channelName).getLivetvTokenUrl();
                    MediaItem.Builder regularSetbuilder = new MediaItem.Builder();
                    regularSetbuilder.setUri(
                            getAllStreamParameters(channelName).getLivetvTokenUrl());
                    MediaItem mediaItem = regularSetbuilder.build();
                    try {
                        player.setMediaItem(mediaItem);
                        player.prepare();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The controller is shown again after being hidden for the break, and every
                    // restart resets the played-duration baseline.
                    playerView.setPlayer(player);
                    playerView.setControllerAutoShow(true);
                    playerView.setControllerHideDuringAds(false);
                    playerView.setControllerHideOnTouch(true);
                    playerDuration = 0;
                    playerView.setUseController(true);
                    playerView.showController();
                    player.setPlayWhenReady(true);
                    isLivePlaying = true;
                    isLivePlayEventPassed = false;

                    // Called when content resumes, so the spinner shown while ads loaded goes away
                    // even before READY.
                    hideLoader();
                    showBufferring = false;

                    // A pause requested during the break is applied again once the content item is
                    // in place.
                    if (playerIsPaused) {
                        pausePlayer();
                    }
                }
            }
            hideMidrollLoading();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A failed ad counts like a finished one. Example: with a maximum of 2, an error on the first
     * ad makes noOfAds 1, and playNext fetches the next tag.
     */
    private void onMidrollAdError(String channelName, ExoPlayer exoPlayer, AdErrorEvent event) {
        isMidRolAdClicked = false;
        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adError", "", 1L);
        Log.d(TAG, "Midroll Ad Error Event: " + event.getError().getErrorCode());
        playNext(exoPlayer, channelName);
    }

    /**
     * Drives a midroll break from IMA ad events. LOG and ALL_ADS_COMPLETED advance to the next ad,
     * STARTED removes the loading text, SKIPPED and COMPLETED pause content outside VMAP, and
     * CLICKED pauses playback and counting.
     */
    private void onMidrollAdEvent(ExoPlayer exoPlayer, String channelName, AdEvent event) {
        if (!event.getType().toString().contains("AD_PROGRESS")) {
            Log.d(TAG, "Midroll AdEvent: " + event.getType().toString());
        }
        switch (event.getType()) {
            // A LOG event is handled like an ad failure: playback is paused and the break moves on
            // through playNext.
            case LOG:
                stopPlayer(exoPlayer);
                Log.d(TAG, "Midroll log error msg:" + event.getAdData().toString());
                playNext(exoPlayer, channelName);
                break;
            case CONTENT_PAUSE_REQUESTED:
                // The spinner covers the gap between the content pause and the first ad frame.
                // STARTED hides it.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    showBufferring = true;
                }
                break;
            // The first frame of an ad: loading text and spinner go, the client hears of the ad
            // and an impression is recorded.
            case STARTED:
                try {
                    Log.d(TAG, "MIDROLL ADSTARTED");
                    hideMidrollLoading();
                    playerInView = true;
                    showBufferring = false;
                    hideLoader();
                    // The loading text is removed again only when the channel sets a loading
                    // message, because only then would one have been added.
                    if (getAllStreamParameters(channelName) != null
                            && !getAllStreamParameters(channelName).getMidrollLoadingMessage().isEmpty()) {
                        playerView.removeView(midrollLoadingTextView);
                    }
                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onMidRollAdStarted(event.getAd());
                    }
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adImpression", "", 1L);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case PAUSED:
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adPaused", "", 1L);
                break;
            case RESUMED:
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adResumed", "", 1L);
                break;
            // Outside VMAP the content player is paused after a skip. The following
            // ALL_ADS_COMPLETED or LOG event advances the break.
            case SKIPPED:
                try {
                    if (!getAllStreamParameters(channelName).getIsVmap()) {
                        stopPlayer(exoPlayer);
                    }
                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onMidRollAdSkipped();
                    }
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adSkip", "", 1L);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // After a click, completion restarts the watch counter that the click stopped. Outside
            // VMAP the loading message then covers the wait for the next ad.
            case COMPLETED:
                try {
                    // The click flag is cleared here so that only one completion restarts the
                    // counter per click.
                    if (isMidRolAdClicked) {
                        isMidRolAdClicked = false;
                        incrementTotalLiveWatchDuration(this.channelName);
                    }
                    if (!getAllStreamParameters(channelName).getIsVmap()) {
                        stopPlayer(exoPlayer);
                    }
                    if (progressBar != null && getAllStreamParameters(channelName) != null
                            && getAllStreamParameters(channelName).getIsVmap()) {
                        hideLoader();
                        showBufferring = false;
                    }
                    if (getAllStreamParameters(channelName) != null
                            && !getAllStreamParameters(channelName).getIsVmap()) {
                        showMidrollLoadingMessage(playerView, context,
                                getAllStreamParameters(channelName).getMidrollLoadingMessage());
                    }
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adComplete", "", 1L);
                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onMidRollAdCompleted();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                Log.d(TAG, "After midroll CONTENT_RESUME_REQUESTED");
                break;
            // When IMA reports that every ad of this tag is done, the break moves on to the next
            // tag or to resuming.
            case ALL_ADS_COMPLETED:
                try {
                    playNext(exoPlayer, channelName);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A click pauses playback and the watch counter and blocks picture-in-picture until
            // resumePlayer clears disablePip.
            case CLICKED:
                try {
                    isMidRolAdClicked = true;
                    handlerTotalLive.removeCallbacksAndMessages(null);
                    Log.d(TAG, "CLICKED");
                    if (exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(false);
                    }
                    disablePip = true;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A preroll failure drops straight to ad-free content, so a broken preroll tag never blocks
     * the live stream.
     */
    private void onPrerollAdError(String channelName, Context context, AdErrorEvent event) {
        prerollStarted = false;
        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adError", "", 1L);
        try {
            Log.e(TAG, "Pre-roll Ad Error Event:" + event.getError().getMessage());
            // The channel name is passed through so that the fallback reads this channel's token
            // URL.
            resumeAfterPreRollFail(context, channelName);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares mediaItemMidRollAds for the next ad. VMAP channels use the single VMAP tag. Others
     * take tags[midAdIndex] and advance the index in a circle. Example: three tags with index 2
     * use tags[2] and set the index to 0. An empty list throws on get(0), is logged, and leaves
     * the previous item unchanged.
     */
    private void preFetchMidroll(ExoPlayer exoPlayer, String channelName) {
        Log.d(TAG, "inside preFetchMidroll");
        try {
            if (context != null) {
                String vmapAdtag;
                // A missing channel gives an empty tag string, which still builds an ads
                // configuration.
                if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getIsVmap()) {
                    vmapAdtag = getAllStreamParameters(channelName).getVmapAdtag();
                }
                else if (getAllStreamParameters(channelName) != null) {
                    vmapAdtag = getAllStreamParameters(channelName).getMidrollAdtag().get(midAdIndex);
                    // Rotate through the configured mid-roll ad tags
                    midAdIndex = (midAdIndex + 1) % getAllStreamParameters(channelName).getMidrollAdtag().size();
                }
                else {
                    vmapAdtag = "";
                }
                // The previous loader is released before replacement, so only one IMA loader is
                // attached to the player at a time.
                if (adsLoader != null) {
                    adsLoader.release();
                }
                Context applicationContext = Objects.requireNonNull(context).getApplicationContext();
                AdErrorEvent.AdErrorListener errorListener = event -> onMidrollAdError(channelName, exoPlayer, event);
                AdEvent.AdEventListener eventListener = event -> onMidrollAdEvent(exoPlayer, channelName, event);
                // Midroll ads get a 10-second preload timeout, much shorter than the preroll's 50
                // s, so a slow ad gives up quickly and the break moves on.
                adsLoader = new ImaAdsLoader.Builder(applicationContext)
                        .setAdPreloadTimeoutMs(10000L).setAdErrorListener(errorListener).setAdEventListener(eventListener)
                        .build();
                // The new loader must be bound to the player before playMidroll prepares the item,
                // or the ads would not play.
                adsLoader.setPlayer(exoPlayer);
                playerView.setPlayer(exoPlayer);
                audioPlayUrl = getAllStreamParameters(channelName).getLivetvTokenUrl();
                MediaItem.Builder regularSetbuilder = new MediaItem.Builder();
                String livetvTokenUrl = getAllStreamParameters(channelName).getLivetvTokenUrl();
                regularSetbuilder.setUri(livetvTokenUrl != null ? Uri.parse(livetvTokenUrl) : null);
                // The ads configuration attached to the live URL makes ExoPlayer request the ad
                // through the current loader that the provider returns.
                MediaItem.AdsConfiguration.Builder adsConfigBuilder = new MediaItem.AdsConfiguration.Builder(Uri.parse(vmapAdtag));
                regularSetbuilder.setAdsConfiguration(adsConfigBuilder.build());
                mediaItemMidRollAds = regularSetbuilder.build();
            }
        }
        catch (Exception e) {
            LogUtils.logError(e, new StringBuilder(""), TAG);
        }
    }

    /**
     * Creates the preroll ads loader with its error and event handlers. It does not bind a player:
     * init calls setPlayer right after.
     */
    private void prerollAdsListener(ExoPlayer exoPlayer, Context context, String channelName) {
        try {
            prerollStarted = false;
            Log.d(TAG, "inside prerollAdsListener");
            Context applicationContext = Objects.requireNonNull(context).getApplicationContext();
            AdErrorEvent.AdErrorListener errorListener = event -> onPrerollAdError(channelName, context, event);
            AdEvent.AdEventListener eventListener = event -> handlePrerollEvent(channelName, exoPlayer, event);
            // A 50-second preload timeout gives the preroll a long window on slow starts before
            // IMA reports an error.
            adsLoader = new ImaAdsLoader.Builder(applicationContext)
                    .setAdPreloadTimeoutMs(50000L).setAdErrorListener(errorListener).setAdEventListener(eventListener)
                    .build();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pauses and hides the controls but keeps the media, so the player can continue with the next
     * ad item.
     */
    private void stopPlayer(ExoPlayer exoPlayer) {
        if (playerView != null) {
            playerView.hideController();
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.setPlayWhenReady(false);
        }
    }


    /**
     * Leaves fullscreen: back to portrait with a 16:9 player, system bars restored and the exit
     * icon swapped. It does nothing in web view mode or before initFullScreenButton has found the
     * icon.
     */
    public void closeFullScreenMode(Context context, PlayerView playerView, FrameLayout frameLayout) {
        try {
            if (!this.isInWebView && this.mFullScreenIcon != null) {
                Log.d(TAG, "inside closeFullscreenDialog");
                Activity activity = (Activity) context;
                // Orientation and ad views change only when the activity is actually in landscape,
                // and the ad views only when a client callback is set.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // The top and bottom ad views come back and the landscape one is hidden, the
                    // reverse of openFullscreenDialog.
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

                // The player and its overlay frame are both set to full width at 16:9 height
                // through Util.
                Util.setPlayerHeightWidth169RatioFullWidth(this.playerView);
                Util.setPlayerHeightWidth169RatioFullWidth(frameLayout);
                ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                if (activity.getActionBar() != null) {
                    activity.getActionBar().show();
                }

                // The flag drives toggleFullscreen, so it must follow the real state or the button
                // would do the wrong thing.
                this.mExoPlayerFullscreen = false;
                this.mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_evvolin_fullscreen));
                this.setFullscreen(false, activity);
            }
        } catch (Exception e) {
            LogUtils.logError(e, new StringBuilder("Exception in closeFullscreenDialog with message: "), TAG);
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    /**
     * Enters fullscreen: forces landscape, swaps the ad views, stretches the player and overlay,
     * and hides system bars and the action bar. The cast to Activity means the context must be
     * one.
     */
    public void openFullscreenDialog(Context context, FrameLayout frameLayout) {
        try {
            Log.d(TAG, "inside openFullscreenDialog");
            Activity activity = (Activity) context;
            // Rotation and the ad view swap happen only from portrait. The resize below runs in
            // either case.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(this.channelName + " - LIVE", "fullScreen", "", 1L);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (getExoPlayerCallBack() != null) {
                    getExoPlayerCallBack().onLandScape();

                    boolean audioOnPlayer = this.getAllStreamParameters(this.channelName) != null ? this.getAllStreamParameters(this.channelName).getAudioOnPlayer() : false;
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

            // A -1 width is MATCH_PARENT. Height is 86 % of the device height when a landscape ad
            // view exists, else all of it. Example: 1080 px gives 928, because the int cast drops
            // the fraction.
            if (this.playerView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.playerView.getLayoutParams();
                params.width = -1;
                if (mAdViewLandscape != null) {
                    params.height = (int) (getDeviceHeight(activity) * 0.86);
                } else {
                    params.height = getDeviceHeight(activity);
                }

                this.playerView.setLayoutParams(params);
            }


            if (frameLayout != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                layoutParams.width = -1;
                if (mAdViewLandscape != null) {
                    layoutParams.height = (int) (getDeviceHeight(activity) * 0.86);
                } else {
                    layoutParams.height = getDeviceHeight(activity);
                }

                frameLayout.setLayoutParams(layoutParams);
                frameLayout.setVisibility(View.VISIBLE);
            }

            // Immersive full-screen flags hide both system bars until the user swipes them back.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            if (activity.getActionBar() != null) {
                activity.getActionBar().hide();
            }
            Log.d(TAG, "mFullScreenIcon: " + mFullScreenIcon);
            if (this.mFullScreenIcon != null) {
                this.mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_evvolin_fullscreen_exit));
            }

            // Sets the flag and the window's FLAG_FULLSCREEN together, so toggleFullscreen next
            // closes fullscreen.
            this.mExoPlayerFullscreen = true;
            this.setFullscreen(true, activity);
        } catch (Exception e) {
            LogUtils.logError(e, new StringBuilder("Exception in openFullscreenDialog with message: "), TAG);
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onCastSessionAvailable() {
        try {
            // The channel must exist and video mode must be active. Otherwise only the cast button
            // is hidden.
            if (this.isVideoPlaying && this.getAllStreamParameters(this.channelName) != null) {
                this.playerView.setUseController(true);
                this.playerView.showController();
                // A one-element array lets the click lambda set a flag that this method reads at
                // the end.
                boolean[] isCastingStarted = {false};
                if (this.mExoCastIcon != null && mCastContext != null) {
                    this.mExoCastIcon.setOnClickListener(view -> markCastSelected(isCastingStarted, view));
                    CastButtonFactory.setUpMediaRouteButton(this.context, this.mExoCastIcon);
                    // The button is made visible only when devices are available. The state
                    // listener below keeps it in step later.
                    if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                        this.mExoCastIcon.setVisibility(View.VISIBLE);
                    }

                    // Every call that finds the cast icon replaces the listener registered before.
                    if (sessionCastStateListener != null) {
                        mCastContext.removeCastStateListener(sessionCastStateListener);
                    }
                    sessionCastStateListener = this::updateCastIcon;
                    mCastContext.addCastStateListener(sessionCastStateListener);
                }
                // Built from the token URL and the cast title. The queue item converted from it is
                // not given to the cast player.
                CastMediaItem mediaItem = new CastMediaItem.Builder().setUri(Uri.parse(this.getAllStreamParameters(this.channelName).getLivetvTokenUrl())).setTitle(this.getAllStreamParameters(this.channelName).getChromecastTitle()).setMimeType("application/x-mpegURL").build();
                MediaQueueItem castMediaQueueItem = this.mediaItemConverter.toMediaQueueItem(mediaItem);
                new MediaQueueItem.Builder(castMediaQueueItem).build();
                // Local playback stops before the cast player takes over, so audio does not play
                // on both devices.
                if (player != null) {
                    player.stop();
                }

                try {
                    CastPlayer currentCastPlayer = castPlayer;
                    MediaItem.Builder mediaItem2 = new MediaItem.Builder();
                    // The receiver gets the plain live URL, not the token URL, typed as HLS.
                    mediaItem2.setUri(Uri.parse(this.getAllStreamParameters(this.channelName).getLivetvUrl()));
                    mediaItem2.setMimeType("application/x-mpegURL");

                    currentCastPlayer.setMediaItem(mediaItem2.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The local play and pause layout gives way to cast buttons. Pause shows first,
                // because casting is treated as playing.
                this.mPlayPauseLayout.setVisibility(View.GONE);
                this.exoPauseCast.setVisibility(View.VISIBLE);
                this.exoPlayCast.setVisibility(View.GONE);
                this.exoPlayCast.setOnClickListener((view) -> onCastPlay(view));
                this.exoPauseCast.setOnClickListener((view) -> onCastPause(view));
                this.hideLoader();
                this.showBufferring = false;
                // A 72-pixel black strip over the player tells the user which device is playing.
                // Tapping it shows the controller.
                this.dynamicCastingTextView = new TextView(this.context);
                LinearLayout.LayoutParams dynamicCastingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 72);
                this.dynamicCastingTextView.setLayoutParams(dynamicCastingParams);
                this.dynamicCastingTextView.setPadding(4, 4, 4, 4);
                this.dynamicCastingTextView.setBackgroundColor(Color.BLACK);
                this.dynamicCastingTextView.setTextColor(Color.WHITE);
                this.dynamicCastingTextView.setGravity(Gravity.CENTER);
                // The current session is read right after becoming available and assumed present
                // for the device name.
                CastSession sessionManager = mCastContext.getSessionManager().getCurrentCastSession();
                this.dynamicCastingTextView.setText("Playing on " + sessionManager.getCastDevice().getFriendlyName());
                this.hideMidrollLoading();
                // Fully releases the local player, media session, ads loader, audio player and
                // polling, so nothing local runs while casting.
                this.resetOnCasting();
                this.playerView.addView(this.dynamicCastingTextView);
                if (this.playerView.isControllerVisible()) {
                    this.playerView.showController();
                }

                // Fullscreen and quality have no meaning for the remote stream, so they are hidden
                // while casting.
                this.dynamicCastingTextView.setOnClickListener((view) -> onCastControls(view));
                this.mFullScreenButton.setVisibility(View.GONE);
                this.mStreamQualityIcon.setVisibility(View.GONE);
                if (this.getExoPlayerCallBack() != null) {
                    this.getExoPlayerCallBack().onCastingStarted();
                }

                // Only a button press recorded before this point marks the session as cast-played.
                if (isCastingStarted[0]) {
                    isCastingStarted[0] = false;
                    this.isCastPlayed = true;
                }
            } else if (this.mExoCastIcon != null) {
                this.mExoCastIcon.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This audio focus manager pauses or resumes the player on audio focus changes.
     */
    private void AudioFocusManagerForPip(final Context context){
        // The platform AudioManager is fetched again on each call, because pausePlayer sets the
        // field to null when it abandons focus.
        try{
            if (context!=null){
                audioManager = (AudioManager)context.getApplicationContext().getSystemService(context.AUDIO_SERVICE);
                if (audioManager!=null){
                    int state = audioManager.getMode();
                    // During a call, ringtone or VoIP mode, the player is paused before focus is
                    // even requested.
                    if (AudioManager.MODE_IN_COMMUNICATION==state ||AudioManager.MODE_IN_CALL==state||AudioManager.MODE_RINGTONE==state){
                        try{
                            pausePlayer();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // The focus listener is created once and reused. Each call still issues a new
                    // request with it.
                    if (audioRequestFocus == null) audioRequestFocus = new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {
                            try{
                                switch (focusChange) {
                                    // Focus regained resumes only if both the player and the audio
                                    // manager still exist. resumePlayer re-prepares and may jump
                                    // to the live edge.
                                    case AudioManager.AUDIOFOCUS_GAIN:
                                        if (player != null && audioManager != null) {
                                            resumePlayer();
                                        }
                                        // The field holds this listener from its creation, and
                                        // every request reuses it.
                                        audioRequestFocus = this;
                                        break;
                                    // A duck request pauses playback instead of lowering the
                                    // volume.
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                        audioRequestFocus = this;
                                        if (player == null) {
                                            return;
                                        }
                                        pausePlayer();
                                        break;
                                    // A short transient loss changes nothing here, so playback
                                    // continues.
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                        audioRequestFocus = this;
                                        break;
                                    // A permanent loss gives focus up and pauses. The next
                                    // AudioFocusManagerForPip call requests it again.
                                    case AudioManager.AUDIOFOCUS_LOSS:
                                        if (audioManager != null) {
                                            audioManager.abandonAudioFocus(this);
                                        }
                                        audioRequestFocus = this;
                                        if (player == null) {
                                            return;
                                        }
                                        pausePlayer();
                                        break;
                                    default:
                                        audioRequestFocus = this;
                                        break;
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    };
                    // Focus is requested as transient with ducking allowed, on the music stream,
                    // through the older stream-based API.
                    audioManager.requestAudioFocus(audioRequestFocus, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    //Get device screen height
    private int getDeviceHeight(Activity activity) {
        // The activity argument is not read. The value is the system display height in pixels at
        // the moment of the call.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the shared model for the channel, or null when the channel is not in the map. Most
     * callers check for null before use. The catch covers only a failing map access.
     */
    private ChannelModel getAllStreamParameters(String channelName) {
        try {
            return EvvolinConstants.newChannelMap.get(channelName);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return  null;
    }

    // Index of the #EXTINF segment holding the CUE-IN tag, or -1
    private int getCueInPos(HlsManifest parsed){
        // The tags are joined with newlines and split on "#EXTINF", so piece 0 is the text before
        // the first "#EXTINF" and piece k the text after the k-th. Example:
        // "A\n#EXT-X-CUE-OUT\n#EXTINF:6,\nB\n#EXTINF:6,\n#EXT-X-CUE-IN" splits into three pieces,
        // giving 0 for the cue-out and 2 for the cue-in.
        String playListStr = String.join("\n", parsed.mediaPlaylist.tags);
        String[] indPlaylist =playListStr.split("#EXTINF");
        for (int cueInArr = 0; cueInArr < indPlaylist.length; cueInArr++) {
            if (indPlaylist[cueInArr].contains("CUE-IN")){
                return  cueInArr;
            }
        }
        return -1;
    }

    // Index of the #EXTINF segment holding the CUE-OUT tag, or -1
    private int getCueOutPos(HlsManifest parsed){
        // Same split as getCueInPos. The caller uses the piece index directly as an index into the
        // playlist's segment list.
        String playListStr = String.join("\n", parsed.mediaPlaylist.tags);
        String[] indPlaylist =playListStr.split("#EXTINF");
        for (int cueOutArr = 0; cueOutArr < indPlaylist.length; cueOutArr++) {
            if (indPlaylist[cueOutArr].contains("CUE-OUT")){
                return  cueOutArr;
            }
        }
        return -1;
    }


    /**
     * The callback is static, so this synchronized getter returns what the most recent
     * setExoPlayerCallBack on any instance stored.
     */
    private static synchronized VidExoPlayerCallBack getExoPlayerCallBack(){
        return  vidExoPlayerCallBack;
    }


    private void autoPlayOnInternetConnection(){
        // Connectivity changes go to handleInternetChange. Constructors, initPlayerManager and
        // both resumePlayer versions register it, and pausePlayer stops the monitor.
        EvvolinNetworkManager.from(context).monitor(this::handleInternetChange);
    }


    /**
     * Runs on each polling tick. In polling mode it sends a GET to the polling URL and passes the
     * text to processResponse. In scte35 mode it only sets isSCTEStared, so that timeline changes
     * are checked for cue tags.
     */
    private void doHttpCallToPollingUrl(ExoPlayer exoPlayer, String channelType, RequestQueue mQueue) {
        try {

            // "polling" is tested first. A mode string containing both words sends requests and
            // leaves SCTE parsing off.
            if (getAllStreamParameters(channelType).getEnableMidrollVia().contains("polling")) {
                isSCTEStared = false;

                // The response arrives later on the main thread, so a stopped loop can still
                // deliver one last marker. A failed request is only logged, and the next tick
                // tries again.
                StringRequest stringRequest = new StringRequest(getAllStreamParameters(channelType).getPollingUrl(), response -> handlePollingResponse(exoPlayer,channelType,response), PlayerManager::logPollingError);
                mQueue.add(stringRequest);
            } else if (getAllStreamParameters(channelType).getEnableMidrollVia().contains("scte35")) {
                isSCTEStared = true;
            }
        }catch (Exception ex){
            Log.d(TAG,"doHttpCallToPollingUrl: "+ex);
        }
    }


    /**
     * Asks the token API for the stream URL, then handleTokenResponse continues. The arguments
     * reach it swapped: isShowLoading becomes isTokenExpired and isLiveTv becomes the preroll
     * flag. So (true,false) runs init with preroll, (false,false) runs init without it, and
     * (false,true) goes to resumeAfterPreRollFail.
     */
    private void getLiveTvUrlUsingToken(final Context context, final PlayerView playerView, final String channelType, final boolean isLiveTv, final boolean isShowLoading) {
        try {

            if (queue == null) {
                queue = Volley.newRequestQueue(context);
            }
            if (getAllStreamParameters(channelType) != null) {
                // The request is skipped when the channel is missing, which leaves the spinner
                // showing with no error text.
                StringRequest stringRequest = new StringRequest(getAllStreamParameters(channelType).getTokenAuthApi(), (response -> handleTokenResponse(channelType, isShowLoading, context, playerView, isLiveTv, response)), error -> {
                    handleTokenError(context, playerView, channelType, error);
                });
                queue.add(stringRequest);
            }
        }catch (Exception ex){
            Log.d(TAG,"doHttpCallToPollingUrl: "+ex);
        }

    }


    /**
     * Adds the listener that carries the player logic: the first live play, loading and play or
     * pause callbacks, midroll polling start, error retries and SCTE-35 cue detection. Each init
     * adds one to its new player.
     */
    private void handlePlayerEventListener(Context context, com.google.android.exoplayer2.ui.PlayerView playerView, ExoPlayer exoPlayer,String chName) {

        Log.d(TAG, "inside handlePlayerEventListener");

        // The listener captures exoPlayer, the channel name and context, so it keeps acting on the
        // player it was added to.
        exoPlayer.addListener(new Player.Listener() {


            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

                Log.d(TAG, "inside onPositionDiscontinuity and isLivePlaying: " + isLivePlaying);
                try {

                    if (exoPlayer != null) {
                        if (!exoPlayer.isPlayingAd()) {
                            // The first discontinuity while content plays runs the live-play
                            // setup. The flag keeps this and the READY handler from both running
                            // it for one start.
                            if (exoPlayer.getPlayWhenReady() && !isLivePlayEventPassed) {
                                hideLoader();
                                showBufferring = false;
                                Log.d(TAG, "LiveTV Play");

                                isLivePlayEventPassed = true;
                                playerView.setUseController(true);

                                AudioFocusManagerForPip(context);

                                playerView.showController();

                                // The cast button is set up only when casting is enabled and a
                                // CastContext exists.
                                if (mExoCastIcon != null && mCastContext != null) {
                                    CastButtonFactory.setUpMediaRouteButton(context, mExoCastIcon);

                                    if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                                        mExoCastIcon.setVisibility(View.VISIBLE);
                                    }

                                    // This listener shows the cast icon when devices appear and
                                    // hides it when none remain. A null icon makes it ignore the
                                    // change. It replaces the one registered before.
                                    if (castStateListener != null) {
                                        mCastContext.removeCastStateListener(castStateListener);
                                    }
                                    castStateListener = (state) -> {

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
                                    };
                                    mCastContext.addCastStateListener(castStateListener);
                                }
                            }
                        }
                    } else {
                        // This branch runs only if the listener was added with a null player. It
                        // falls back to ad-free content.
                        resumeAfterPreRollFail(context, chName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Handles playback states in four passes: the client callbacks, the first live play
            // with polling start, the live button colour, and the pause, analytics and error
            // bookkeeping.
            @Override
            public void onPlaybackStateChanged(int playbackState) {

                Log.d(TAG, "onPlayerStateChanged");
                try {
                    // The whole callback section, including the spinner handling inside it, runs
                    // only when a client callback is set.
                    if (getExoPlayerCallBack() != null) {
                        try {
                            String stateString = "";
                            // IDLE during a break means the ad player stopped, so its loading text
                            // and spinner are cleared.
                            if (playbackState == Player.STATE_IDLE) {
                                //The player does not have any media to play
                                stateString = "STATE_IDLE";
                                if (midrollStarted) {
                                    hideMidrollLoading();
                                    hideLoader();
                                    showBufferring = false;
                                }
                            } else if (playbackState == Player.STATE_BUFFERING) {
                                //The player has less than one second of data from the current playback position
                                stateString = "STATE_BUFFERING";
                                // During a VMAP break, buffering keeps the spinner hidden, because
                                // IMA draws its own ad UI. Otherwise buffering shows the spinner.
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

                                // Once READY, tracks are known, so the quality icon can be shown
                                // if the channel enables settings.
                                if (getAllStreamParameters(chName) != null && getAllStreamParameters(chName).getEnableSettings()) {
                                    mStreamQualityIcon.setVisibility(View.VISIBLE);
                                }
                            } else if (playbackState == Player.STATE_ENDED) {
                                //The player has finished playing the media
                                stateString = "STATE_ENDED";
                            }

                            // The Boolean passed is whether the state is READY. The name gives all
                            // four states. Any other value leaves an empty name.
                            if (getExoPlayerCallBack() != null) {
                                getExoPlayerCallBack().onPlayerStateChanged(playbackState == Player.STATE_READY, stateString);
                            }


                            // Content that is READY and playing counts as playing and clears
                            // playerIsPaused. Any other content state, buffering included, is
                            // reported as a pause.
                            if (playbackState == Player.STATE_READY && exoPlayer != null
                                    && exoPlayer.getPlayWhenReady() && !exoPlayer.isPlayingAd()) {

                                if (playbackState == Player.STATE_READY) {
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

                            // The same split for ads: READY and playing is an ad play, and any
                            // other state during an ad is an ad pause.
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
                    // The second pass repeats the live-play setup for the case where READY comes
                    // before any discontinuity.
                    if (exoPlayer != null) {
                        try {
                            if (!exoPlayer.isPlayingAd()) {
                                // The first READY while content plays records
                                // playerPositionFirstTime, which getPlayerPlayedDuration then
                                // subtracts.
                                if (exoPlayer.getPlayWhenReady() && !isLivePlayEventPassed && playbackState == Player.STATE_READY) {

                                    hideLoader();
                                    showBufferring = false;

                                    playerView.showController();

                                    Log.d(TAG, "LiveTV Play");

                                    isLivePlayEventPassed = true;
                                    playerView.setUseController(true);

                                    // Captured here at the first live play, before any later
                                    // position, so played time starts from this moment.
                                    playerPositionFirstTime = exoPlayer.getCurrentPosition();

                                    AudioFocusManagerForPip(context);

                                    if (mExoCastIcon != null && mCastContext != null) {
                                        Log.d(TAG, "LiveTV Play mExoCastIcon");

                                        CastButtonFactory.setUpMediaRouteButton(context, mExoCastIcon);

                                        if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                                            mExoCastIcon.setVisibility(View.VISIBLE);
                                            Log.d(TAG, "LiveTV Play mExoCastIcon" + mCastContext.getCastState());
                                        }

                                        if (castStateListener != null) {
                                            mCastContext.removeCastStateListener(castStateListener);
                                        }
                                        // Unlike the listener in onPositionDiscontinuity, this one
                                        // only shows the icon when devices appear and never hides
                                        // it. Each registration replaces the previous one.
                                        castStateListener = (state) -> {

                                            if (state != CastState.NO_DEVICES_AVAILABLE) {
                                                if (mExoCastIcon == null) {
                                                    return;
                                                }
                                                mExoCastIcon.setVisibility(View.VISIBLE);

                                            }
                                        };
                                        mCastContext.addCastStateListener(castStateListener);
                                    }

                                }

                                // Polling starts on the first READY while content plays, only with
                                // ads allowed, no break running, midroll tags enabled, no loop
                                // active and no pause.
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



                // Quality availability is checked again on every state change.
                updateButtonVisibility();
                try {

                    if (liveButton != null) {
                        // Red with white text means within 30 s of the live edge, grey means
                        // behind. It is checked on every state change, so it updates after a seek
                        // or a stall.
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



                // READY hides the spinner and clears isPause, so a marker from the next poll can
                // start a break again.
                if (playbackState == Player.STATE_READY) {
                    hideLoader();
                    if (progressBar != null && progressBar.isShown()) {
                        hideLoader();
                    }
                    if (isPause) {
                        isPause = false;

                    }
                    // contentStart is sent once per manager, on the first READY that is not an ad.
                    if (!isPlayPassed && !exoPlayer.isPlayingAd()) {
                        isPlayPassed = true;
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(chName + " - LIVE",
                                "contentStart", "", 1L);
                    }

                    // After a player error the watch counter was stopped, so the next READY
                    // restarts it.
                    if (isPlayerError) {
                        isPlayerError = false;
                        incrementTotalLiveWatchDuration(chName);
                    }


                }

                // Buffering sets isPause so that processResponse ignores markers until READY
                // clears it again. A break therefore cannot start while the stream stalls.
                if (playbackState == Player.STATE_BUFFERING) {
                    isPause = true;
                }

                // ENDED clears isPause, so a restart is not blocked by a stale buffering flag.
                if (playbackState == Player.STATE_ENDED) {
                    isPause = false;
                }

            }

            // Reports the error, stops the watch counter, and either retries the stream or shows
            // the configured error text. Tapping that text retries through retryAfterError.
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {

                try {

                    Log.d(TAG, "error.type: " + error.getErrorCodeName() + " with message: " + error.getMessage());

                    // The counter is stopped and the error marked, so the next READY restarts the
                    // count from the current total.
                    if (handlerTotalLive != null) {
                        isPlayerError = true;
                        handlerTotalLive.removeCallbacksAndMessages(null);
                    }

                    Log.e("Player Error", error.toString());

                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onPlayerError(error);
                    }

                    // Analytics are sent only when the config does not disable error reporting and
                    // the device is online. Network-connection failures are reported only once per
                    // manager.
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

                    // Example: "Source error" makes errorCount 1, 2 and 3, and each time
                    // resumeContent sets the live URL again. The fourth shows the error text and
                    // resets the count to 0. The count is not reset after a good retry, so
                    // separate failures add up.
                    if (error.getMessage().equalsIgnoreCase("Source error")){
                        errorCount +=1;

                        // A retry reuses the existing player, which resumeContent fills with the
                        // live URL again, and restarts the watch counter.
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
                        // Every other error shows the configured player error message, or the
                        // generic text when none is set. The TYPE_SOURCE suffix is added to the
                        // configured message for each listed code.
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

                            // Unlisted codes always show the generic text chosen by showError, not
                            // the configured message.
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


            // Looks for SCTE-35 cue tags in the HLS playlist when the timeline changes, and starts
            // or ends a break through processResponse. It runs only while isSCTEStared is set.
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                try {
                    Log.i("isSCTEStared", "" + isSCTEStared);
                    if (!isSCTEStared) return;
                    // The static player is read here, not the captured one, so the manifest comes
                    // from whichever player is current.
                    Object manifest = player.getCurrentManifest();
                    if (manifest == null)
                        return;

                    if (getAllStreamParameters(chName)!=null && getAllStreamParameters(chName).getEnableMidrollVia().contains("scte35")) {

                        // The cast assumes an HLS stream. Any other manifest type throws, and the
                        // outer catch ignores the change.
                        HlsManifest hlsManifest = (HlsManifest) manifest;

                        try {
                            // find the first segment that starts after the current position and check its playlist for SCTE-35 cue tags
                            for (int i = 0; i < hlsManifest.mediaPlaylist.segments.size(); i++) {
                                try {
                                    long segmentStartUs = hlsManifest.mediaPlaylist.segments.get(i).relativeStartTimeUs;
                                    // The position is in ms and segment starts are in µs, hence
                                    // the factor 1000. Example: 42 s becomes 42000000 µs, and the
                                    // loop stops at the first segment starting after it.
                                    long positionUs = player.getCurrentPosition() * 1000;

                                    // Only the first segment ahead of the playhead decides. The
                                    // break at the end of this branch stops the loop after it.
                                    if (segmentStartUs > positionUs) {
                                        // The tests cover the whole playlist's tag text, not only
                                        // this segment, so any CUE-OUT or CUE-IN anywhere in the
                                        // window counts.
                                        boolean isCueOutPresent = hlsManifest.mediaPlaylist.tags.toString().contains("CUE-OUT");
                                        boolean isCueInPresent = hlsManifest.mediaPlaylist.tags.toString().contains("CUE-IN");

                                        Log.i("isCueOut", "" + isCueOutPresent);
                                        Log.i("isCueIn", "" + isCueInPresent);

                                        // With only CUE-OUT present, getCueInPos returns -1, so
                                        // the second test passes. The break starts once the
                                        // segment before the playhead is at or past the cue-out
                                        // segment. With i equal to 0, get(i - 1) throws, and the
                                        // inner catch sends the end marker instead.
                                        if (isCueOutPresent && !isCueInPresent) {
                                            int cueOutPos = getCueOutPos(hlsManifest);
                                            int cueInPos = getCueInPos(hlsManifest);
                                            Log.i("cueOutPos1", "" + cueOutPos);
                                            Log.i("cueInPos1", "" + cueInPos);
                                            if ((hlsManifest.mediaPlaylist.segments.get(i - 1).relativeStartTimeUs >= hlsManifest.mediaPlaylist.segments.get(cueOutPos).relativeStartTimeUs)
                                                    && (cueInPos <= 0 || hlsManifest.mediaPlaylist.segments.get(i - 1).relativeStartTimeUs < hlsManifest.mediaPlaylist.segments.get(cueInPos).relativeStartTimeUs)) {
                                                /*
                                                 * start the AD
                                                 * */
                                                if (getExoPlayerCallBack() != null) {
                                                    getExoPlayerCallBack().onGettingCUEOUT(true);
                                                }
                                                // The scte35 start marker goes through the same
                                                // guards in processResponse, so a break that is
                                                // already running or a pause ignores it.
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

                                        break;
                                    }else{
                                        // For each segment already behind the playhead, an SCTE
                                        // break in progress is ended once CUE-IN appears. Repeat
                                        // end markers are no-ops in processResponse.
                                        if (isSCTEShowing && hlsManifest.mediaPlaylist.tags.toString().contains("CUE-IN")) {
                                            //stop the AD
                                            processResponse("s=ad_e", player, chName);

                                        }
                                        }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure while reading a segment ends the break, so a
                                    // malformed playlist returns to content instead of staying in
                                    // the ad state.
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

    /**
     * Hides the spinner only. Callers reset showBufferring themselves.
     */
    private void hideLoader() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Removing and clearing the field means the next showMidrollLoadingMessage builds a new view.
     */
    private void hideMidrollLoading() {
        try {
            Log.d(TAG, "inside hideMidrollLoading");
            if (midrollLoadingTextView != null) {
                playerView.removeView(midrollLoadingTextView);
                midrollLoadingTextView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used in web view mode when leaving picture-in-picture in landscape, to keep the page full
     * screen.
     */
    private void hideSystemUI() {
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide the status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);

    }

    private void initFullScreenDialog(Context context) {
        Log.d(TAG, "inside initFullScreenDialog");
        FrameLayout mFullScreenFrameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP);
        mFullScreenFrameLayout.setLayoutParams(params);

    }

    /**
     * Seconds to the end of the window, with integer division. Example: duration 3600000 and
     * position 3580000 give 20, which is at most 30, so it is live. An unknown duration is a large
     * negative value, so the result is also live.
     */
    private boolean isPlayerLive(ExoPlayer exoPlayer) {
        long currentPost = exoPlayer.getDuration() / 1000;
        long endPosition = exoPlayer.getCurrentPosition() / 1000;
        if ((currentPost - endPosition) <= 30) {
            return true;
        }
        return false;
    }

    /**
     * Online when prevConnection is true. Only an offline-to-online change rebuilds playback,
     * without preroll. Going offline releases the player and shows the network error text. The
     * status and currentConnection arguments are not read.
     */
    private void handleInternetChange(int status, boolean prevConnection, boolean currentConnection) {
        try {
            if (context != null && playerView != null) {
                // The stale error overlay is hidden as soon as connectivity is reported.
                if (prevConnection) {
                    if (dynamicTextView != null) {
                        dynamicTextView.setVisibility(View.GONE);
                    }
                    // Internet Back
                    if (isInternetAvailable == false) {
                        // The flag changes first, so repeated online reports do not rebuild
                        // playback again.
                        isInternetAvailable = true;
                        // If the config was never read, reading it now defers the start to the
                        // listener object.
                        if (!EvvolinConstants.isConfigReadingCompleted) {
                            EvvolinStatusInit.readConfig(context, channelName);
                            EvvolinStatusInit.setEvvolinLoadListener(new StyledPlaybackListener(this));
                        } else {
                            try {
                                if (isVideoPlaying) {
                                    //Code fresh connect with api
                                    if (getAllStreamParameters(channelName) != null &&
                                            !getAllStreamParameters(channelName).getEnableWebView()) {
                                        Log.d(TAG + "PD", "call initPlayerManager from else.");
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.VISIBLE);
                                            showBufferring = true;
                                        }
                                        // The player is released and the guard cleared so that
                                        // init below can build a new player from the current token
                                        // URL.
                                        releaseInternally();
                                        initCalled = false;
                                        // A released manager stays released. The token path passes
                                        // (false,false), so handleTokenResponse also runs init
                                        // without preroll.
                                        if (getAllStreamParameters(channelName) != null && !EvvolinConstants.isPlayerReleased) {
                                            if (getAllStreamParameters(channelName).getTokenAuthEnabled()) {
                                                getLiveTvUrlUsingToken(context, playerView, channelName, false, false);
                                            } else {
                                                getAllStreamParameters(channelName).setLivetvTokenUrl(
                                                        getAllStreamParameters(channelName).getLivetvUrl());
                                                init(context, playerView, channelName, false);
                                            }
                                        }
                                        hideMidrollLoading();
                                    }
                                }
                                if (!isVideoPlaying) {
                                    if (mExoCastIcon != null) {
                                        mExoCastIcon.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    }
                } else {
                    // Offline: playback is released at once and the network error text shown. The
                    // next online report rebuilds it.
                    isInternetAvailable = false;
                    releaseInternally();
                    showError(context, playerView, channelName, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polling replies go straight to processResponse. The captured player is the one polling
     * started with.
     */
    private void handlePollingResponse(ExoPlayer exoPlayer, String channelName, String apiResult) {
        processResponse(apiResult, exoPlayer, channelName);
    }

    /**
     * Polling failures are only logged. The next tick retries, so a short outage does not stop the
     * loop.
     */
    private static void logPollingError(VolleyError error) {
        Log.e(TAG, "Error while reading Polling API url.");
    }

    /**
     * Sets the token URL from the response and starts playback. With tokenKey "hls" the JSON hls
     * field is the whole URL. With "video_token" the token is appended to the live URL with no
     * separator. Any other key keeps the plain live URL. The url argument is the channel name.
     */
    private void handleTokenResponse(String url, boolean isTokenExpired, Context context, PlayerView playerView,
                                        boolean dipsable_add, String result) {
        try {
            if (getAllStreamParameters(url) != null) {
                // The tokenKey comparison ignores case, so "HLS" and "hls" are handled the same.
                if (getAllStreamParameters(url).getTokenKey().equalsIgnoreCase("hls")) {//if tokenkey is hls
                    TokenAuthApiModel tokenAuthApiModel = new Gson().fromJson(result, TokenAuthApiModel.class);
                    getAllStreamParameters(url).setLivetvTokenUrl(tokenAuthApiModel.getHls());
                } else if (!getAllStreamParameters(url).getTokenKey().equalsIgnoreCase("video_token")) {//if tokenkey is other
                    getAllStreamParameters(url).setLivetvTokenUrl(
                            getAllStreamParameters(url).getLivetvUrl());
                } else {//if tokenkey is video_token
                    // Example: live URL U and token T give U immediately followed by T, so U must
                    // already end where the token belongs.
                    TokenAuthApiModel tokenAuthApiModel = new Gson().fromJson(result, TokenAuthApiModel.class);
                    getAllStreamParameters(url).setLivetvTokenUrl(
                            getAllStreamParameters(url).getLivetvUrl() + tokenAuthApiModel.getVideoToken());
                }
                // Retries that set this flag resume content without ads. First starts run init,
                // with preroll as the caller chose.
                if (isTokenExpired) {
                    resumeAfterPreRollFail(context, url);
                } else {
                    init(context, playerView, url, dipsable_add);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed token request shows a fixed message over the player. Tapping it retries the token
     * request through retryAfterError.
     */
    private void handleTokenError(Context context, PlayerView playerView, String url, VolleyError error) {
        //if Token API url gives error , showing error message
        showError(context, playerView, url, "Error while loading LiveTV");
        Log.e(TAG, "Error while getting LiveTv url.");
    }

    /**
     * The provider hands out the current loader, which is null once playNext or a release has
     * dropped it.
     */
    private AdsLoader provideAdsLoader(MediaItem.AdsConfiguration request) {
        return adsLoader;
    }

    /**
     * Uses seekToDefaultPosition, which for a live stream moves to the live edge, and turns the
     * indicator red at once instead of waiting for the next state change.
     */
    private void toggleLiveButton(ExoPlayer player, View view) {
        // Handle LIVE button click
        if (player != null && !isPlayerLive(player)) {
            // Seek to the live edge
            player.seekToDefaultPosition();
            // Update LIVE indicator
            liveButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.evvolin_red_circle, 0, 0, 0);
            liveButton.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * The view argument is not read. The dialog opens from the current track selector.
     */
    private void openQualitySelector(View view) {
        setVideoQualitySelector();
    }

    /**
     * The player check applies only to opening. Closing works even with no player.
     */
    private void toggleFullscreen(ExoPlayer player, Context context, FrameLayout overlayFrameLayout, View view) {

        if (!mExoPlayerFullscreen) {
            if (player != null) {
                openFullscreenDialog(context, overlayFrameLayout);
            }
        } else {
            closeFullScreenMode(context, playerView, overlayFrameLayout);
        }
    }

    /**
     * Marks the first element so that onCastSessionAvailable can see that the button was pressed.
     */
    private static void markCastSelected(boolean[] isCastEventFirstTime, View castPlayBt) {
        isCastEventFirstTime[0] = true;
    }

    private void updateCastIcon(int castState) {
        // The icon is shown unless no cast devices are available, and this
        // method never hides it.
        if (castState != CastState.NO_DEVICES_AVAILABLE) {
            if (mExoCastIcon != null) {
                mExoCastIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The two cast buttons swap visibility so that only the one matching the next action is shown.
     */
    private void onCastPlay(View exoPlay) {
        exoPauseCast.setVisibility(View.VISIBLE);
        exoPlayCast.setVisibility(View.GONE);
        castPlayer.setPlayWhenReady(true);
    }

    private void onCastPause(View exoPause) {
        exoPauseCast.setVisibility(View.GONE);
        exoPlayCast.setVisibility(View.VISIBLE);
        castPlayer.setPlayWhenReady(false);
    }

    /**
     * A tap on the casting strip brings the controller back, since the local player is gone.
     */
    private void onCastControls(View view) {
        playerView.showController();
    }

    /**
     * Tracks the preroll from IMA events: the started flag, duration, spinner and client
     * callbacks. AD_PROGRESS is filtered out first, because it arrives many times per ad and needs
     * no handling.
     */
    private void handlePrerollEvent(String channelName, ExoPlayer player, AdEvent adEvent) {
        try {
            if (adEvent.getType() == AdEvent.AdEventType.AD_PROGRESS) {
                //do nothing
            } else {
                switch (adEvent.getType()) {
                    case AD_BREAK_READY:
                        try {
                            if (adsLoader != null) {
                                adsLoader.release();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case TAPPED:
                        break;
                    case CLICKED:
                        break;
                    case ICON_TAPPED:
                        break;
                    // A preroll break start sets playWhenReady false and blocks picture-in-picture
                    // until resumePlayer clears disablePip.
                    case AD_BREAK_STARTED:
                        try {
                            if (player != null) {
                                player.setPlayWhenReady(false);
                            }
                            disablePip = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // When the break ends, the preroll's length is recorded for
                    // getPlayerPlayedDuration and the spinner covers the switch to content. The
                    // cleared live-play flag lets READY run the setup.
                    case AD_BREAK_ENDED:
                        try {
                            isLivePlayEventPassed = false;
                            prerollStarted = false;
                            if (player != null) {
                                // preRollDuration was reset to 0 at STARTED, so this call measures
                                // the full preroll without subtracting an older value.
                                preRollDuration = getPlayerPlayedDuration(player);
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                                showBufferring = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case AD_PERIOD_STARTED:
                        break;
                    case AD_PERIOD_ENDED:

                        break;
                    // STARTED resets preRollDuration, so AD_BREAK_ENDED measures from a zero
                    // baseline.
                    case STARTED:
                        try {
                            prerollStarted = true;
                            if (getExoPlayerCallBack() != null) {
                                getExoPlayerCallBack().onPreRollAdStarted(adEvent.getAd());
                            }
                            preRollDuration = 0;
                            Log.d(TAG, "PREROLL ADSTARTED");
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adImpression", "", 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case FIRST_QUARTILE:
                        break;
                    case MIDPOINT:
                        break;
                    case THIRD_QUARTILE:
                        break;
                    // Completion and skip both clear prerollStarted, so the play button goes back
                    // to its normal resume path.
                    case COMPLETED:
                        try {
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adComplete", "", 1);
                            prerollStarted = false;
                            if (getExoPlayerCallBack() != null) {
                                getExoPlayerCallBack().onPreRollAdCompleted();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case PAUSED:
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adPaused", "", 1);
                        break;
                    case RESUMED:
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adResumed", "", 1);
                        break;
                    case CONTENT_PAUSE_REQUESTED:
                        break;
                    case CONTENT_RESUME_REQUESTED:
                        break;
                    case SKIPPED:
                        try {
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adSkip", "", 1);
                            prerollStarted = false;
                            if (getExoPlayerCallBack() != null) {
                                getExoPlayerCallBack().onPreRollAdSkipped();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case LOADED:
                        break;
                    // The spinner is hidden once all preroll ads are done. READY of the content
                    // hides it again anyway.
                    case ALL_ADS_COMPLETED:
                        if (progressBar != null) {
                            hideLoader();
                            showBufferring = false;
                        }
                        break;
                    case LOG:
                        break;
                    // A failed fetch clears both flags. The content plays without the preroll.
                    case AD_BREAK_FETCH_ERROR:
                        prerollStarted = false;
                        showBufferring = false;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clearing the flag lets the quality icon open the dialog again.
     */
    private void onTrackDialogDismissed(DialogInterface dialog) {
        isShowingTrackSelectionDialog = false;
    }

    /**
     * Runs when the user taps the error text. While online it hides the text, shows the spinner
     * and rebuilds playback through the token API or resumeContent. Offline it only shows a toast.
     */
    private void retryAfterError(String channelName, Context context, PlayerView playerView, View view) {
        try {
            if (isInternetAvailable) {
                if (getAllStreamParameters(channelName) != null && context != null) {
                    // dynamicTextView exists here, because this method runs only from that view's
                    // click listener.
                    dynamicTextView.setVisibility(View.GONE);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        showBufferring = true;
                    }
                    hideMidrollLoading();
                    // After a network timeout, the configured error message is shown again over
                    // the retry.
                    if (isPlayerTimeOut) {
                        showError(context, playerView, channelName, getAllStreamParameters(channelName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)");
                    }
                    // Releasing first leaves the player null, so resumeContent builds a fresh one
                    // rather than reusing a failed player.
                    releaseInternally();
                    // The token path passes (false,true), so handleTokenResponse continues with
                    // resumeAfterPreRollFail, which plays content without ads.
                    if (!getAllStreamParameters(channelName).getEnableWebView()) {
                        if (getAllStreamParameters(channelName).getTokenAuthEnabled()) {
                            getLiveTvUrlUsingToken(context, playerView, channelName, false, true);
                        } else {
                            resumeContent(this.channelName);
                        }
                    }
                }
            } else {
                Toast.makeText(context, "Check Network Connection!!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the client overrides and SDK details once per start, to help trace which options a
     * manager was built with.
     */
    private void logPrint() {
        Log.i("Client Url Live", "" + clientUrl);
        if (clientPreRollAdd != null) {
            Log.i("Client preRollAdd Live", clientPreRollAdd);
        }
        if (clientMidRollAdd != null) {

            Log.i("Client midRollAdd Live", clientMidRollAdd.toString());

        }
        Log.i("ImplementationDate Live", EvvolinConstants.sdkImplementationDate);
        Log.i("Client disable add Live", "" + isDisableAdsFromClient);
        Log.i("Client Auto Play Live", "" + isAutoPlay);
    }

    /**
     * Switches from video to audio only: stops and releases the video player, leaves fullscreen,
     * hides the video controls and hands the last token URL to a new EvvolinAudioPlayerManager.
     * The static isVideoPlaying becomes false, which stops the video restart paths.
     */
    private void playAudioFromVideo(Context context, boolean playWhenReady) {
        Log.d(TAG, "inside playAudioFromVideo");
        if (progressBar != null) {
            hideLoader();
            showBufferring = false;
        }
        hideMidrollLoading();
        if (dynamicTextView != null) {
            dynamicTextView.setVisibility(View.GONE);
        }
        // Stopping before the release in resetOnCasting ends video output at once while the
        // overlays change.
        if (player != null) {
            player.stop();
        }
        showGif(context, false);
        setDynamicAudioTextView(context);
        // Fullscreen is left before the switch, so the audio view uses the portrait layout.
        closeFullScreenMode(this.context, playerView, playerView.getOverlayFrameLayout());
        liveButton.setVisibility(View.GONE);
        if (mExoCastIcon != null) {
            mExoCastIcon.setVisibility(View.GONE);
        }
        if (mStreamQualityIcon != null) {
            mStreamQualityIcon.setVisibility(View.GONE);
        }
        // resetOnCasting releases player, media session, ads loader, polling and any earlier audio
        // player before the new one is made.
        resetOnCasting();
        isVideoPlaying = false;
        isAudioPlayingManually = true;
        // playWhenReady decides whether audio starts right away. The audio icon passes true.
        audioPlayerManager = new EvvolinAudioPlayerManager(context, playerView, channelName, playWhenReady, audioPlayUrl);

    }

    /**
     * The midroll is prefetched first; its own tag then decides whether it plays or content resumes.
     */
    private void playMidroll(ExoPlayer exoPlayer, String url) {
        // The index is read before preFetchMidroll advances it. Example: tags [A, ""] with index 1
        // build the item, then move the index to 0. The check reads tags[1], finds it empty, shows
        // the resuming message and resumes content.
        Log.d(TAG, "inside playMidroll");
        try {
            int fetchedIndex = midAdIndex;
            // The channel name is passed as url, because every map lookup below uses this
            // argument.
            preFetchMidroll(exoPlayer, url);
            //if the midroll ad tag is empty, show the resuming message and resume content
            if (getAllStreamParameters(url) != null && !getAllStreamParameters(url).getIsVmap()
                    && getAllStreamParameters(url).getMidrollAdtag().get(fetchedIndex).isEmpty()) {
                // An empty tag ends the whole break: content resumes instead of trying later tags.
                if (getAllStreamParameters(url) != null) {
                    showMidrollLoadingMessage(playerView, context, getAllStreamParameters(url).getMidrollResumingMessage());
                }
                resumeContent(url);
            } else if ((playerView != null && mediaItemMidRollAds != null && exoPlayer != null)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    showBufferring = true;
                }
                // A transparent shutter and a short controller timeout suit the ad overlay that
                // IMA draws in the player view.
                playerView.setShutterBackgroundColor(Color.TRANSPARENT);
                playerView.setControllerHideDuringAds(false);
                playerView.setControllerShowTimeoutMs(2000);
                playerView.setControllerHideOnTouch(true);
                // Setting the ad item replaces the live item. The attached ads configuration makes
                // the current loader fetch and play the ad before content.
                exoPlayer.setMediaItem(mediaItemMidRollAds);
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);
            } else {
                hideMidrollLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides what follows a finished or failed midroll ad. Outside VMAP, the next tag plays until
     * the count reaches getMaxMidrollAds. Example with maximum 3: counts 1 and 2 play more ads,
     * and 3 resumes content. A maximum of 0 resumes after the first ad. VMAP breaks resume after
     * any ad.
     */
    private void playNext(ExoPlayer exoPlayer, String channelName) {
        //start routine to play next add
        try {
            // The count is raised before the comparison, so it counts the ad that just ended.
            noOfAds++;
            if (getAllStreamParameters(channelName) != null && !getAllStreamParameters(channelName).getIsVmap()) {
                // Below the maximum the next tag is fetched and played. Otherwise the loader is
                // dropped and the live URL set again.
                if (noOfAds < getAllStreamParameters(channelName).getMaxMidrollAds()) {
                    playMidroll(exoPlayer, channelName);
                } else {
                    showMidrollLoadingMessage(playerView, context, getAllStreamParameters(channelName).getMidrollResumingMessage());
                    if (adsLoader != null) {
                        adsLoader.release();
                        adsLoader = null;
                    }
                    resumeContent(channelName);
                }
            } else {
                // VMAP breaks hold all their ads in one response, so any ad end drops the loader,
                // discards the break and resumes live content.
                if (adsLoader != null) {
                    adsLoader.release();
                    adsLoader = null;
                }
                if (imaAdsManager != null) {
                    imaAdsManager.discardAdBreak();
                }
                hideMidrollLoading();
                if (exoPlayer != null) {
                    isLivePlayEventPassed = false;
                }
                resumeContent(channelName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches back from audio only to video: clears the audio state and reruns initPlayerManager
     * with the guard cleared. fromAudioToVideo becomes true, so init builds the item without
     * preroll.
     */
    private void playVideoFromAudio(Context context) {
        Log.d(TAG, "inside playVideoFromAudio");
        resetOnCasting();
        // This static flag is never cleared in this class, so every later init skips the preroll
        // too.
        fromAudioToVideo = true;
        mFullScreenIcon.setVisibility(View.VISIBLE);
        liveButton.setVisibility(View.VISIBLE);
        isVideoPlaying = true;
        // Clearing the guard lets initPlayerManager run its full setup and reach init.
        // resetOnCasting has already cleared initCalled.
        initPlayerManagerCalled = false;
        isAudioPlayingManually = false;
        initPlayerManager(playerView, context, channelName);
        hideLoader();
        showBufferring = false;
        try {
            playerView.removeView(gifImageView);
            gifImageView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            playerView.removeView(dynamicAudioTextView);
            dynamicAudioTextView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        playerView.setControllerShowTimeoutMs(3000);
        playerView.showController();
        isPlayedFirstTime = false;
        if (mStreamQualityIcon != null && getAllStreamParameters(channelName) != null) {
            if (getAllStreamParameters(channelName).getEnableSettings()) {
                mStreamQualityIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tears down the live cast player: listeners first, while the context is still set, then the
     * route callback, the player and the session. It does nothing when no cast player exists.
     */
    private void releaseCastingPlayer() {
        try {
            // Listener removal needs mCastContext, so it runs before the context is set to null
            // below.
            removeCastStateListeners();
            if (castPlayer != null) {
                if (mediaRouter != null) {
                    mediaRouter.removeCallback(mediaRouterCallback);
                }
                castPlayer.release();
                if (mCastContext != null) {
                    // Passing true ends the session and stops casting on the receiver too.
                    mCastContext.getSessionManager().endCurrentSession(true);
                }
                castPlayer = null;
                mCastContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes both cast state listeners from the context, then clears the fields so that later
     * code registers fresh ones.
     */
    private void removeCastStateListeners() {
        if (mCastContext != null) {
            if (castStateListener != null) {
                mCastContext.removeCastStateListener(castStateListener);
            }
            if (sessionCastStateListener != null) {
                mCastContext.removeCastStateListener(sessionCastStateListener);
            }
        }
        castStateListener = null;
        sessionCastStateListener = null;
    }

    /**
     * Releases local playback without ending casting or marking the manager as released, so
     * reconnect and retry paths can rebuild. The audio player is released but kept in its field.
     */
    private void releaseInternally() {
        try {
            Log.d(TAG, "inside releaseInternally");
            stopPolling();
            playerInView = false;
            initCalled = false;
            if (player != null) {
                player.release();
                player = null;
            }
            if (mediaSession != null) {
                mediaSession.release();
            }
            if (audioPlayerManager != null) {
                audioPlayerManager.release();
            }
            hideMidrollLoading();
            // A running break also ends here, so a rebuild starts in content mode.
            if (midrollStarted) {
                if (adsLoader != null) {
                    adsLoader.release();
                    midrollStarted = false;
                }
            }
            // The loader is unbound and released but kept in the field. The next
            // prerollAdsListener or preFetchMidroll replaces it.
            if (adsLoader != null) {
                adsLoader.setPlayer(null);
                adsLoader.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the data source factory only when none exists yet, so the user agent and context
     * stay the same across rebuilds.
     */
    private void resetDataSourceFactory() {
        try {
            if (context != null && dataSourceFactory == null) {
                dataSourceFactory = new DefaultDataSourceFactory(context,
                        com.google.android.exoplayer2.util.Util.getUserAgent(context,
                                "Evvolin Library " + context.getPackageName()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like releaseInternally, but it stops the player before releasing it and also clears
     * audioPlayerManager. It is used for cast starts, audio switches and channel changes.
     */
    private void resetOnCasting() {
        try {


            playerInView = false;
            initCalled = false;
            stopPolling();

            Log.d(TAG, "inside reset");

            if (player != null) {

                // Stopping first halts output at once. The release then frees the decoders.
                player.stop();
                player.release();

                player = null;
            }


            if (mediaSession != null) {
                mediaSession.release();
            }

            hideMidrollLoading();
            if (midrollStarted)
                if (adsLoader != null) {
                    adsLoader.release();
                    midrollStarted = false;
                }

            // Setting the field to null means later audio checks treat audio mode as off.
            if (audioPlayerManager != null) {
                audioPlayerManager.release();
                audioPlayerManager = null;
            }

            if (adsLoader != null) {
                adsLoader.setPlayer(null);
                adsLoader.release();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new selector with default parameters. Callers pass it to a new player, because the old one
     * belonged to the released player.
     */
    private void resetTrackSelector() {
        try {
            if (context != null) {
                builder = new DefaultTrackSelector.Parameters.Builder(context);
                trackSelectorParameters = builder.build();

                trackSelector = new DefaultTrackSelector(context);
                trackSelector.setParameters(trackSelectorParameters);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-size "Live Audio" label over the player, creating it once and reusing it. The
     * controller is pinned open while audio plays.
     */
    private void setDynamicAudioTextView(Context context) {
        try {

            if (dynamicAudioTextView == null) {
                dynamicAudioTextView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dynamicAudioTextView.setLayoutParams(layoutParams);
                // The margin is set after the params are attached, which is fine because they are
                // the same object and apply at the next layout. Example: a controller 160 px high
                // gives a bottom margin of 144.
                layoutParams.setMargins(0, 0, 0, controlView.getHeight() - 16);
                dynamicAudioTextView.setPadding(4, 4, 4, 4);
                dynamicAudioTextView.setBackgroundColor(Color.BLACK);
                dynamicAudioTextView.setTextColor(Color.WHITE);
                dynamicAudioTextView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                dynamicAudioTextView.setText("Live Audio");
                playerView.addView(dynamicAudioTextView);
            } else {
                dynamicAudioTextView.setVisibility(View.VISIBLE);
            }
            // A timeout of 0 keeps the controller from auto-hiding, so the audio controls stay
            // visible.
            playerView.setControllerShowTimeoutMs(0);
            playerView.showController();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors go to the client callback when one is set. Otherwise the stack trace is only printed.
     */
    private void setErrorCallBack(Exception error) {

        if (getExoPlayerCallBack() != null) {
            getExoPlayerCallBack().onError(error);
        } else
            error.printStackTrace();

    }

    /**
     * Adds or removes the window's FLAG_FULLSCREEN so that the status bar matches the fullscreen
     * state.
     */
    private void setFullscreen(boolean fullscreen, Activity activity) {
        Log.d(TAG, "inside setFullscreen");
        WindowManager.LayoutParams attrs = activity.getWindow()
                .getAttributes();

        if (fullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.getWindow()
                .setAttributes(attrs);
    }

    /**
     * Opens the track dialog only when none is showing and the selector has tracks to offer. The
     * context must be a FragmentActivity to host it.
     */
    private void setVideoQualitySelector() {

        Log.d(TAG, "inside setVideoQualitySelector");
        try {
            // The flag blocks a second dialog until its dismiss listener clears it.
            if (!isShowingTrackSelectionDialog) {
                if (TrackSelectionDialog.willHaveContent(trackSelector)) {
                    isShowingTrackSelectionDialog = true;
                    TrackSelectionDialogNew trackSelectionDialog =
                            TrackSelectionDialogNew.createForPlayer(player, /* onDismissListener= */ dismissedDialog ->
                                    onTrackDialogDismissed(dismissedDialog));
                    trackSelectionDialog.show((((FragmentActivity) context).getSupportFragmentManager()), /* tag= */ null);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 0: portrait height, 1: tall height, anything else: full device height
    private void setWViewHeight(int status) {
        // Example: with a 2000 px display, 0 gives 640, 1 gives 1720 and 2 gives 2000. Nothing
        // happens outside web view mode, because webViewParams is null there.
        try {
            if (webViewParams != null) {
                if (status == 0)
                    webViewParams.height = (int) (getDeviceHeight((Activity) context) * 0.32);
                else if (status == 1)
                    webViewParams.height = (int) (getDeviceHeight((Activity) context) * 0.86);
                else
                    webViewParams.height = getDeviceHeight((Activity) context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one reused black error overlay over the player and stops polling. An explicit text
     * wins. Otherwise the config's network or player message is chosen by connectivity, or a fixed
     * fallback when the channel is missing. Tapping it retries.
     */
    private void showError(Context context, PlayerView playerView, String chName, String errorString) {
        Log.d(TAG, "inside showError");
        try {

            hideLoader();
            showBufferring = false;
            try {
                if (context != null) {
                    // The overlay is created once and then only made visible again, so repeated
                    // errors do not stack views.
                    if (dynamicTextView == null) {
                        dynamicTextView = new TextView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        dynamicTextView.setLayoutParams(layoutParams);
                        dynamicTextView.setPadding(4, 4, 4, 4);
                        dynamicTextView.setBackgroundColor(Color.BLACK);
                        dynamicTextView.setTextColor(Color.WHITE);
                        dynamicTextView.setGravity(Gravity.CENTER);
                        dynamicTextView.setVisibility(View.VISIBLE);
                        playerView.addView(dynamicTextView);

                    } else
                        dynamicTextView.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (dynamicTextView != null) {
                // An empty string means "choose by state": offline shows the network message and
                // online the player message.
                if (errorString.isEmpty()) {

                    if (getAllStreamParameters(chName) != null) {

                        if (!isInternetAvailable)
                            dynamicTextView.setText(getAllStreamParameters(chName).getNetworkErrorMessage());
                        else
                            dynamicTextView.setText(getAllStreamParameters(chName).getPlayerErrorMessage());
                    } else {

                        if (!isInternetAvailable)
                            dynamicTextView.setText("Check Internet Connection!!");
                        else
                            dynamicTextView.setText("Some issue occurs!!");
                    }

                } else
                    dynamicTextView.setText(errorString);


                // A tap on the error text goes to retryAfterError with the same channel,
                // context and player view.
                dynamicTextView.setOnClickListener(v -> retryAfterError(chName, context, playerView, v));
            }

            // Polling stops so that no break starts behind the error.
            stopPolling();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds a new centred error text for picture-in-picture, on each call, and stops polling.
     */
    private void showErrorInPip(Context context, PlayerView playerView, String errorString) {
        Log.d(TAG, "inside showErrorInPip");
        hideLoader();
        showBufferring = false;

        // Each call adds another view, since no field keeps it for reuse.
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(4, 4, 4, 4);
        textView.setBackgroundColor(Color.BLACK);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);

        textView.setText(errorString);
        stopPolling();

        playerView.addView(textView);

    }


    /**
     * Shows or hides the audio-only image over the player. The image is created once and loaded
     * through Glide from the drawable looked up by name.
     */
    private void showGif(Context context, boolean isRequired) {
        try {

            // On the first call the view is created, added with a 72 px top margin and a bottom
            // margin of controller height minus 16, and loaded.
            if (gifImageView == null) {
                gifImageView = new ImageView(context);

                getDeviceHeight((Activity) context);
                playerView.getHeight();

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                gifImageView.setLayoutParams(layoutParams);
                gifImageView.setElevation(48);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.setMargins(0, 72, 0, controlView.getHeight() - 16);
                gifImageView.setPadding(0, 0, 0, 16);
                gifImageView.setBackgroundColor(Color.BLACK);
                gifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                gifImageView.setBackgroundColor(Color.BLACK);
                playerView.addView(gifImageView);


                // getIdentifier looks up the drawable by name at run time and returns 0 when the
                // name is absent.
                int audioIconResourceId = context.getResources().getIdentifier("ic_evvolin_audio_only",
                        "drawable", context.getPackageName());
                Glide.with(context).load(audioIconResourceId).into(gifImageView);
            } else
                gifImageView.setVisibility(View.VISIBLE);

            // Visibility follows isRequired on every call, including the first, so creating the
            // view never forces it on screen.
            if (!isRequired)
                gifImageView.setVisibility(View.GONE);
            else
                gifImageView.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the spinner, creating it on the first call in a centred 144 by 144 box added over the
     * player, and marks showBufferring.
     */
    private void showLoading(PlayerView playerView, Context context) {
        Log.d(TAG, "inside showLoading");
        try {

            // Created only once per manager, so every later call and hideLoader act on the same
            // view.
            if (progressBar == null) {
                RelativeLayout relativeLayout = new RelativeLayout(context);

                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                progressBar.setIndeterminate(true);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setElevation(32);
                progressBar.getIndeterminateDrawable().setColorFilter(0xFF808080, android.graphics.PorterDuff.Mode.MULTIPLY);
                progressBar.setPadding(4, 4, 4, 4);

                // The fixed 144-pixel box keeps the spinner the same size whatever the size of the
                // player view.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(144, 144);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout.addView(progressBar, layoutParams);
                playerView.addView(relativeLayout);
            } else
                progressBar.setVisibility(View.VISIBLE);

            // The flag is set even when creation failed before this point, because it follows the
            // intent to show loading.
            showBufferring = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a black full-size text over the player with the given message. A null or empty message
     * shows nothing, so channels without configured messages get no overlay.
     */
    private void showMidrollLoadingMessage(PlayerView playerView, Context context, String loadingMessage) {
        try {
            Log.d(TAG, "inside showMidrollLoading.");
            // The channel's loading or resuming message is passed in, so an empty config string
            // turns that overlay off.
            if (loadingMessage != null && !loadingMessage.isEmpty()) {

                if (midrollLoadingTextView == null) {
                    midrollLoadingTextView = new TextView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    midrollLoadingTextView.setLayoutParams(layoutParams);
                    midrollLoadingTextView.setTextColor(Color.WHITE);
                    midrollLoadingTextView.setBackgroundColor(Color.BLACK);
                    midrollLoadingTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    midrollLoadingTextView.setPadding(4, 4, 16, 4);
                    midrollLoadingTextView.setGravity(Gravity.CENTER);

                    // Set the text and style for the TextView
                    midrollLoadingTextView.setText(loadingMessage);
                    playerView.addView(midrollLoadingTextView);
                    midrollLoadingTextView.setTextSize(16);
                    midrollLoadingTextView.setVisibility(View.VISIBLE);
                } else {
                    // An existing view is detached and added again, so it lands above views added
                    // since, such as the ad overlay.
                    if (midrollLoadingTextView.getParent() != null) {
                        ((ViewGroup) midrollLoadingTextView.getParent()).removeView(midrollLoadingTextView);
                    }
                    midrollLoadingTextView.setText(loadingMessage);
                    playerView.addView(midrollLoadingTextView);
                    midrollLoadingTextView.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a WebView in a new centred container and adds it to the player view. The height is
     * 32 % of the device height, for example 640 px on a 2000 px display.
     */
    private WebView showWebView(PlayerView playerView, Context context) {
        Log.d(TAG, "inside showWebView");
        RelativeLayout relativeLayout = new RelativeLayout(context);
        WebView webView = new WebView(context);
        webView.setVisibility(View.VISIBLE);
        webViewInLandscape = false;


        // The height uses this.context, not the context argument, so the manager's own activity
        // must be set.
        webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (getDeviceHeight((Activity) this.context) * 0.32));
        webViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(webView, webViewParams);

        playerView.addView(relativeLayout);

        return webView;
    }

    /**
     * On 2G both preroll and midroll are switched off. On 3G only midroll is. The midroll switch
     * is written into the shared channel model, so it stays for later managers of the channel.
     */
    private void stopAdsWhenSlowNetwork(String chName) {
        try {
            String networkStatus = EvvolinStatusInit.getNetworkType();

            Log.d(TAG, "networkType: " + networkStatus);
            if (getAllStreamParameters(chName) != null) {
                // The comparison ignores case. Any other network type leaves the ad settings
                // unchanged.
                if (networkStatus.equalsIgnoreCase("2G")) {
                    disablePreroll = true;
                    getAllStreamParameters(chName).setDisableMidrollAdtags(true);
                } else if (networkStatus.equalsIgnoreCase("3G")) {
                    getAllStreamParameters(chName).setDisableMidrollAdtags(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the polling runnable and clears the flag. Nothing happens when polling was not
     * started, or when its handler was never created.
     */
    private void stopPolling() {

        try {
            Log.d(TAG, "inside stopPolling");
            // The flag is cleared only together with removing the handler callbacks, so it keeps
            // telling the truth about a loop that is still scheduled.
            if (pollingStarted) {
                if (pollhandler != null) {
                    pollhandler.removeCallbacksAndMessages(null);
                    pollingStarted = false;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The quality icon is enabled only when a player exists and the selector has tracks the dialog
     * can show.
     */
    private void updateButtonVisibility() {
        try {
            if (mStreamQualityIcon != null) {
                mStreamQualityIcon.setEnabled(player != null && TrackSelectionDialog.willHaveContent(trackSelector));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the selector's current parameters into the field.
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
     * Stops audio-only playback, reports the pause to the audio player, and clears the field so
     * that audio mode counts as off.
     */
    public void audioPlayerPause() {
        if (audioPlayerManager != null) {
            audioPlayerManager.release();

            audioPlayerManager.onLiveTVAudioPause();
            audioPlayerManager = null;
        }
    }

    /**
     * Stores the bottom ad view that fullscreen hides and restores.
     */
    public void getBottomAdView(RelativeLayout videoView1) {
        this.mAdViewBottom = videoView1;
    }

    /**
     * Stores the landscape ad view. When it is set, fullscreen uses 86 % of the height to leave
     * room for it.
     */
    public void getLandscapeAdView(RelativeLayout videoView1) {
        this.mAdViewLandscape = videoView1;
    }

    /**
     * Reports the seconds watched since the last call to the client callback. The delta is clamped
     * to 10 s, and a negative delta reports the whole played time. Example: 50000 then 57500
     * reports 7. A jump to 95000 reports 10. A drop to 20000 reports 20.
     */
    public void getPlayerDuration() {


        try {
            if (player != null) {
                // Uses the same played-time rule as getPlayerPlayedDuration, so ads and time
                // before the live play are left out.
                long playedMs = getPlayerPlayedDuration(player);
                long deltaMs = playedMs - playerDuration;
                // The clamp limits a single report to 10 s even if calls were far apart.
                if (deltaMs < 0)
                    deltaMs = playedMs;
                else if (deltaMs > 10000L)
                    deltaMs = 10000L;

                // The baseline moves to the new total, even when the delta was clamped.
                playerDuration = playedMs;

                if (getExoPlayerCallBack() != null) {
                    getExoPlayerCallBack().getPlayerPlayedDuration(deltaMs / 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Stores the top ad view that fullscreen hides and restores.
     */
    public void getTopAdView(RelativeLayout videoView1) {
        this.mAdViewTop = videoView1;
    }

    /**
     * Returns false while PiP is blocked by an ad break or click. From Android O on, it returns
     * the picture-in-picture app-op result for the package. Older versions always return true.
     * Errors give false.
     */
    public Boolean hasPIPModePermission(Context context, String packageName) {
        try {

            if (disablePip)
                return false;
            else {
                int currentapiVersion = Build.VERSION.SDK_INT;
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // checkOpNoThrow returns a mode rather than throwing, so only MODE_ALLOWED counts
                // as permission.
                if (currentapiVersion >= Build.VERSION_CODES.O) {
                    return appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                            android.os.Process.myUid(), packageName) == AppOpsManager.MODE_ALLOWED;
                } else
                    return true;
            }

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * Starts a once-a-second counter that raises totalLiveDuration and sends an event whenever it
     * is a multiple of the channel's interval. Example: with an interval of 60 and a counter at 1,
     * the first event fires after 59 ticks, then every 60.
     */
    public void incrementTotalLiveWatchDuration(String chName) {

        Log.e("chName", "" + chName);

        // Each call stops the previous counter and replaces the field with a new Handler.
        if (handlerTotalLive != null) {
            handlerTotalLive.removeCallbacksAndMessages(null);
        }
        handlerTotalLive = new Handler();
        handlerTotalLive.postDelayed(new Runnable() {
            @Override
            public void run() {
                totalLiveDuration = totalLiveDuration + 1;
                // The interval is read from the channel model on every tick, so a config change
                // takes effect at once.
                if (totalLiveDuration % getAllStreamParameters(chName).getTotal_live_watch_duration_in_secs() == 0) {

                    EvvolinAnalytics evvolinAnalytics = EvvolinAnalytics.getEvvolinAnalytics();
                    evvolinAnalytics.sendGAEvent(
                            chName + " - LIVE",
                            "totalLiveWatchDurationSecs",
                            chName,
                            getAllStreamParameters(chName).getTotal_live_watch_duration_in_secs());

                }
                // The runnable reposts through the field, so it keeps running on whichever handler
                // is current until that handler's callbacks are cleared.
                handlerTotalLive.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * Returns to video only when the user switched to audio with the audio button.
     */
    public void isAudioCheck(Context context) {
        if (isAudioPlayingManually)
            playVideoFromAudio(context);
    }

    /**
     * Opens fullscreen for landscape, or closes it for portrait, and sizes the web view to full or
     * 32 % height. isUserAction does not change the result: both branches run the same steps.
     */
    public void isInLandscape(boolean isLandscape, boolean isUserAction) {
        try {
            if (playerView != null && context != null) {
                if (isUserAction) {
                    if (isLandscape) {
                        openFullscreenDialog(context, playerView.getOverlayFrameLayout());
                        // Web view mode gets the full device height in landscape. The call does
                        // nothing without webViewParams.
                        setWViewHeight(2);
                        return;
                    }
                    closeFullScreenMode(context, playerView, playerView.getOverlayFrameLayout());
                } else {
                    if (isLandscape) {
                        openFullscreenDialog(context, playerView.getOverlayFrameLayout());
                        setWViewHeight(2);
                        return;
                    }
                    closeFullScreenMode(context, playerView, playerView.getOverlayFrameLayout());
                }
                // Only the portrait path reaches here, returning the web view to 32 % height.
                setWViewHeight(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the PiP state. Entering PiP drops ad loading, ends a running midroll break and stops
     * polling. Leaving it restarts polling after 15 s. Web view mode resizes the page to fill the
     * PiP window.
     */
    public void isPlayerInPipMode(Boolean isPipInDPP) {
        try {
            isInPIPMode = isPipInDPP;
            if(context == null || playerView == null) return;
            if (player != null) {
                // The controller is hidden only in video mode, because audio mode keeps its own
                // pinned controls.
                if (isInPIPMode && getAllStreamParameters(channelName) != null) {
                    if (isVideoPlaying)
                        playerView.setUseController(false);
                    hideMidrollLoading();
                    if (adsLoader != null) {
                        adsLoader.release();
                        adsLoader = null;
                    }
                    // A break still running when PiP starts is ended as if the end marker had
                    // arrived, because ads are not played in PiP.
                    if (midrollStarted && !isLivePlaying) {
                        // Some midrolls have played, and now it's time to resume the content.

                        showMidrollLoadingMessage(playerView, context, getAllStreamParameters(channelName).getMidrollResumingMessage());
                        noOfAds = getAllStreamParameters(channelName).getMaxMidrollAds();
                        if (this.adsLoader != null) {
                            this.adsLoader.release();
                            this.adsLoader = null;
                        }

                        Log.d(TAG, "Resuming content");
                        if (getAllStreamParameters(channelName).getIsVmap()) {
                            if (imaAdsManager != null) {
                                imaAdsManager.discardAdBreak();
                            }
                        } else {
                            resumeContent(channelName);
                        }
                        midrollStarted = false;
                    }
                    // No polling runs in PiP, so processResponse sees no markers until PiP ends.
                    stopPolling();
                } else {
                    // Leaving PiP restarts polling with the usual 15-second delay, but only if
                    // midroll is enabled and no loop or pause is active.
                    if (!isInPIPMode) {
                        if (getAllStreamParameters(channelName) != null) {
                            if (!getAllStreamParameters(channelName).getDisableMidrollAdtags()) {
                                if (!pollingStarted && !playerIsPaused)
                                    startPollingForMidroll(player, channelName, 15000);
                            }
                        }
                        if (isVideoPlaying)
                            playerView.setUseController(true);
                    }
                }
            }
            if(audioPlayerManager!=null) {
                if (mExoCastIcon != null) {
                    if (!isVideoPlaying)
                        mExoCastIcon.setVisibility(View.GONE);
                }
            }
            // In PiP the page fills the small window. Outside it, the height returns to 86 % or 32
            // % depending on whether the page's full-screen view is showing.
            if(isInPIPMode){
                if(webViewParams!=null){
                    webViewParams.height=-1;
                    webViewParams.width=-1;
                }
            }else {
                if (webViewParams != null) {
                    if (webViewInLandscape) {
                        webViewParams.height = (int) (getDeviceHeight((Activity) context) * 0.86);
                        hideSystemUI();
                    } else {
                        webViewParams.height = (int) (getDeviceHeight((Activity) context) * 0.32);
                    }
                    webViewParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the shared player's volume to 0 or 1. Without a player it does nothing.
     */
    public void muteAudio(Boolean isMuting) {
        if (isMuting) {
            if (player == null) return;
            player.setVolume(0);
        } else {
            if (player == null) return;
            player.setVolume(1f);
        }
    }

    /**
     * Runs when the cast session goes away: restores the local controls, shows the spinner and
     * rebuilds local playback without preroll. Without a context, only the cast player is
     * released.
     */
    @Override
    public void onCastSessionUnavailable() {
        try {
            if (context != null) {
                if (isCastPlayed) {
                    isCastPlayed = false;
                }
                // The play, pause and fullscreen controls come back, and the quality icon follows
                // settings only for channels with audio on the player.
                mPlayPauseLayout.setVisibility(View.VISIBLE);
                mFullScreenButton.setVisibility(View.VISIBLE);
                if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getAudioOnPlayer()) {
                    if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getEnableSettings()) {
                        mStreamQualityIcon.setVisibility(View.VISIBLE);
                    } else {
                        mStreamQualityIcon.setVisibility(View.GONE);
                    }
                }
                showBufferring = true;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    showBufferring = true;
                }
                // Clearing initCalled lets the rebuild run. The token path passes (false,false),
                // so it also reaches init without preroll.
                initCalled = false;
                if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getTokenAuthEnabled()) {
                    getLiveTvUrlUsingToken(context, playerView, channelName, false, false);
                } else {
                    getAllStreamParameters(channelName).setLivetvTokenUrl(getAllStreamParameters(channelName).getLivetvUrl());
                    init(context, playerView, channelName, false);
                }
                // A pause set before casting is applied again to the rebuilt player.
                if (playerIsPaused) {
                    pausePlayer();
                }
                if (getExoPlayerCallBack() != null) {
                    getExoPlayerCallBack().onCastingEnded();
                }
                if (dynamicCastingTextView != null)
                    dynamicCastingTextView.setVisibility(View.GONE);
            } else {
                // Without a context nothing local can be rebuilt, so the cast player is only torn
                // down.
                releaseCastingPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From here on, these Player.Listener overrides have empty bodies. Events from castPlayer and
     * from the player added in init reach them, but all handling sits in the listener from
     * handlePlayerEventListener.
     */
    @Override
    @Deprecated
    public void onCues(List cues) {

    }

    @Override
    public void onCues(CueGroup cueGroup) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }


    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {

    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {

    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }


    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    /**
     * Pauses playback and marks playerIsPaused, even with no player, so that a later rebuild
     * pauses itself. It also stops the network monitor and polling, and gives up audio focus
     * unless the app is in PiP.
     */
    public void pausePlayer() {
        try {
            // The flag is set before the null check, so init, resumeContent and
            // resumeAfterPreRollFail pause any player they build next.
            playerIsPaused = true;
            if (player != null && context != null && playerView != null) {
                playerView.hideController();
                player.setPlayWhenReady(false);
                // Stopping the monitor means reconnects no longer restart playback while paused.
                // resumePlayer registers it again.
                EvvolinNetworkManager.from(context).stop();
                stopPolling();
                // In PiP, focus is kept so that playback can resume from the PiP controls. Setting
                // the manager to null makes the next focus request fetch it again.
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
     * Ends this manager. It sets the global released flag that blocks every restart path, may show
     * the interstitial, releases the player, casting listeners, session, audio player and ads
     * loader, and sets context to null so that later calls return early.
     */
    public void release() {
        Log.d(TAG, "inside release");
        try {
            if (context != null) {
                // The flag is global, so retry and reconnect paths of other instances also stop
                // restarting.
                EvvolinConstants.isPlayerReleased = true;
                initCalled = false;
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(audioRequestFocus);
                }
                hideLoader();
                showBufferring = false;
                try {
                    // In web view mode the interstitial is shown on release unless the app is in
                    // PiP.
                    if (mInterstitialAd != null && getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getEnableWebView()) {
                        if (!isInPIPMode) {
                            Log.d(TAG, "mInterstitialAd");
                            mInterstitialAd.show((Activity) context);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (player != null) {
                    try {
                        if (mInterstitialAd != null && !isInPIPMode) {
                            // With a native player, the interstitial shows only after enough
                            // watching. Example: a threshold of 30 s needs at least 30000 ms from
                            // getPlayerPlayedDuration.
                            if (getAllStreamParameters(channelName) != null && getPlayerPlayedDuration(player) >= getAllStreamParameters(channelName).getVideoplayDurationForInterstitalInSecs() * 1000) {
                                Log.d(TAG, "inside release getTimePlayerPlayed" + getPlayerPlayedDuration(player));
                                mInterstitialAd.show((Activity) context);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (this.adsLoader != null) {
                        this.adsLoader.release();
                    }
                    player.release();
                    player = null;
                    trackSelector = null;
                }
                stopPolling();
                removeCastStateListeners();
                if (mediaRouter != null) {
                    mediaRouter.removeCallback(mediaRouterCallback);
                }
                if (mediaSession != null) {
                    mediaSession.release();
                }
                if (audioPlayerManager != null) {
                    audioPlayerManager.release();
                    audioPlayerManager = null;
                }
                if (adsLoader != null) {
                    adsLoader.setPlayer(null);
                    adsLoader.release();
                }

                // Setting context to null makes most public methods do nothing from now on,
                // because they check it first.
                if (context != null) {
                    context = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The counter is stopped even when context was already null, so the once-a-second callback
        // cannot outlive the manager.
        if (handlerTotalLive != null) {
            handlerTotalLive.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Releases the audio player but keeps the field, so audio-mode checks still see it.
     */
    public void releaseAudioPlayer() {
        if (audioPlayerManager != null) {
            audioPlayerManager.release();
        }
    }

    /**
     * Clears the pause and PiP blocks, registers the network monitor again, and prepares and plays
     * the player. If a midroll break is running but not polled, polling restarts after 100 ms.
     * Otherwise, outside a preroll, playback jumps to the live edge.
     */
    public void resumePlayer() {
        try {
            playerIsPaused = false;
            disablePip = false;
            Log.e("isAudioPlayingManually", "" + isAudioPlayingManually);
            if (player != null && context != null && playerView != null) {
                autoPlayOnInternetConnection();
                // prepare is needed again after a stop or error, so the player can leave the idle
                // state.
                player.prepare();
                playerView.onResume();
                player.setPlayWhenReady(true);
                AudioFocusManagerForPip(context);
                // The 100 ms delay lets an end marker be seen almost at once, so a break
                // interrupted by pausing can finish quickly.
                if (midrollStarted && getAllStreamParameters(channelName) != null
                        && !getAllStreamParameters(channelName).getDisableMidrollAdtags() && !pollingStarted) {
                    startPollingForMidroll(player, channelName, 100);
                } else {
                    // Outside a preroll, the seek to the default position moves playback to the
                    // live edge instead of continuing from where it paused.
                    if (!prerollStarted) {
                        player.seekToDefaultPosition();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as resumePlayer(), except that the argument sets playWhenReady, so a caller can prepare
     * the player after PiP without starting it.
     */
    public void resumePlayer(boolean isPreRollInPip) {
        try {
            playerIsPaused = false;
            disablePip = false;
            Log.e("isAudioPlayingManually", "" + isAudioPlayingManually);
            if (player != null && context != null && playerView != null) {
                autoPlayOnInternetConnection();
                player.prepare();
                playerView.onResume();
                // A false argument leaves the player prepared and paused.
                player.setPlayWhenReady(isPreRollInPip);
                AudioFocusManagerForPip(context);
                if (midrollStarted && getAllStreamParameters(channelName) != null
                        && !getAllStreamParameters(channelName).getDisableMidrollAdtags() && !pollingStarted) {
                    startPollingForMidroll(player, channelName, 100);
                } else {
                    if (!prerollStarted) {
                        player.seekToDefaultPosition();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the static callback field, so the callback reaches every instance, including ones
     * already running.
     */
    public void setExoPlayerCallBack(VidExoPlayerCallBack exoPlayerCallBack) {
        vidExoPlayerCallBack = exoPlayerCallBack;
    }

    /**
     * Stops, but does not release, the player, clears initCalled and shows the given text as a PiP
     * error. The argument is the message shown.
     */
    public void showErrorAndReleaseInPIP(String isreleaseInPip) {
        Log.d(TAG, "inside releaseInternally");
        initCalled = false;
        if (player != null) {
            // Stopping rather than releasing keeps the player object, so a later init still finds
            // one to release.
            player.stop();
            stopPolling();
        }
        showErrorInPip(context, playerView, isreleaseInPip);
        stopPolling();
    }

    /**
     * Switches to another channel on the same view. Video or casting is torn down and the new
     * channel starts natively, with preroll, or as a web page. Audio mode gets a fresh audio
     * player. Web view mode reloads the page.
     */
    public void startWithNewChannel(String newChannelName) {
        try {
            Log.d(TAG, "startWithNewChannel " + playerView);
            // Without a context or view, the manager was released or never set up, so nothing is
            // switched.
            if (context == null || playerView == null) return;
            channelName = newChannelName;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                showBufferring = true;
            }
            hideMidrollLoading();
            if (dynamicCastingTextView != null)
                dynamicCastingTextView.setVisibility(View.GONE);
            if (dynamicTextView != null)
                dynamicTextView.setVisibility(View.GONE);

            // A local player or a playing cast session counts as active video. Either is ended
            // before the new channel starts.
            if (player != null || (castPlayer != null && castPlayer.isPlaying())) {
                Log.d(TAG, "startWithNewChannel player != null");
                if (mCastContext != null) {
                    mCastContext.getSessionManager().endCurrentSession(true);
                }
                // resetOnCasting clears initCalled, so init below can build the new channel's
                // player.
                resetOnCasting();
                // The token path passes (true,false), so handleTokenResponse runs init with
                // preroll, the same as a first start.
                if (getAllStreamParameters(channelName) != null && !getAllStreamParameters(channelName).getEnableWebView()) {
                    if (getAllStreamParameters(channelName).getTokenAuthEnabled()) {
                        getLiveTvUrlUsingToken(context, playerView, newChannelName, true, false);
                    } else {
                        getAllStreamParameters(channelName).setLivetvTokenUrl(getAllStreamParameters(channelName).getLivetvUrl());
                        init(context, playerView, newChannelName, true);
                    }

                } else {
                    releaseInternally();
                    if (getAllStreamParameters(channelName) != null &&getAllStreamParameters(channelName).getEnableWebView()) {
                        if (webView != null) {
                            webView.destroy();
                        }
                        setupWebView(playerView, context);
                    }
                }
            } else {
                // In audio mode, the new audio player gets audioPlayUrl as last set, and video
                // stays off.
                if (audioPlayerManager != null) {
                    releaseInternally();
                    audioPlayerManager = new EvvolinAudioPlayerManager(context, playerView, channelName, false, audioPlayUrl);

                } else {
                    // With no player and no audio, only web view channels restart. The old WebView
                    // is destroyed before a new one is added.
                    if (getAllStreamParameters(channelName) != null&&getAllStreamParameters(channelName).getEnableWebView()) {
                        if (webView != null)
                            webView.destroy();

                        setupWebView(playerView, context);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Web client for the channel page. Every navigation is handled here and the spinner is hidden
     * once the page loads.
     */
    public class myWebClient extends WebViewClient {
        public Context context;
        public PlayerView playerView;

        /**
         * Keeps the view and context it was built with, for the page callbacks.
         */
        private myWebClient(PlayerView playerView, Context context) {
            this.context = context;
            this.playerView = playerView;
        }

        /**
         * Returns true for every request, so the WebView never navigates by itself. http and https
         * URLs with a path open in another app. Anything else loads only the URL's path inside the
         * WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                hideLoader();
                showBufferring = false;
                // An http or https URL without a path takes the else branch and loads its null
                // path.
                if (request.getUrl().getPath() != null && (request.getUrl().toString().startsWith("http://") || request.getUrl().toString().startsWith("https://"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString())));
                } else {
                    view.loadUrl(request.getUrl().getPath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * The spinner is hidden only once the page finishes, since no other page callback hides
         * it.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoader();
            showBufferring = false;
            Log.d(TAG, "inside onPageFinished");
        }
    }

    /**
     * Chrome client that moves the page's full-screen video into the window's decor view. It saves
     * and restores the system UI flags and orientation, and resizes the player area through the
     * fullscreen methods.
     */
    public class ChromeClient extends WebChromeClient {

        /**
         * Returns null unless a custom full-screen view is showing.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Restores stable layout and clears the window's full-screen flag after the custom view
         * closes.
         */
        private void showSystemUI() {
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /**
         * Immersive sticky flags hide both bars while the page's full-screen video is shown.
         */
        public void hideSystemUI() {
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        /**
         * Reverses onShowCustomView: removes the view, restores the saved UI flags and
         * orientation, tells WebView the view is gone, and returns the page to 32 % height.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) ((Activity) context).getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            ((Activity) context).setRequestedOrientation(this.mOriginalOrientation);
            // The callback must be told the view is hidden, so WebView returns the video to the
            // inline page.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
            showSystemUI();
            closeFullScreenMode(context, playerView, playerView.getOverlayFrameLayout());
            webViewParams.height = (int) (getDeviceHeight((Activity) context) * 0.32);
            webViewInLandscape=false;
        }

        /**
         * A second show request while a custom view is up closes the current one instead of
         * stacking another.
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // The current UI flags and orientation are saved before the change, so
            // onHideCustomView can restore them exactly.
            this.mOriginalSystemUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = ((Activity) context).getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) ((Activity) context).getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            hideSystemUI();
            openFullscreenDialog(context, playerView.getOverlayFrameLayout());
            webViewParams.height=(int) (getDeviceHeight((Activity) context) * 0.86);
            webViewInLandscape=true;
        }

        /**
         * State saved for the one custom view that can be shown at a time. mCustomView is null
         * when none is shown.
         */
        private CustomViewCallback mCustomViewCallback;
        private View mCustomView;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
    }

}
