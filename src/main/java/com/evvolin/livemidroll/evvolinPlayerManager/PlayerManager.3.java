package com.evvolin.livemidroll.evvolinPlayerManager;

import player.DebugLog;
import player.ExoPlaybackPlayer;
import player.ExoPlayerApi;
import player.PlaybackPlayer;
import player.RegularSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import adsbase.AdLoadError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;

import config.LogUtils;

import imaads.ImaSettings;
import imaads.PlayerAdsLoader;
import interstitial.FullScreenAd;
import interstitial.FullScreenAdLoadCallback;
import mediasource.AdsMediaSourceFactory;
import mediasource.PlayerAdsLoaderProvider;
import network.HttpRequestQueue;
import playerevents.PlayerEventListener;
import requests.RequestQueues;
import trackselection.PlayerTrackSelector;
import upstream.StreamDataSource;
import util.Checks;

import java.util.Objects;

/**
 * Plays a channel's live stream with IMA pre-roll and mid-roll ads. Mid-roll breaks start from
 * polled markers, and an optional WebView mode replaces the native player.
 */
public class PlayerManager implements PlaybackPlayer.Listener,
                                      PlayerEventListener {
    private static final String TAG;
    private boolean disablePip;
    public static boolean isVideoPlaying = false;
    private PlayerTrackSelector trackSelector;
    private PlayerView playerView;
    private Context context;
    private String channelName;
    public String audioPlayUrl = "";
    private WebView webView;
    public RegularSet mediaItemMidRollAds;
    private ProgressBar progressBar;
    /**
     * Static, so one player is shared by every PlayerManager instance.
     */
    private static ExoPlaybackPlayer player;
    private boolean pollingStarted = false;
    private boolean isLivePlaying = true;
    private Handler pollhandler;
    private boolean midrollStarted = false;
    private boolean prerollStarted = false;
    private int noOfAds = 0;
    private int midAdIndex = 0;
    private TextView midrollLoadingTextView = null;
    private boolean isSCTEShowing = false;
    private Boolean isLivePlayEventPassed = disableAds;
    private Boolean isInWebView = disableAds;
    private boolean playerInView = false;
    private boolean playerIsPaused = false;
    private boolean isPause = false;
    private boolean isInPIPMode = false;
    private boolean showBufferring = false;
    private boolean isMidRolAdClicked = false;
    private StreamDataSource.Factory dataSourceFactory;
    private AdsManager imaAdsManager;
    private PlayerAdsLoader adsLoader;
    private FullScreenAd mInterstitialAd;
    private Handler handlerTotalLive;
    private long playerDuration;
    private HttpRequestQueue queue;

    /**
     * Does nothing unless the channel's stream parameters exist. Analytics and Mobile Ads are
     * started before the optional back-navigation interstitial is requested.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(PlayerView view, Context context) {
        try {
            if (getAllStreamParameters(channelName) != null) {
                EvvolinAnalytics.getEvvolinAnalytics().initAnalytics(context, channelName);

                MobileAds.initialize(context);
                if (getAllStreamParameters(channelName).getLivetvInterstitialBack() &&
                        getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob() != null) {
                    // The interstitial is requested only when it is enabled and its ad-unit id is
                    // non-null and non-empty.
                    if (!getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob().isEmpty()) {
                        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                        AdRequest adRequest = new AdRequest(adRequestBuilder);
                        FullScreenAd.load(context, getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob(),
                                adRequest,
                                new FullScreenAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull FullScreenAd interstitialAd) {
                                        mInterstitialAd = interstitialAd;
                                        Log.i(TAG, "onAdLoaded");
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull AdLoadError loadAdError) {
                                        Log.i(TAG, loadAdError.message);
                                        // Cleared on failure so callers see null instead of a
                                        // stale ad.
                                        mInterstitialAd = null;
                                    }
                                });
                    }
                }
                Log.d(TAG, "inside setupWebView " + channelName);
                // Without a context the existing WebView, if any, is reused.
                if (context != null) {
                    webView = showWebView(view, context);
                }
                webView.loadUrl(getAllStreamParameters(channelName).getWebViewUrl());
                showLoading(view, context);
                webView.setWebViewClient(new myWebClient(view, context));
                webView.setWebChromeClient(new ChromeClient());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                // Marks WebView mode. Exceptions from any step are printed and swallowed.
                isInWebView = true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives mid-roll breaks from a trimmed poll response. Any of the three start markers
     * ("s=ad_s", "ad_scte", "ad_id3") counts only when no break is running, the channel's
     * enableMidrollVia value contains the matching mode, and the player is neither paused nor in
     * picture-in-picture. Every other response returns before the break-start code at the end.
     */
    private void processResponse(String httpResp, ExoPlaybackPlayer exoPlayer, String channelName) {
        Log.i("getEnableMidRollVia",getAllStreamParameters(channelName).getEnableMidrollVia()+httpResp.trim());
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
            // The end marker always clears the break flags when not paused. The resume work below
            // runs only if a break actually took over playback (isLivePlaying false), so a stray
            // "s=ad_e" during live play changes nothing else.
            if (httpResp.trim().equals("s=ad_e") && !isPause) {
                midrollStarted = false;
                isSCTEShowing = false;

                if (!isLivePlaying) {
                    exoPlayer.setPlayWhenReady(false);
                    exoPlayer.setPlayWhenReady(false);

                    if (getAllStreamParameters(channelName) != null) {
                        showMidrollLoadingMessage(playerView, context,
                                getAllStreamParameters(channelName).getMidrollResumingMessage());
                        noOfAds = getAllStreamParameters(channelName).getMaxMidrollAds();
                    }

                    if (adsLoader != null) {
                        adsLoader.release();
                        adsLoader = null;
                    }
                    Log.d(TAG, "Resuming content");
                    hideMidrollLoading();
                    isLivePlaying = true;
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.setPlayWhenReady(true);
                    // For VMAP the ads loader still owns the content stream, so only the current
                    // ad break is discarded. Otherwise the live stream is reloaded from the token
                    // URL by resumeContent.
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
        // Reached only through one of the three start branches. It resets ad rotation and the ad
        // count for the new break before content is stopped.
        isLivePlaying = false;
        midAdIndex = 0;
        noOfAds = 0;
        startMidroll(exoPlayer, channelName);
    }

    private void startPollingForMidroll(ExoPlaybackPlayer exoPlayer, String channelName, long delay) {
        try {
            if (!isInPIPMode && context != null) {
                Log.d(TAG, "Inside startPollingForMidroll");
                pollingStarted = true;
                // The request queue is created once and reused by every poll.
                if (queue == null) {
                    queue = RequestQueues.create(context);
                }
                // A new Handler is created on each start and bound to the calling thread's Looper,
                // so this must run on a thread that has one. The runnable first fires after delay,
                // then re-posts itself every 3000 ms until its callbacks are removed.
                pollhandler = new Handler();
                pollhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doHttpCallToPollingUrl(exoPlayer, channelName, queue);
                        pollhandler.postDelayed(this, 3000);
                    }
                }, delay);
            }
            else {
                // In picture-in-picture, or without a context, polling is stopped rather than
                // scheduled.
                stopPolling();
            }
        }
        catch (Exception e) {
            LogUtils.logError(e, new StringBuilder(" "), TAG);
        }
    }

    /**
     * Content is paused and stopped before the loading message and the ad request, so the live
     * stream does not play under the ad.
     */
    private void startMidroll(ExoPlaybackPlayer exoPlayer, String channelName) {
        try {
            playerView.h();
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.stop();
            if (getAllStreamParameters(channelName) != null) {
                showMidrollLoadingMessage(playerView, context,
                        getAllStreamParameters(channelName).getMidrollLoadingMessage());
            }
            playMidroll(exoPlayer, channelName);
        }
        catch (Exception e) {
            LogUtils.logError(e, new StringBuilder(" "), TAG);
        }
    }

    private void resumeAfterPreRollFail(Context context, String channelName) {
        Log.d(TAG, "inside resumeAfterPreRollFail");
        try {
            if (progressBar != null) {
                Log.d(TAG, "inside resumeAfterPreRollFail progressBar");
                progressBar.setVisibility(View.VISIBLE);
                showBufferring = true;
            }
            if (getAllStreamParameters(channelName) != null && context != null) {
                if (!EvvolinConstants.isPlayerReleased) {
                    prerollStarted = false;
                    // The player is static and shared by all instances. It is rebuilt only when
                    // none exists, so a surviving player is reused with a fresh media source.
                    if (player == null) {
                        resetTrackSelector();
                        resetDataSourceFactory();

                        AdsMediaSourceFactory p1 = new AdsMediaSourceFactory(dataSourceFactory);

                        p1.adsLoaderProvider = new PlayerAdsLoaderProvider(this);
                        p1.adViewProvider = playerView;
                        if (player != null) {
                            player.release();
                        }
                        ExoPlayerApi.Builder playerBuilder = new ExoPlayerApi.Builder(context);
                        playerBuilder.setMediaSourceFactory(p1);
                        playerBuilder.setTrackSelector(trackSelector);
                        // The builder may build only once. Marking it used keeps a second build
                        // from the same builder failing this check.
                        Checks.checkState(!playerBuilder.buildCalled);
                        playerBuilder.buildCalled = true;
                        player = new ExoPlaybackPlayer(playerBuilder);

                        resetDataSourceFactory();
                        playerView.setPlayer(player);
                    }

                    audioPlayUrl = getAllStreamParameters(channelName).getLivetvTokenUrl();
                    RegularSet.Builder regularSetbuilder = new RegularSet.Builder();
                    regularSetbuilder.uri = Uri.parse(
                            getAllStreamParameters(channelName).getLivetvTokenUrl());
                    RegularSet mediaItem = regularSetbuilder.build();
                    try {
                        player.setMediaSource(mediaItem);
                        player.prepare();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    player.setPlayWhenReady(true);
                    playerDuration = 0;

                    // Mid-roll polling starts 15000 ms after the pre-roll fallback, and only when
                    // mid-roll tags are enabled, polling is not already running and the user has
                    // not paused.
                    if (!getAllStreamParameters(channelName).getDisableMidrollAdtags()
                            && !pollingStarted && !playerIsPaused) {
                        startPollingForMidroll(player, channelName, 15000);
                    }
                    isLivePlaying = true;
                    isLivePlayEventPassed = false;
                    // The stream is still loaded and prepared while paused, so a later resume does
                    // not have to rebuild it.
                    if (playerIsPaused) {
                        pausePlayer();
                    }
                }
            }
            // Runs even when the guards above skip playback, so the mid-roll message is never left
            // on screen.
            hideMidrollLoading();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds or reuses the shared player, reloads the live token URL and restores the controller
     * after a mid-roll. Unlike the pre-roll fallback, it never starts polling.
     */
    private void resumeContent(String channelName) {
        Log.i(TAG, "inside resumeContent");
        try {
            if (getAllStreamParameters(channelName) != null && context != null) {
                if (!EvvolinConstants.isPlayerReleased) {
                    prerollStarted = false;
                    if (player == null) {
                        resetTrackSelector();
                        resetDataSourceFactory();
                        AdsMediaSourceFactory p1 = new AdsMediaSourceFactory(dataSourceFactory);

                        p1.adsLoaderProvider = new PlayerSourceListener(this);
                        p1.adViewProvider = playerView;

                        if (player != null) {
                            player.release();
                            player = null;
                        }
                        ExoPlayerApi.Builder playerBuilder = new ExoPlayerApi.Builder(
                                this.context);
                        playerBuilder.setMediaSourceFactory(p1);
                        playerBuilder.setTrackSelector(trackSelector);
                        Checks.checkState(!playerBuilder.buildCalled);
                        playerBuilder.buildCalled = true;
                        player = new ExoPlaybackPlayer(playerBuilder);
                        playerView.setPlayer(player);
                    }

                    Log.d(TAG, "inside resumeContent");

                    audioPlayUrl = getAllStreamParameters(channelName).getLivetvTokenUrl();
                    RegularSet.Builder regularSetbuilder = new RegularSet.Builder();
                    regularSetbuilder.uri = Uri.parse(
                            getAllStreamParameters(channelName).getLivetvTokenUrl());
                    RegularSet mediaItem = regularSetbuilder.build();
                    try {
                        player.setMediaSource(mediaItem);
                        player.prepare();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    playerView.setPlayer(player);
                    playerView.setControllerAutoShow(true);
                    playerView.setControllerHideDuringAds(false);
                    playerView.setControllerHideOnTouch(true);
                    playerDuration = 0;
                    playerView.setUseController(true);
                    playerView.l();
                    player.setPlayWhenReady(true);
                    isLivePlaying = true;
                    isLivePlayEventPassed = false;

                    hideLoader();
                    showBufferring = false;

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
     * Runs only while isVideoPlaying is set. Channels whose stream parameters enable WebView get
     * the web page; all others get the native player.
     */
    private void initAfterLoadListener() {
        if (isVideoPlaying) {
            DebugLog.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
            if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getEnableWebView()) {
                setupWebView(playerView, context);
            }
            else {
                initPlayerManager(playerView, context, channelName);
            }
        }
    }

    private void initAfterLoadListenerSecondary() {
        if (isVideoPlaying) {
            DebugLog.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
            if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getEnableWebView()) {
                setupWebView(playerView, context);
            }
            else {
                initPlayerManager(playerView, context, channelName);
            }
        }
    }

    /**
     * The click flag is cleared so a failed ad is never counted as clicked, then the next ad is
     * tried.
     */
    private void onMidrollAdError(String channelName, ExoPlaybackPlayer exoPlayer, AdErrorEvent event) {
        isMidRolAdClicked = false;
        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adError", "", 1L);
        Log.d(TAG, "Midroll Ad Error Event: " + event.getError().getErrorCode());
        playNext(exoPlayer, channelName);
    }

    private void onMidrollAdEvent(ExoPlaybackPlayer exoPlayer, String channelName, AdEvent event) {
        // AD_PROGRESS fires repeatedly during an ad, so it is left out of the log.
        if (!event.getType().toString().contains("AD_PROGRESS")) {
            Log.d(TAG, "Midroll AdEvent: " + event.getType().toString());
        }
        switch (event.getType()) {
            // A LOG event is handled as a failed ad: the player is halted and the next ad is
            // tried.
            case LOG:
                stopPlayer(exoPlayer);
                Log.d(TAG, "Midroll log error msg:" + event.getAdData().toString());
                playNext(exoPlayer, channelName);
                break;
            case CONTENT_PAUSE_REQUESTED:
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    showBufferring = true;
                }
                break;
            case STARTED:
                try {
                    Log.d(TAG, "MIDROLL ADSTARTED");
                    hideMidrollLoading();
                    playerInView = true;
                    showBufferring = false;
                    hideLoader();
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
            case COMPLETED:
                try {
                    // A click pauses content and clears the live-duration handler. After the
                    // clicked ad completes, the watch time is counted once for the field
                    // channelName and the flag is cleared.
                    if (isMidRolAdClicked) {
                        isMidRolAdClicked = false;
                        incrementTotalLiveWatchDuration(this.channelName);
                    }
                    // Without VMAP each ad runs as its own item, so the player is halted and the
                    // loading message is shown until the next ad. With VMAP only the loader is
                    // hidden.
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
            case ALL_ADS_COMPLETED:
                try {
                    playNext(exoPlayer, channelName);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CLICKED:
                try {
                    isMidRolAdClicked = true;
                    // Drops every pending task on the live-duration handler while the ad's
                    // click-through is open. Picture-in-picture is also disabled from here on.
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
     * A pre-roll error falls back to starting live playback directly.
     */
    private void onPrerollAdError(String channelName, Context context, AdErrorEvent event) {
        prerollStarted = false;
        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "adError", "", 1L);
        try {
            Log.e(TAG, "Pre-roll Ad Error Event:" + event.getError().getMessage());
            resumeAfterPreRollFail(context, channelName);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void preFetchMidroll(ExoPlaybackPlayer exoPlayer, String channelName) {
        Log.d(TAG, "inside preFetchMidroll");
        try {
            if (context != null) {
                String vmapAdtag;
                if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getIsVmap()) {
                    vmapAdtag = getAllStreamParameters(channelName).getVmapAdtag();
                }
                else if (getAllStreamParameters(channelName) != null) {
                    // Non-VMAP tags are used round-robin. With 3 tags and midAdIndex 2, tag 2 is
                    // used and the index wraps to 0. An empty tag list makes get(0) throw; the
                    // catch below logs it, and no ad media item is built.
                    vmapAdtag = getAllStreamParameters(channelName).getMidrollAdtag().get(midAdIndex);
                    // Rotate through the configured mid-roll ad tags
                    midAdIndex = (midAdIndex + 1) % getAllStreamParameters(channelName).getMidrollAdtag().size();
                }
                else {
                    vmapAdtag = "";
                }
                // Releases the previous loader before replacing it, so only one mid-roll loader
                // listens to the shared player at a time.
                if (adsLoader != null) {
                    adsLoader.release();
                }
                Context applicationContext = Objects.requireNonNull(context).getApplicationContext();
                PlayerAdsLoader.SdkFactory sdkFactory = new PlayerAdsLoader.SdkFactory();
                AdErrorEvent.AdErrorListener errorListener = event -> onMidrollAdError(channelName, exoPlayer, event);
                AdEvent.AdEventListener eventListener = event -> onMidrollAdEvent(exoPlayer, channelName, event);
                adsLoader = new PlayerAdsLoader(applicationContext,
                        new ImaSettings.Configuration(10000L, -1, -1, true, true, -1, errorListener, eventListener),
                        sdkFactory);
                adsLoader.setPlayer(exoPlayer);
                playerView.setPlayer(exoPlayer);
                audioPlayUrl = getAllStreamParameters(channelName).getLivetvTokenUrl();
                RegularSet.Builder regularSetbuilder = new RegularSet.Builder();
                String livetvTokenUrl = getAllStreamParameters(channelName).getLivetvTokenUrl();
                // A null token URL gives a media item without a URI instead of letting Uri.parse
                // throw.
                regularSetbuilder.uri = livetvTokenUrl != null ? Uri.parse(livetvTokenUrl) : null;
                RegularSet.AdsConfig.Builder adsConfigBuilder = new RegularSet.AdsConfig.Builder(Uri.parse(vmapAdtag));
                regularSetbuilder.adsConfig = new RegularSet.AdsConfig(adsConfigBuilder);
                mediaItemMidRollAds = regularSetbuilder.build();
            }
        }
        catch (Exception e) {
            LogUtils.logError(e, new StringBuilder(""), TAG);
        }
    }

    private void prerollAdsListener(ExoPlaybackPlayer exoPlayer, Context context, String channelName) {
        try {
            prerollStarted = false;
            Log.d(TAG, "inside prerollAdsListener");
            // The application context is passed so the loader does not hold the shorter-lived
            // context it was given. The first configuration value is 50000 here, against 10000 for
            // mid-rolls.
            Context applicationContext = Objects.requireNonNull(context).getApplicationContext();
            PlayerAdsLoader.SdkFactory sdkFactory = new PlayerAdsLoader.SdkFactory();
            AdErrorEvent.AdErrorListener errorListener = event -> onPrerollAdError(channelName, context, event);
            AdEvent.AdEventListener eventListener = event -> onPrerollAdEvent(channelName, exoPlayer, event);
            adsLoader = new PlayerAdsLoader(applicationContext,
                    new ImaSettings.Configuration(50000L, -1, -1, true, true, -1, errorListener, eventListener),
                    sdkFactory);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets playWhenReady false on the shared static player field, not on the argument.
     */
    private void resumePlayer(ExoPlayerApi exoPlayer) {
        if (playerView != null) {
            playerView.h();
        }
        if (player != null) {
            player.setPlayWhenReady(false);
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Holds playback without calling stop(), so the player stays prepared. startMidroll stops it
     * fully.
     */
    private void stopPlayer(ExoPlayerApi exoPlayer) {
        if (playerView != null) {
            playerView.h();
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.setPlayWhenReady(false);
        }
    }

}
