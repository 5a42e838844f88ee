package com.evvolin.livemidroll.evvolinPlayerManager;


import a3.ExoPlaybackPlayer;
import a3.ExoPlayerApi;
import a3.TagLogHelper;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import b5.StreamTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.evvolinExoCast.DefaultMediaItemConverter;
import com.evvolin.screen_handler.UpdateServices;

import d5.ContextDataSourceFactory;
import d5.MediaDataSource;

import e5.ExoPlayerUtil;

import g3.PlayerEventListener;
import g3.RemoteCastPlayer;

import j5.AdLoadError;

import java.util.ArrayList;

import cast.framework.CastSessionHandle;

import config.ExceptionLogHelper;

import v5.InterstitialAdHandle;
import v5.InterstitialLoadCallback;

/**
 * Live-stream controller that drives the ExoPlayer view, ad tags, cast routing and analytics for
 * one channel. The player and cast player are static, so every instance shares one playback and
 * one cast session.
 */
public class PlayerManager implements ExoPlayerApi.PlayerEventListener, g3.PlayerEventListener {

    private static final String TAG;
    public static boolean isVideoPlaying = false;
    public static RemoteCastPlayer castPlayer;
    private boolean pollingStarted = false;
    private boolean isLivePlaying = true;
    private boolean midrollStarted = false;
    private boolean prerollStarted = false;

    private String clientPreRollAdd = null;
    private ArrayList<String> clientMidRollAdd = null;
    private boolean initPlayerManagerCalled = false;
    private boolean isDisableAdsFromClient = false;

    private static ExoPlaybackPlayer player;
    private PlayerView playerView;
    private String channelName;

    private CastSessionHandle mCastContext;
    private InterstitialAdHandle mInterstitialAd;
    private boolean isInternetAvailable = true;
    private RelativeLayout controlView;
    private Handler handlerTotalLive;
    private long playerDuration;

    private FirebaseAnalytics mFirebaseAnalytics;
    private MediaRouteButton mExoCastIcon;
    private MediaRouteSelector mSelector;
    private MediaRouter mediaRouter;
    private DefaultMediaItemConverter mediaItemConverter;
    private boolean playerIsPaused = false;
    private boolean isPause = false;

    private MediaDataSource.Factory dataSourceFactory;
    private StreamTrackSelector.ParametersBuilder builder;

    private TextView liveButton;
    private LinearLayout mPlayPauseLayout;

    private FrameLayout mFullScreenButton;
    private ImageView mFullScreenIcon;

    private ImageView mStreamQualityIcon;
    private Context context;
    private ProgressBar progressBar;
    private boolean showBufferring = false;
    private boolean isDisablePreRollAds = false;
    private boolean isDisableMidRollAds = false;
    private ImageView exoPlayCast;
    private ImageView exoPauseCast;


