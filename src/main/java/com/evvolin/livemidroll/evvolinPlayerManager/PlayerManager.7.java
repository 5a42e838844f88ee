package com.evvolin.livemidroll.evvolinPlayerManager;

import playback.ExoPlaybackPlayer;
import playback.ExoPlayerApi;
import playback.RegularSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.model.TokenAuthApiModel;

import cast.CastPlaybackPlayer;
import cast.CastSessionListener;

import imaads.AdsLoader;
import adsource.AdsLoaderProvider;

import cast.framework.CastSessionHandle;

import java.util.ArrayList;

import json.AppContext;

import network.RequestError;

public class PlayerManager implements ExoPlayerApi.PlayerEventListener, CastSessionListener {

    public static CastPlaybackPlayer castPlayer = null;
    private static final String TAG;
    private static ExoPlaybackPlayer player;
    public RegularSet mediaItemMidRollAds;
    private AudioManager audioManager;
    private boolean isAutoPlay = true;
    private boolean playerInView = false;
    private PlayerView playerView;
    private String channelName;
    private EvvolinAudioPlayerManager audioPlayerManager = null;

    private boolean initCalled = false;
    private long preRollDuration = 0;

    private AdsLoader adsLoader;
    private AdsManager imaAdsManager;
    private boolean disablePip;
    private MediaSessionCompat mediaSession;
    private CastSessionHandle mCastContext;
    private MediaRouter mediaRouter;
    private MediaRouteButton mExoCastIcon;
    private ImageView mStreamQualityIcon;
    private ImageView mFullScreenIcon;
    public static boolean isVideoPlaying = false;
    private boolean isInternetAvailable = true;
    private boolean isShowingTrackSelectionDialog;
    private TextView liveButton;
    public String audioPlayUrl = "";

    private boolean midrollStarted = false;
    private boolean prerollStarted = false;
    private int noOfAds = 0;
    private int midAdIndex = 0;
    private TextView midrollLoadingTextView = null;
    private Boolean isLivePlayEventPassed = disableAds;
    private String clientUrl = "";
    private String clientPreRollAdd = null;
    private ArrayList<String> clientMidRollAdd = null;
    private boolean initPlayerManagerCalled = false;
    private boolean isDisableAdsFromClient = false;
    private Boolean mExoPlayerFullscreen = disableAds;
    private boolean isPlayerTimeOut = false;

    private ImageView gifImageView;
    private TextView dynamicTextView = null;
    private TextView dynamicAudioTextView = null;
    private ProgressBar progressBar;

    private static boolean fromAudioToVideo = false;

    private boolean showBufferring = false;
    private boolean isAudioPlayingManually = false;
    private ImageView exoPauseCast, exoPlayCast;
    private boolean isPlayedFirstTime;
    private Context context;

    private void hideLoader() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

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
     * Integer seconds are compared, so live means within 30 s of the end. currentPost holds the
     * duration and endPosition the position: 600000 ms and 575000 ms give 600 - 575 = 25, which
     * counts as live, while 565000 ms gives 35, which does not.
     */
    private boolean isPlayerLive(ExoPlaybackPlayer exoPlayer) {
        long currentPost = exoPlayer.getDuration() / 1000;
        long endPosition = exoPlayer.getCurrentPosition() / 1000;
        if ((currentPost - endPosition) <= 30) {
            return true;
        }
        return false;
    }

