package com.evvolin.livemidroll.evvolinPlayerManager;

import a3.DeviceInfo;
import a3.MediaItem;
import a3.MediaMetadata;
import a3.PlaybackException;
import a3.PlaybackParameters;
import a3.Player;
import a3.Timeline;
import a3.Tracks;
import a3.j3_2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;

import b5.TrackSelectionParameters;
import b5.k_2;
import c3.AudioAttributes;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.callbacks.VidExoPlayerCallBack;
import com.evvolin.networkcheck.EvvolinNetworkManager;

import f5.VideoSize;
import g3.CastPlayer;
import g3.SessionAvailabilityListener;

import h3.c_2;
import java.util.List;

import cast.framework.b_2;

import r4.CueGroup;

import v5.a_2;

import w3.Metadata;

/*
 * Manages live stream playback, casting, midroll ads and the embedded web view.
 */
public class PlayerManager implements Player.Listener, SessionAvailabilityListener {
    private static final String TAG;
    private ImageView mStreamQualityIcon;
    private FrameLayout mFullScreenButton;
    private Handler handlerTotalLive;
    private MediaSessionCompat mediaSession;
    private MediaRouteButton mExoCastIcon;
    private static j3_2 player;
    private k_2 trackSelector;
    private MediaRouter mediaRouter;
    private b_2 mCastContext;
    public static CastPlayer castPlayer;
    private PlayerView playerView;
    private Context context;
    private EvvolinAudioPlayerManager audioPlayerManager = null;
    private String channelName;
    private boolean pollingStarted = false;
    private LinearLayout mPlayPauseLayout;
    private AudioManager.OnAudioFocusChangeListener audioRequestFocus;
    private AudioManager audioManager;
    private static VidExoPlayerCallBack vidExoPlayerCallBack;
    private WebView webView;
    private boolean disablePip;
    private boolean isLivePlaying = true;
    private boolean isCastPlayed = false;
    private boolean midrollStarted = false;
    private boolean prerollStarted = false;
    private int noOfAds = 0;
    private c_2 adsLoader;
    private AdsManager imaAdsManager;
    private TextView dynamicTextView = null;
    private TextView dynamicCastingTextView = null;
    private ProgressBar progressBar;
    public static boolean isVideoPlaying;
    private boolean initCalled = false;
    private boolean playerIsPaused = false;
    private boolean isInPIPMode = false;
    public String audioPlayUrl = "";
    private boolean showBufferring = false;
    private boolean isAudioPlayingManually = false;
    private boolean webViewInLandscape;
    private RelativeLayout.LayoutParams webViewParams;
    private a_2 mInterstitialAd;