    private void initFullScreenButton(Context context, PlayerView playerView, FrameLayout mFullScreenFrameLayout, ExoPlaybackPlayer player) {


        try {
            Log.d(TAG, "inside initFullScreenButton: " + this.playerView);
            this.playerView = playerView;

            controlView = playerView.findViewById(R.id.custom_controller);
            Log.d(TAG, "inside initFullScreenButton - 1 controlView: " + controlView);

            mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
            mPlayPauseLayout = controlView.findViewById(R.id.playPause);
            ImageButton playBtn = controlView.findViewById(R.id.exo_play);
            ImageButton pauseBtn = controlView.findViewById(R.id.exo_pause);
            liveButton = controlView.findViewById(R.id.live_button);
            liveButton.setVisibility(View.VISIBLE);
            // The ARGB value 0x66 gives alpha 102/255, about 40% opaque black behind the controls.
            controlView.setBackgroundColor(Color.parseColor("#66000000"));
            playerView.setControllerHideDuringAds(false);
            // initPlayerManager later sets a 1000 ms timeout on the same view. Whichever of the
            // two runs last decides how long the controls stay up.
            playerView.setControllerShowTimeoutMs(3000);
            playerView.setControllerHideOnTouch(true);
            exoPlayCast = controlView.findViewById(R.id.play_cast);
            exoPlayCast.setVisibility(View.GONE);

            exoPauseCast = controlView.findViewById(R.id.pause_cast);
            exoPauseCast.setVisibility(View.GONE);

            playBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // A tap while an ad plays or playback is already requested acts only if
                    // playerIsPaused is set. With no ad and playback running, all three inner
                    // branches are skipped and the tap does nothing.
                    if (PlayerManager.player.isPlayingAd() || PlayerManager.player.getPlayWhenReady()) {

                        // Paused during a preroll, the whole setup is rerun instead of resuming,
                        // and the handler returns before the resume steps below. If
                        // initPlayerManagerCalled is already true, that call only redoes the
                        // shared setup and skips stream loading.
                        if (playerIsPaused && prerollStarted){
                            initPlayerManager(PlayerManager.this.playerView,context,channelName);
                            return;

                        } else if (playerIsPaused && midrollStarted) {
                            isPause = false;
                            playerIsPaused = false;
                            resumeContent(channelName);
                            isLivePlaying = true;

                            // This restarts the watch-time count that the pause handler stops by
                            // clearing handlerTotalLive.
                            incrementTotalLiveWatchDuration(channelName);
                            if (getAllStreamParameters(channelName) != null) {
                                if (!getAllStreamParameters(channelName).getDisableMidrollAdtags()) {
                                    // Polling is started only when none is running, so repeated
                                    // play taps do not stack midroll pollers. It is also skipped
                                    // whenever the channel disables midroll tags.
                                    if (!pollingStarted && !playerIsPaused) {
                                        startPollingForMidroll(player, channelName, 15000L);
                                    }
                                }
                            }
                            // The event category is the channel name plus " - LIVE", e.g. "news -
                            // LIVE".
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

            pauseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pause is ignored while an ad plays or when playback is already stopped, so
                    // ads cannot be paused from this button.
                    if (!PlayerManager.player.isPlayingAd() && PlayerManager.player.getPlayWhenReady()) {
                        isPause = true;
                        PlayerManager.player.setPlayWhenReady(false);
                        stopPolling();
                        // Clearing every pending callback on this handler stops the live
                        // watch-duration count while paused. The resume paths call
                        // incrementTotalLiveWatchDuration again.
                        handlerTotalLive.removeCallbacksAndMessages(null);
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - LIVE", "pause", "", 1L);
                    }
                }
            });

            // setElevation takes pixels. 48 draws the controller above sibling views with lower
            // elevation.
            controlView.setElevation(48);

            // The cast icon is shown only when the channel's parameters exist and enable the cast
            // player. Otherwise the field is set to null, and later code such as
            // retryOnInternetConnected checks for null before touching it.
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

            // The quality icon is hidden when the parameters are missing, so settings are never
            // offered for an unknown channel.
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

            liveButton.setOnClickListener((View.OnClickListener) v -> onLiveButtonClick(player,v));
            durationText.setVisibility(View.GONE);
            progressbar.setVisibility(View.INVISIBLE);
            position.setVisibility(View.GONE);

            updateButtonVisibility();

            mStreamQualityIcon.setOnClickListener((View.OnClickListener) v -> onStreamQualityClick(v));

            if (getAllStreamParameters(channelName) != null) {
                getAllStreamParameters(channelName).getAudioOnPlayer().booleanValue();
            }

            mFullScreenButton.setOnClickListener((View.OnClickListener) v -> onFullScreenClick(player, context,mFullScreenFrameLayout,v));

        } catch (Exception e) {
            // Any lookup that fails above, such as a view missing from the layout, ends the setup
            // at that point. Listeners after the failing line stay unset. The error is also passed
            // to setErrorCallBack.
            ExceptionLogHelper.log(e, android.support.v4.media.c_2.c("Exception in initFullScreenButton with message: "), TAG);
            setErrorCallBack(e);
            e.printStackTrace();
        }

    }

    /**
     * Needs stream parameters for channelName, a context and a player view. If any is missing, it
     * hides the loader and shows the channel toast instead.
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
                EvvolinConstants.firebaseEnable = EvvolinConstants.newChannelMap.get(channelName).getDisableFirebaseAnalytics();
                EvvolinConstants.playerErrorEnable = EvvolinConstants.newChannelMap.get(channelName).getDisableplayerErrorAnalytics();
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                EvvolinAnalytics evvolinAnalytics = new EvvolinAnalytics();
                evvolinAnalytics.setFirebaseAnalytics(mFirebaseAnalytics);
                logPrint();

                // Client overrides are applied in a fixed order. The client preroll comes first,
                // then the client midroll list, then the disable flags. Because the flags run
                // last, they win over any client tag. For example, setting a preroll tag and
                // isDisablePreRollAds together leaves the preroll empty.
                if (clientPreRollAdd != null) {
                    getAllStreamParameters(channelName).setPrerollAdtag(clientPreRollAdd);
                }

                // A client midroll list replaces VMAP scheduling. Three client tags give
                // maxMidrollAds = 3, and the VMAP tag is cleared.
                if (clientMidRollAdd != null) {
                    getAllStreamParameters(channelName).setMidrollAdtag(clientMidRollAdd);
                    getAllStreamParameters(channelName).setMaxMidrollAds(clientMidRollAdd.size());
                    getAllStreamParameters(channelName).setIsVmap(false);
                    getAllStreamParameters(channelName).setVmapAdtag("");
                }

                if (isDisablePreRollAds) {
                    getAllStreamParameters(channelName).setPrerollAdtag("");
                }

                if (isDisableMidRollAds) {
                    getAllStreamParameters(channelName).setDisableMidrollAdtags(true);

                }

                // This clears the preroll and disables midrolls whatever the two separate disable
                // flags say.
                if (isDisableAdsFromClient) {
                    getAllStreamParameters(channelName).setPrerollAdtag("");
                    getAllStreamParameters(channelName).setDisableMidrollAdtags(true);

                }

                // A failure to start UpdateServices is only printed and does not stop player
                // setup.
                try {
                    Intent intent  = new Intent(this.context,UpdateServices.class);
                    this.context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any VOD cast player and the previous live cast player are released before
                // castPlayer is replaced below. This keeps one RemoteCastPlayer holding the shared
                // cast session.
                if (VODPlayerManager.vodCastPlayer != null) {
                    VODPlayerManager.vodCastPlayer.release();
                }

                releaseCastingPlayer();
                EvvolinAnalytics.getEvvolinAnalytics().initAnalytics(context, channelName);
                mCastContext = CastSessionHandle.getInstance(this.context);
                castPlayer = new RemoteCastPlayer(mCastContext);
                // This instance is both a playback listener and the session listener, so cast
                // session changes arrive through the g3.PlayerEventListener methods.
                castPlayer.listeners.add(this);
                castPlayer.sessionListener = (this);
                mediaRouter = MediaRouter.getInstance(this.context);
                mSelector = new MediaRouteSelector.Builder()
                        .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build();
                mediaItemConverter = new DefaultMediaItemConverter();
                Log.d(TAG, "isConfigReadingCompleted: " + EvvolinConstants.isConfigReadingCompleted);
                this.autoPlayOnInternetConnection();
                // CALLBACK_FLAG_REQUEST_DISCOVERY makes the router actively scan for
                // remote-playback routes while this callback is registered.
                mediaRouter.addCallback(mSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
                MobileAds.initialize(context);

                // Everything above runs on every call. Everything below loads the stream and runs
                // at most once until initPlayerManagerCalled is reset, as retryOnInternetConnected
                // does.
                if (initPlayerManagerCalled) {
                    Log.d(TAG + "PD", "returning from initPlayerManager since initPlayerManagerCalled is true");

                } else {
                    // When config is not read yet, the call only starts readConfig and leaves the
                    // flag false. The next call after config loading then does the stream setup.
                    if (!EvvolinConstants.isConfigReadingCompleted) {
                        EvvolinStatusInit.readConfig(context, this.channelName);
                    } else {
                        initPlayerManagerCalled = true;

                        stopAdsWhenSlowNetwork(channelName);
                        dataSourceFactory = new ContextDataSourceFactory(context,
                                ExoPlayerUtil.getUserAgent(context, "Evvolin Library " + context.getPackageName()));

                        // The back-press interstitial is requested only when enabled and given a
                        // non-null, non-empty ad unit id.
                        if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvInterstitialBack() && getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob().isEmpty()) {
                            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
                            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(builder);

                            InterstitialAdHandle.load(context, getAllStreamParameters(channelName).getLivetvInterstitialIdAdmob(), adRequest, new InterstitialLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAdHandle interstitialAd) {
                                    // mInterstitialAd holds the loaded ad and is set to null on a
                                    // failed load, so callers can test it for null before showing
                                    // an ad.
                                    mInterstitialAd = interstitialAd;
                                    Log.i(TAG, "onAdLoaded");

                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull AdLoadError loadAdError) {
                                    Log.i(TAG, loadAdError.message);
                                    mInterstitialAd = null;

                                }
                            });
                        }

                        // With token auth the URL is fetched through getLiveTvUrlUsingToken.
                        // Without it, the plain live URL is copied into the token-URL field, so
                        // both paths leave the playable address in that field.
                        if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getTokenAuthEnabled()) {
                            getLiveTvUrlUsingToken(context, playerView, channelName, true, false);
                        } else {

                            getAllStreamParameters(channelName).setLivetvTokenUrl(getAllStreamParameters(channelName).getLivetvUrl());
                            init(context, playerView, channelName, true);

                        }

                    }
                }
            } else {
                hideLoader();
                Toast.makeText(context, "Channel issue -> Please check channelName", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Acts only if the video was playing and the channel is not in web view mode. It shows the
     * spinner, releases the player and clears initPlayerManagerCalled so the next
     * initPlayerManager reloads the stream.
     */
    private void retryOnInternetConnected() {
        TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager -> EvvolinNetworkManager");
        if (isVideoPlaying && !getAllStreamParameters(channelName).getEnableWebView()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                showBufferring = true;
            }
            releaseInternally();


            initPlayerManagerCalled = false;
            // Reinitialising is skipped once EvvolinConstants.isPlayerReleased is set, so a
            // released player is not restarted by a network change.
            if (!EvvolinConstants.isPlayerReleased) {
                initPlayerManager(playerView, context, channelName);
            }
            hideMidrollLoading();
        }

        // With no video playing, the cast icon is hidden, if it exists, so casting cannot start
        // from a stopped player.
        if (!isVideoPlaying) {
            if (mExoCastIcon != null){
                mExoCastIcon.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Does nothing unless a video is playing. Web view channels get setupWebView. All other
     * channels, including ones with no parameters, go to initPlayerManager, which shows the
     * channel toast when parameters are missing.
     */
    private void onEvvolinLoad11() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad12() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad13() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad14() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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
     * Same steps as onEvvolinLoad11.
     */
    private void onEvvolinLoad10() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad6() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad7() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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
     * Same steps as onEvvolinLoad11.
     */
    private void onEvvolinLoad0() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad1() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad5() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad4() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad3() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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

    private void onEvvolinLoad2() {
        if (isVideoPlaying) {
            TagLogHelper.log(new StringBuilder(), TAG, "PD", "call initPlayerManager after setEvvolinLoadListener.");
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



}