    /**
     * prevConnection true means the connection is back and false means it was lost. Both do
     * nothing until context and playerView are set.
     */
    private void handleInternetChange(int status, boolean prevConnection, boolean currentConnection) {
        try {
            if (context != null && playerView != null) {
                if (prevConnection) {
                    if (dynamicTextView != null) {
                        dynamicTextView.setVisibility(View.GONE);
                    }
                    // Internet Back
                    if (isInternetAvailable == false) {
                        isInternetAvailable = true;
                        // If config reading never finished, it is read again and the listener
                        // resumes setup, instead of rebuilding the player from missing parameters.
                        if (!EvvolinConstants.isConfigReadingCompleted) {
                            EvvolinStatusInit.readConfig(context, channelName);
                            EvvolinStatusInit.setEvvolinLoadListener(new StyledPlaybackListener(this));
                        } else {
                            try {
                                // Only a playing video is rebuilt; audio mode and web-view
                                // channels are left alone here.
                                if (isVideoPlaying) {
                                    //Code fresh connect with api
                                    if (getAllStreamParameters(channelName) != null &&
                                            !getAllStreamParameters(channelName).getEnableWebView()) {
                                        Log.d(TAG + "PD", "call initPlayerManager from else.");
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.VISIBLE);
                                            showBufferring = true;
                                        }
                                        // The old player and ads are released before init, so two
                                        // players never run at once.
                                        releaseInternally();
                                        initCalled = false;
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
                    // On loss everything is released at once and an error with an empty message is
                    // shown; recovery happens in the branch above.
                    isInternetAvailable = false;
                    releaseInternally();
                    showError(context, playerView, channelName, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handlePollingResponse(ExoPlaybackPlayer exoPlayer, String channelName, String apiResult) {
        processResponse(apiResult, exoPlayer, channelName);
    }

    private static void logPollingError(RequestError error) {
        Log.e(TAG, "Error while reading Polling API url.");
    }

    /**
     * The response is read by token key. "hls" uses the hls field of the response as the URL.
     * "video_token" appends the token to the live URL. Any other key ignores the response and
     * plays the live URL as is.
     */
    private void handleTokenResponse(String url, boolean isTokenExpired, Context context, PlayerView playerView,
                                        boolean dipsable_add, String result) {
        try {
            if (getAllStreamParameters(url) != null) {
                if (getAllStreamParameters(url).getTokenKey().equalsIgnoreCase("hls")) {//if tokenkey is hls
                    TokenAuthApiModel tokenAuthApiModel = new AppContext().fromJson(result, TokenAuthApiModel.class);
                    getAllStreamParameters(url).setLivetvTokenUrl(tokenAuthApiModel.getHls());
                } else if (!getAllStreamParameters(url).getTokenKey().equalsIgnoreCase("video_token")) {//if tokenkey is other
                    getAllStreamParameters(url).setLivetvTokenUrl(
                            getAllStreamParameters(url).getLivetvUrl());
                } else {//if tokenkey is video_token
                    TokenAuthApiModel tokenAuthApiModel = new AppContext().fromJson(result, TokenAuthApiModel.class);
                    getAllStreamParameters(url).setLivetvTokenUrl(
                            getAllStreamParameters(url).getLivetvUrl() + tokenAuthApiModel.getVideoToken());
                }
                // An expired token resumes through resumeAfterPreRollFail rather than starting a
                // fresh init.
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
     * The request error itself is not shown; the user sees a fixed message.
     */
    private void handleTokenError(Context context, PlayerView playerView, String url, RequestError error) {
        //if Token API url gives error , showing error message
        showError(context, playerView, url, "Error while loading LiveTV");
        Log.e(TAG, "Error while getting LiveTv url.");
    }

    /**
     * All three providers hand out the same loader, which is null once playNext or a release has
     * dropped it.
     */
    private AdsLoaderProvider provideAdsLoader(RegularSet.Request request) {
        return adsLoader;
    }

    /**
     * The seek and the indicator update only happen when the player is more than 30 s behind the
     * live edge.
     */
    private void toggleLiveButton(ExoPlaybackPlayer player, View view) {
        // Handle LIVE button click
        if (player != null && !isPlayerLive(player)) {
            // Seek to the live edge
            player.seekToDefaultPosition();
            // Update LIVE indicator
            liveButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.evvolin_red_circle, 0, 0, 0);
            liveButton.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    private void openQualitySelector(View view) {
        setVideoQualitySelector();
    }

    private void toggleFullscreen(ExoPlaybackPlayer player, Context context, FrameLayout overlayFrameLayout, View view) {

        // Opening full screen needs a player; closing does not.
        if (!mExoPlayerFullscreen) {
            if (player != null) {
                openFullscreenDialog(context, overlayFrameLayout);
            }
        } else {
            closeFullScreenMode(context, playerView, overlayFrameLayout);
        }
    }

    /**
     * The one-element array lets the caller's flag be set from inside a listener.
     */
    private static void markCastSelected(boolean[] isCastEventFirstTime, View castPlayBt) {
        isCastEventFirstTime[0] = true;
    }

    private void updateCastIcon(int isCastConnected) {
        // Only the value 1 counts as connected. Any other value shows the cast icon, and this
        // method never hides it.
        if (isCastConnected != 1) {
            if (mExoCastIcon != null) {
                mExoCastIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * castPlayer is static and must be set before the cast controls are used.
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

    private void onCastControls(View view) {
        playerView.l();
    }

    /**
     * Ad events drive the preroll state flags, the analytics events and the client callbacks.
     * Exceptions are swallowed per event so one bad callback does not stop later events.
     */
    private void handlePrerollEvent(String channelName, ExoPlaybackPlayer player, AdEvent adEvent) {
        try {
            // AD_PROGRESS fires repeatedly and is filtered out before the switch.
            if (adEvent.getType() == AdEvent.AdEventType.AD_PROGRESS) {
                //do nothing
            } else {
                switch (adEvent.getType()) {
                    case AD_BREAK_READY:
                        try {
                            if (adsLoader != null) {
                                // The loader is released once the break is ready; a failure there
                                // is logged and the event is otherwise ignored.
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
                    case AD_BREAK_STARTED:
                        try {
                            if (player != null) {
                                // Content is paused and picture-in-picture is blocked for the ad.
                                // Nothing in this handler turns disablePip back off.
                                player.setPlayWhenReady(false);
                            }
                            disablePip = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case AD_BREAK_ENDED:
                        try {
                            // Clearing the flag lets the live play event fire again for the
                            // content that follows the ad.
                            isLivePlayEventPassed = false;
                            prerollStarted = false;
                            if (player != null) {
                                // preRollDuration is reset to 0 at STARTED and only gets its value
                                // here, at the end of the break.
                                preRollDuration = getPlayerPlayedDuration(player);
                            }
                            if (progressBar != null) {
                                // The spinner covers the content buffering after the ad and is
                                // hidden at ALL_ADS_COMPLETED.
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
                    case ALL_ADS_COMPLETED:
                        if (progressBar != null) {
                            hideLoader();
                            showBufferring = false;
                        }
                        break;
                    case LOG:
                        break;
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

    private AdsLoaderProvider provideAdsLoaderAfterFail(RegularSet.Request request) {
        return adsLoader;
    }

    private AdsLoaderProvider provideAdsLoaderOnResume(RegularSet.Request request) {
        return adsLoader;
    }

    private void onTrackDialogDismissed(DialogInterface dialog) {
        isShowingTrackSelectionDialog = false;
    }

    /**
     * Retry happens only while online; offline, only a toast is shown.
     */
    private void retryAfterError(String channelName, Context context, PlayerView playerView, View view) {
        try {
            if (isInternetAvailable) {
                if (getAllStreamParameters(channelName) != null && context != null) {
                    dynamicTextView.setVisibility(View.GONE);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        showBufferring = true;
                    }
                    hideMidrollLoading();
                    // After a timeout the source error is shown, but the release and reload below
                    // still run.
                    if (isPlayerTimeOut) {
                        showError(context, playerView, channelName, getAllStreamParameters(channelName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)");
                    }
                    releaseInternally();
                    // Web-view channels are released but not reloaded here.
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

    private void logPrint() {
        Log.i("Client Url Live", clientUrl);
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
     * The video player is stopped, not released, before audio starts. The video controls are
     * hidden, and the flags mark audio as chosen by the user.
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
        if (player != null) {
            player.stop();
        }
        showGif(context, false);
        setDynamicAudioTextView(context);
        // this.context is used here, not the context passed in.
        closeFullScreenMode(this.context, playerView, playerView.getOverlayFrameLayout());
        liveButton.setVisibility(View.GONE);
        if (mExoCastIcon != null) {
            mExoCastIcon.setVisibility(View.GONE);
        }
        if (mStreamQualityIcon != null) {
            mStreamQualityIcon.setVisibility(View.GONE);
        }
        resetOnCasting();
        isVideoPlaying = false;
        isAudioPlayingManually = true;
        audioPlayerManager = new EvvolinAudioPlayerManager(context, playerView, channelName, playWhenReady, audioPlayUrl);

    }

    /**
     * The next midroll is prefetched before deciding whether to play the current one.
     */
    private void playMidroll(ExoPlaybackPlayer exoPlayer, String url) {
        Log.d(TAG, "inside playMidroll");
        try {
            preFetchMidroll(exoPlayer, url);
            //if the midroll ad tag is empty, show the resuming message and resume content
            if (getAllStreamParameters(url) != null && !getAllStreamParameters(url).getIsVmap()
                    && getAllStreamParameters(url).getMidrollAdtag().get(midAdIndex).isEmpty()) {
                if (getAllStreamParameters(url) != null) {
                    showMidrollLoadingMessage(playerView, context, getAllStreamParameters(url).getMidrollResumingMessage());
                }
                resumeContent(url);
            } else if ((playerView != null && mediaItemMidRollAds != null && exoPlayer != null)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    showBufferring = true;
                }
                // The controller stays usable during the midroll and hides after 2 s or on touch.
                playerView.setShutterBackgroundColor(0);
                playerView.setControllerHideDuringAds(false);
                playerView.setControllerShowTimeoutMs(2000);
                playerView.setControllerHideOnTouch(true);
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
     * noOfAds is incremented before the check. With a maximum of 3 midroll ads and a count
     * starting at 0, the first two calls play another midroll and the third resumes content.
     */
    private void playNext(ExoPlaybackPlayer exoPlayer, String channelName) {
        //start routine to play next add
        try {
            noOfAds++;
            if (getAllStreamParameters(channelName) != null && !getAllStreamParameters(channelName).getIsVmap()) {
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
     * initPlayerManagerCalled is cleared before initPlayerManager is called. fromAudioToVideo is
     * static, so every instance sees it.
     */
    private void playVideoFromAudio(Context context) {
        Log.d(TAG, "inside playVideoFromAudio");
        resetOnCasting();
        fromAudioToVideo = true;
        mFullScreenIcon.setVisibility(View.VISIBLE);
        liveButton.setVisibility(View.VISIBLE);
        isVideoPlaying = true;
        initPlayerManagerCalled = false;
        isAudioPlayingManually = false;
        initPlayerManager(playerView, context, channelName);
        hideLoader();
        showBufferring = false;
        // The audio overlays are removed in separate try blocks so a failure on one does not leave
        // the other behind.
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
        playerView.l();
        isPlayedFirstTime = false;
        // The quality icon comes back only when settings are enabled for the channel.
        if (mStreamQualityIcon != null && getAllStreamParameters(channelName) != null) {
            if (getAllStreamParameters(channelName).getEnableSettings()) {
                mStreamQualityIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The route callback is removed before release, so route changes no longer reach a released
     * player. The static castPlayer is then cleared for all instances.
     */
    private void releaseCastingPlayer() {
        try {
            if (castPlayer != null) {
                if (mediaRouter != null) {
                    mediaRouter.removeCallback(mediaRouterCallback);
                }
                castPlayer.release();
                if (mCastContext != null) {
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
     * Polling stops first so a response cannot reach a player that is being released. The static
     * player is cleared, and initCalled is reset so a later init runs again.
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
                mediaSession.e();
            }
            if (audioPlayerManager != null) {
                audioPlayerManager.release();
                audioManager = null;
            }
            hideMidrollLoading();
            if (midrollStarted) {
                // If a midroll was running, the loader is released here and again below, after
                // being detached from the player.
                if (adsLoader != null) {
                    adsLoader.release();
                    midrollStarted = false;
                }
            }
            if (adsLoader != null) {
                adsLoader.setPlayer(null);
                adsLoader.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