    /**
     * Applies a picture-in-picture change. Entering PIP stops midroll polling and ends any midroll
     * in progress. Leaving PIP restarts polling, but only when midroll ad tags are enabled and the
     * player is not paused. The web view layout is resized in both cases.
     */
    public void isPlayerInPipMode(Boolean isPipInDPP) {
        try {
            isInPIPMode = isPipInDPP;
            if(context == null || playerView == null) return;
            if (player != null) {
                if (isInPIPMode && getAllStreamParameters(channelName) != null) {
                    if (isVideoPlaying)
                        playerView.setUseController(false);
                    hideMidrollLoading();
                    if (adsLoader != null) {
                        adsLoader.c();
                        adsLoader = null;
                    }
                    // A midroll is in progress only while midrollStarted is set and live content
                    // is not playing.
                    if (midrollStarted && !isLivePlaying) {
                        // Some midrolls have played, and now it's time to resume the content.

                        showMidrollLoadingMessage(playerView, context, getAllStreamParameters(channelName).getMidrollResumingMessage());
                        // Sets the ad count to the configured maximum before content resumes.
                        noOfAds = getAllStreamParameters(channelName).getMaxMidrollAds();
                        if (this.adsLoader != null) {
                            this.adsLoader.c();
                            this.adsLoader = null;
                        }

                        Log.d(TAG, "Resuming content");
                        // With VMAP the IMA AdsManager discards the current ad break. Otherwise
                        // content is resumed directly. Either way midrollStarted is cleared
                        // afterwards.
                        if (getAllStreamParameters(channelName).getIsVmap()) {
                            if (imaAdsManager != null) {
                                imaAdsManager.discardAdBreak();
                            }
                        } else {
                            resumeContent(channelName);
                        }
                        midrollStarted = false;
                    }
                    // Polling stays off for the whole time the player is in PIP.
                    stopPolling();
                } else {
                    if (!isInPIPMode) {
                        if (getAllStreamParameters(channelName) != null) {
                            if (!getAllStreamParameters(channelName).getDisableMidrollAdtags()) {
                                // The guard stops a second polling loop from starting. The 15000
                                // ms delay here is longer than the 100 ms used on resume.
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
            if(isInPIPMode){
                if(webViewParams!=null){
                    // -1 is MATCH_PARENT, so in PIP the web view fills its parent.
                    webViewParams.height=-1;
                    webViewParams.width=-1;
                }
            }else {
                if (webViewParams != null) {
                    if (webViewInLandscape) {
                        // The height is a fraction of the device height. On a 2000 px tall device
                        // this gives 1720 px in landscape and 640 px otherwise.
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
     * Does nothing when there is no player.
     */
    public void muteAudio(Boolean isMuting) {
        if (isMuting) {
            if (player == null) return;
            player.l(0);
        } else {
            if (player == null) return;
            player.l(1f);
        }
    }

    /**
     * Casting has ended, so local playback is rebuilt on this device. If the manager was already
     * released (context is null), only the cast player is released.
     */
    @Override
    public void onCastSessionUnavailable() {
        try {
            if (context != null) {
                if (isCastPlayed) {
                    isCastPlayed = false;
                }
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
                // Cleared so the init that follows runs again and is not skipped as already done.
                initCalled = false;
                if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getTokenAuthEnabled()) {
                    getLiveTvUrlUsingToken(context, playerView, channelName, false, false);
                } else {
                    // Without token auth, the plain live URL is copied into the token URL field,
                    // so init reads a single field either way.
                    getAllStreamParameters(channelName).setLivetvTokenUrl(getAllStreamParameters(channelName).getLivetvUrl());
                    init(context, playerView, channelName, false);
                }
                // Reapplies a pause the user made before casting ended, so the rebuilt player does
                // not keep playing.
                if (playerIsPaused) {
                    pausePlayer();
                }
                if (getExoPlayerCallBack() != null) {
                    getExoPlayerCallBack().onCastingEnded();
                }
                if (dynamicCastingTextView != null)
                    dynamicCastingTextView.setVisibility(View.GONE);
            } else {
                releaseCastingPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty overrides below are required by Player.Listener. They deliberately ignore these
     * events.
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
     * Pauses playback and stops midroll polling. The paused flag is set before the null checks, so
     * later resume and PIP logic sees the pause even when no player exists.
     */
    public void pausePlayer() {
        try {
            playerIsPaused = true;
            if (player != null && context != null && playerView != null) {
                playerView.h();
                player.C0(false);
                EvvolinNetworkManager.from(context).stop();
                stopPolling();
                // Audio focus is kept while in PIP. The manager is nulled after focus is
                // abandoned, so release() does not abandon it a second time.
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
     * Tears down the player, polling, media routing, session and audio player. After it returns,
     * context is null, so methods that check context do nothing.
     */
    public void release() {
        Log.d(TAG, "inside release");
        try {
            if (context != null) {
                EvvolinConstants.isPlayerReleased = true;
                initCalled = false;
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(audioRequestFocus);
                }
                hideLoader();
                showBufferring = false;
                try {
                    // When the web view is enabled and the app is not in PIP, the interstitial
                    // call is made regardless of how long playback ran.
                    if (mInterstitialAd != null && getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getEnableWebView()) {
                        if (!isInPIPMode) {
                            Log.d(TAG, "mInterstitialAd");
                            mInterstitialAd.e((Activity) context);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (player != null) {
                    try {
                        if (mInterstitialAd != null && !isInPIPMode) {
                            // The threshold is configured in seconds and compared in milliseconds.
                            // For example, 30 s becomes 30000 ms.
                            if (getAllStreamParameters(channelName) != null && getPlayerPlayedDuration(player) >= getAllStreamParameters(channelName).getVideoplayDurationForInterstitalInSecs() * 1000) {
                                Log.d(TAG, "inside release getTimePlayerPlayed" + getPlayerPlayedDuration(player));
                                mInterstitialAd.e((Activity) context);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (this.adsLoader != null) {
                        this.adsLoader.c();
                    }
                    // player is static, so releasing and nulling it affects every PlayerManager
                    // instance.
                    player.release();
                    player = null;
                    trackSelector = null;
                }
                stopPolling();
                if (mediaRouter != null) {
                    mediaRouter.removeCallback(mediaRouterCallback);
                }
                if (mediaSession != null) {
                    mediaSession.e();
                }
                if (audioPlayerManager != null) {
                    audioPlayerManager.release();
                    audioPlayerManager = null;
                }
                if (adsLoader != null) {
                    adsLoader.d(null);
                    adsLoader.c();
                }

                if (context != null) {
                    context = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try and the context check, so pending handler callbacks are
        // removed even when release runs a second time.
        if (handlerTotalLive != null) {
            handlerTotalLive.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Unlike release(), this keeps the audioPlayerManager reference.
     */
    public void releaseAudioPlayer() {
        if (audioPlayerManager != null) {
            audioPlayerManager.release();
        }
    }

    /**
     * Clears the paused and PIP-disable flags before the null checks, then restarts playback.
     */
    public void resumePlayer() {
        try {
            playerIsPaused = false;
            disablePip = false;
            Log.e("isAudioPlayingManually", "" + isAudioPlayingManually);
            if (player != null && context != null && playerView != null) {
                autoPlayOnInternetConnection();
                player.v();
                playerView.i();
                player.C0(true);
                AudioFocusManagerForPip(context);
                // When a midroll was in progress and polling is not running, polling restarts
                // after 100 ms instead of the other call being made.
                if (midrollStarted && getAllStreamParameters(channelName) != null
                        && !getAllStreamParameters(channelName).getDisableMidrollAdtags() && !pollingStarted) {
                    startPollingForMidroll(player, channelName, 100);
                } else {
                    if (!prerollStarted) {
                        player.u0();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as resumePlayer(), except isPreRollInPip is passed where that method passes true.
     */
    public void resumePlayer(boolean isPreRollInPip) {
        try {
            playerIsPaused = false;
            disablePip = false;
            Log.e("isAudioPlayingManually", "" + isAudioPlayingManually);
            if (player != null && context != null && playerView != null) {
                autoPlayOnInternetConnection();
                player.v();
                playerView.i();
                player.C0(isPreRollInPip);
                AudioFocusManagerForPip(context);
                if (midrollStarted && getAllStreamParameters(channelName) != null
                        && !getAllStreamParameters(channelName).getDisableMidrollAdtags() && !pollingStarted) {
                    startPollingForMidroll(player, channelName, 100);
                } else {
                    if (!prerollStarted) {
                        player.u0();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback is static, so the last instance to set it wins for all instances.
     */
    public void setExoPlayerCallBack(VidExoPlayerCallBack exoPlayerCallBack) {
        vidExoPlayerCallBack = exoPlayerCallBack;
    }

    /**
     * Polling is stopped even when there is no player.
     */
    public void showErrorAndReleaseInPIP(String isreleaseInPip) {
        Log.d(TAG, "inside releaseInternally");
        initCalled = false;
        if (player != null) {
            player.stop();
            stopPolling();
        }
        showErrorInPip(context, playerView, isreleaseInPip);
        stopPolling();
    }

    /**
     * Switches to another channel. Does nothing until a context and player view exist.
     */
    public void startWithNewChannel(String newChannelName) {
        try {
            Log.d(TAG, "startWithNewChannel " + playerView);
            if (context == null || playerView == null) return;
            // Assigned first, so every stream-parameter lookup below reads the new channel.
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

            // An active local player or an active cast session takes the rebuild path. Casting is
            // reset first, then the player is re-initialised or the web view is rebuilt.
            if (player != null || (castPlayer != null && castPlayer.i0())) {
                Log.d(TAG, "startWithNewChannel player != null");
                if (mCastContext != null) {
                    mCastContext.d().b(true);
                }
                resetOnCasting();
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
                        // The old web view is destroyed before a new one is set up, so only one is
                        // kept.
                        if (webView != null) {
                            webView.destroy();
                        }
                        setupWebView(playerView, context);
                    }
                }
            } else {
                // Audio-only playback is recreated for the new channel.
                if (audioPlayerManager != null) {
                    releaseInternally();
                    audioPlayerManager = new EvvolinAudioPlayerManager(context, playerView, channelName, false, audioPlayUrl);

                } else {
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
     * Opens http and https links outside the app and loads any other link in place. It always
     * returns true, so the WebView never handles a navigation on its own.
     */
    public class myWebClient extends WebViewClient {
        public Context context;
        public PlayerView playerView;

        private myWebClient(PlayerView playerView, Context context) {
            this.context = context;
            this.playerView = playerView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                hideLoader();
                showBufferring = false;
                // A link without a path is never opened externally. It falls to the in-place load.
                if (request.getUrl().getPath() != null && (request.getUrl().toString().startsWith("http://") || request.getUrl().toString().startsWith("https://"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString())));
                } else {
                    // Only the path of a non-http link is loaded, not the full URL.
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

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoader();
            showBufferring = false;
            Log.d(TAG, "inside onPageFinished");
        }
    }

    public class ChromeClient extends WebChromeClient {

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A null result leaves the default poster to the WebView, which happens whenever no
            // fullscreen view is showing.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Restores the stable layout and clears fullscreen after a custom view is hidden.
         */
        private void showSystemUI() {
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        public void hideSystemUI() {
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        /**
         * Undoes onShowCustomView in order. It removes the view, restores the saved UI flags and
         * orientation, then tells the WebView the view is hidden before dropping the callback.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) ((Activity) context).getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            ((Activity) context).setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
            showSystemUI();
            closeFullScreenMode(context, playerView, playerView.getOverlayFrameLayout());
            webViewParams.height = (int) (getDeviceHeight((Activity) context) * 0.86);
            webViewInLandscape=false;
        }

        @Override
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A second show request while a view is already showing hides it instead. This is how
            // a toggle works.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // The current UI flags and orientation are saved so onHideCustomView can restore them.
            this.mOriginalSystemUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = ((Activity) context).getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) ((Activity) context).getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            hideSystemUI();
            openFullscreenDialog(context, playerView.getOverlayFrameLayout());
            webViewParams.height=(int) (getDeviceHeight((Activity) context) * 0.32);
            webViewInLandscape=true;
        }

        private CustomViewCallback mCustomViewCallback;
        private View mCustomView;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
    }

}
