package com.evvolin.livemidroll.evvolinPlayerManager;

import a3.h3_2;
import a3.j3_2;
import a3.n3_2;
import a3.r_2;
import a3.t1_2;
import a3.z2_2;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.RemotePlaybackClient;

import b5.k_2;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.callbacks.VidExoPlayerCallBack;
import com.evvolin.livemidroll.evvolinExoCast.DefaultMediaItemConverter;

import g3.q_2;
import g3.w_2;

import h3.c_2;

import java.util.ArrayList;

import listeners.VidgyorLoadListener;

import logging.ErrorLogger;

import cast.framework.b_2;

import playback.PlaybackListener;

import v5.a_2;

// Drives live channel playback: player setup, ads, casting and audio focus.
public class PlayerManager implements z2_2.c_2, w_2 {

    /**
     * Static and shared. Each constructor resets it to true.
     */
    public static boolean isVideoPlaying = true;
    private static final String TAG = "PlayerManagerPD--";
    private static final String MIME_TYPE_HLS = "application/x-mpegURL";
    private static VidExoPlayerCallBack vidExoPlayerCallBack;
    private final MediaRouter.Callback mediaRouterCallback = new MediaRouter.Callback() {



        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            Log.d(TAG, "onRouteSelected: route=" + route);
            try {
                // Only routes that support remote playback are kept. Other routes leave mRoute
                // unchanged.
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
                    // The remote client is released only when a route was held, and it is nulled
                    // so it is not reused for the next route.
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
    public static q_2 castPlayer;
    /**
     * Static, so the selected remote route outlives any single PlayerManager.
     */
    private static MediaRouter.RouteInfo mRoute;
    private static boolean fromAudioToVideo;
    private static j3_2 player;
    public String audioPlayUrl = "";
    public t1_2 mediaItem;
    public t1_2 mediaItemMidRollAds;
    private Handler pollhandler;
    /*Analytics*/
    private Handler handlerLiveGA, handlerTotalLive;
    private int totalLiveDuration = 1;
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
    private c_2 adsLoader;
    private d5.k_2.a_2 dataSourceFactory;
    private HlsMediaSource contentMediaSource;
    //Player requirements
    private HlsMediaSource.Factory mediaSourceFactory;
    private k_2 trackSelector;
    private k_2.c_2 trackSelectorParameters;
    private k_2.d_2 builder;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioRequestFocus;
    private EvvolinAudioPlayerManager audioPlayerManager = null;
    private boolean pollingStarted = false, isLivePlaying = true, isSCTEStared = false,
            isCastPlayed = false, isAutoPlay = true;
    private MediaSessionCompat  mediaSession;
    private PlayerView playerView;
    private boolean midrollStarted = false, prerollStarted = false;
    private int noOfAds = 0;
    private int midAdIndex = 0;
    private TextView midrollLoadingTextView = null,
            dynamicTextView = null, dynamicCastingTextView = null, dynamicAudioTextView = null;
    private RelativeLayout mAdViewTop = null, mAdViewBottom = null, mAdViewLandscape = null;
    private ProgressBar progressBar;
    private ImageView mVideoPlayerIcon;
    private ImageView mAudioPlayerIcon, gifImageView;
    private ImageView exoPlayCast, exoPauseCast;
    private WebView webView;
    private RelativeLayout controlView;

    private Boolean disableAds = false, disablePreroll = false, isLivePlayEventPassed = false,
            isInWebView = false;
    private boolean isSCTEShowing = false;
    private String clientUrl = "", clientPreRollAdd = null;
    private ArrayList<String> clientMidRollAdd = null;
    private boolean initPlayerManagerCalled = false, isDisableAdsFromClient = false,
            isDisablePreRollAds = false, isDisableMidRollAds = false, initCalled = false, isInternetAvailable = true, playerInView = false;
    /* For GA */
    private long preRollDuration = 0, beforeMidRollDuration = 0;
    private a_2 mInterstitialAd;
    private AdsManager imaAdsManager;
    private RelativeLayout.LayoutParams webViewParams;
    private boolean webViewInLandscape;
    private RemotePlaybackClient remotePlaybackClient;
    private b_2 mCastContext;
    private MediaRouteSelector mSelector;
    private MediaRouter mediaRouter;
    private Boolean mExoPlayerFullscreen = false;
    private Boolean isPlayerError = false;
    private int errorCount = 0;
    private long playerPositionFirstTime = 0;
    private boolean playerIsPaused = false;
    private boolean isPause = false;
    private boolean isPlayPassed = false;
    private boolean isPlayerTimeOut = false;
    private q.q_2 queue;
    private DefaultMediaItemConverter mediaItemConverter;
    private boolean isInPIPMode = false;
    private boolean showBufferring = false;
    private boolean isAudioPlayingManually = false;
    private boolean disablePip;
    private boolean isPlayedFirstTime;
    private boolean isShowingTrackSelectionDialog;
    private boolean isMidRolAdClicked;

    /**
     * Null context or view leaves the instance unset, and no player is created.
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
            EvvolinConstants.isPlayerReleased = false;

            autoPlayOnInternetConnection();
            showLoading(playerView, context);
            // Until the config is read, setup is handed to the load listener. Afterwards, the
            // stream parameters decide between the WebView and the native player.
            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(context, channelName);
                EvvolinStatusInit.setEvvolinLoadListener(new VidgyorLoadListener(this));
            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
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
     * Returns the played live time in ms. Starting from the first reading, it subtracts the period
     * start (when the timeline is not empty), the first recorded reading and the preroll time, and
     * adds the time played before the midroll. Example: 50000 - 20000 - 15000 + 10000 = 25000. Any
     * exception returns 0.
     */
    private long getPlayerPlayedDuration(j3_2 player) {
        long periodStartMs = 0;
        n3_2.b_2 window;
        n3_2 timeline;
        long totalDuration = 0;
        long finalPlayDuration;
        try {

            window = new n3_2.b_2();
            totalDuration = player.d1();
            timeline = player.S0();
            if (!timeline.q()) {
                periodStartMs = timeline.g(player.p0(), window,
                        false).g();
                totalDuration -= periodStartMs;
            }
            // Captured only while the field is still 0, so a first reading of 0 is captured again
            // on the next call.
            if (playerPositionFirstTime == 0) {
                playerPositionFirstTime = player.d1();
            }
            finalPlayDuration = totalDuration + beforeMidRollDuration - playerPositionFirstTime - preRollDuration;
            // Fallbacks drop terms while the result is negative. With a first reading of 70000 the
            // sum is -25000, so the first-reading term is dropped, giving 45000. The last step
            // clamps only totalDuration at 0.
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

    private void init(Context context, PlayerView playerView, String channelsName, boolean isPlayPreroll) {
        try {
            if (getAllStreamParameters(channelsName) != null) {
                channelName = channelsName;

                AudioFocusManagerForPip(context);

                // One-shot guard per instance. Audio focus above is still refreshed on repeated
                // calls, because it runs before this check.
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
                builder = new k_2.d_2(context);
                trackSelectorParameters = builder.b();
                trackSelector = new k_2(context);
                trackSelector.g(trackSelectorParameters);

                g4.p mediaSourceFactory = new g4.p(dataSourceFactory);
                mediaSourceFactory.c = new PlaybackListener(this);
                mediaSourceFactory.d = playerView;


                // A Context that is not an Activity throws ClassCastException here. The outer
                // catch logs it and reports it through setErrorCallBack.
                boolean preferExtensionDecoders = ((Activity) context).getIntent().getBooleanExtra("prefer_extension_decoders", false);
                h3_2 renderersFactory =
                        Util.buildRenderersFactory(context, preferExtensionDecoders);
                EvvolinAnalytics evvolinAnalytics = EvvolinAnalytics.getEvvolinAnalytics();
                evvolinAnalytics.sendGAEvent(channelsName + " - LIVE", "playerLoad", "", 1L);

                // player is static and shared by all instances, so the previous instance's player
                // is released before it is replaced.
                if (player != null) {
                    player.release();
                }
                r_2.b_2 playerBuilder = new r_2.b_2(context, renderersFactory);
                playerBuilder.b(mediaSourceFactory);
                playerBuilder.c(trackSelector);
                e5.a_2.e(!playerBuilder.t);
                playerBuilder.t = true;
                player = new j3_2(playerBuilder);
                playerView.setPlayer(player);

                prerollAdsListener(player, context, channelsName);

                adsLoader.d(player);

                // A non-empty clientUrl is written into the stream parameters, so every later
                // getLivetvTokenUrl read, including audioPlayUrl, sees it.
                if (clientUrl != null && !clientUrl.isEmpty()) {
                    getAllStreamParameters(channelsName).setLivetvTokenUrl(clientUrl);
                }

                Log.i("Url Live", getAllStreamParameters(channelsName).getLivetvTokenUrl());
                Log.i("preRollAdd Live", getAllStreamParameters(channelsName).getPrerollAdtag());
                Log.i("midRollAdd Live", getAllStreamParameters(channelsName).getMidrollAdtag().toString());

                audioPlayUrl = getAllStreamParameters(channelsName).getLivetvTokenUrl();
                // When switching from audio to video, the item never carries the preroll tag,
                // whatever isPlayPreroll says.
                if (!fromAudioToVideo) {
                    if (isPlayPreroll) {
                        // && binds tighter than ||, so ads are skipped when the tag is empty or
                        // when disableAds and disablePreroll are both set. Only this branch
                        // attaches the preroll tag.
                        if ((getAllStreamParameters(channelsName) != null && getAllStreamParameters(channelsName).getPrerollAdtag().isEmpty()) || disableAds && disablePreroll) {
                            t1_2.c_2 mediaItemBuilder = new t1_2.c_2();
                            mediaItemBuilder.b = Uri.parse(getAllStreamParameters(channelsName).getLivetvTokenUrl());
                            mediaItem = mediaItemBuilder.a();
                        } else {
                            t1_2.c_2 mediaItemBuilder = new t1_2.c_2();
                            mediaItemBuilder.b = Uri.parse(getAllStreamParameters(channelsName).getLivetvTokenUrl());
                            mediaItemBuilder.b(Uri.parse(getAllStreamParameters(channelsName).getPrerollAdtag()));
                            mediaItem = mediaItemBuilder.a();
                        }
                    } else {
                        t1_2.c_2 mediaItemBuilder = new t1_2.c_2();
                        mediaItemBuilder.b = Uri.parse(getAllStreamParameters(channelsName).getLivetvTokenUrl());
                        mediaItem = mediaItemBuilder.a();
                    }
                } else {
                    t1_2.c_2 mediaItemBuilder = new t1_2.c_2();
                    mediaItemBuilder.b = Uri.parse(getAllStreamParameters(channelsName).getLivetvTokenUrl());
                    mediaItem = mediaItemBuilder.a();
                }
                player.i(mediaItem);
                player.v();
                if (isAutoPlay) {
                    player.C0(true);
                } else {
                    player.C0(false);
                }
                player.t0(this);
                // A pause requested before the player existed is applied once the listener is
                // registered.
                if (playerIsPaused) {
                    pausePlayer();
                }
                isLivePlayEventPassed = false;
                isLivePlaying = true;
                // Create a MediaSessionCompat.
                mediaSession = new MediaSessionCompat(context, "com.evvolin.livemidroll", null, null);

                // Wrap the media session.
                i3.a_2 mediaSessionConnector = new i3.a_2(mediaSession);

                // Attach the player to the media session.
                mediaSessionConnector.d(player);

                mediaSession.f(true);


                handlePlayerEventListener(context, playerView, player, channelsName);

                Log.d(TAG, "playerView: " + this.playerView);
                initFullScreenButton(context, playerView, playerView.getOverlayFrameLayout(), player);
                initFullScreenDialog(context);

                /* Player loading handler to keep check if player is loading for long to
                 * check the internet and other issues */
                final Handler audioPostHandler = new Handler();
                // Define the code block to be executed
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The loader is hidden only when it is showing, the live stream is
                            // playing, the network is up and no buffering indicator was requested.
                            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE && player != null && player.i0() && isLivePlaying) {
                                if (isInternetAvailable && !showBufferring) {
                                    hideLoader();
                                    showBufferring = false;
                                }
                            }
                            // Audio focus is requested again on each tick while the video player
                            // is active.
                            if (player != null && player.i0() && audioManager != null) {
                                AudioFocusManagerForPip(context);
                            }
                            // The GIF overlay tracks the audio player's state on each tick.
                            if (audioPlayerManager != null) {
                                if (audioPlayerManager.isAudioPlaying()) {
                                    showGif(context, true);
                                } else {
                                    showGif(context, false);
                                }
                            }
                            // The poll reposts every 3000 ms while either player exists. An
                            // exception skips the repost and ends the loop for good.
                            if (player != null || audioPlayerManager != null) {
                                audioPostHandler.postDelayed(this, 3000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                // Start the initial delay
                audioPostHandler.postDelayed(runnable, 3000);

                incrementTotalLiveWatchDuration(this.channelName);
            }
        } catch (Exception e) {
            String inputString = "exception from init with message: ";
            config.LogUtils.logError(e, android.support.v4.media.c_2.c(inputString), TAG);
            setErrorCallBack(e);
            e.printStackTrace();
        }

    }
}
