package com.evvolin.livemidroll.evvolinPlayerManager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.evvolinExoCast.CastMediaItem;
import com.evvolin.livemidroll.evvolinExoCast.DefaultMediaItemConverter;

import config.LogUtils;

import castplayer.CastAvailabilityListener;
import castplayer.CastExoPlayer;

import java.util.ArrayList;

import cast.framework.CastButtonHelper;
import cast.framework.CastContextApi;
import cast.framework.SessionManager;
import cast.media.MediaQueueItem;

import logging.ErrorLogger;

import playback.CastPlayerApi;
import playback.ExoPlaybackPlayer;
import playback.ExoPlayerApi;
import playback.PlayerSessionListener;
import playback.RegularSet;

/**
 * Runs live playback of one channel in the given PlayerView and switches between local playback
 * and casting. All constructors follow the same order. They store their inputs, reset the pause
 * and PIP flags, clear the global released flag, and show the loader. Then they either request the
 * configuration and start from its load listener, or start at once if the configuration has
 * already been read. Starting means the web view when the stream parameters enable it, and the
 * native player otherwise.
 */
public class PlayerManager implements ExoPlayerApi.PlayerEventListener, CastAvailabilityListener {
    private static final String TAG;
    public static CastExoPlayer castPlayer;
    /**
     * isVideoPlaying and castPlayer are static, so every PlayerManager shares them. Each
     * constructor sets isVideoPlaying to true, so the newest instance decides its value for all of
     * them.
     */
    public static boolean isVideoPlaying;
    private static ExoPlaybackPlayer player;
    private ImageView exoPauseCast;
    private ImageView exoPlayCast;
    private CastContextApi mCastContext;
    private MediaRouteButton mExoCastIcon;
    private FrameLayout mFullScreenButton;
    private ImageView mFullScreenIcon;
    private LinearLayout mPlayPauseLayout;
    private ImageView mStreamQualityIcon;
    private DefaultMediaItemConverter mediaItemConverter;
    private boolean isCastPlayed = false;
    private boolean isAutoPlay = true;
    private TextView dynamicCastingTextView = null;
    private Boolean disableAds = Boolean.FALSE;
    private Boolean isInWebView = Boolean.FALSE;
    private String clientUrl = "";
    private String clientPreRollAdd = null;
    private ArrayList<String> clientMidRollAdd = null;
    private boolean isDisableAdsFromClient = false;
    private boolean isDisablePreRollAds = false;
    private boolean isDisableMidRollAds = false;
    private RelativeLayout mAdViewTop = null;
    private RelativeLayout mAdViewBottom = null;
    private RelativeLayout mAdViewLandscape = null;
    private Boolean mExoPlayerFullscreen = Boolean.FALSE;
    private boolean playerIsPaused = false;
    private boolean isInPIPMode = false;
    private boolean showBufferring = false;
    private String channelName;
    private Context context;
    private PlayerView playerView;
    private boolean disablePip;

    public PlayerManager(Context context, PlayerView playerView, String _channelName, Boolean disableClientAds) {
        // If the context or the view is null, nothing is stored or started, no exception is
        // thrown, and every field keeps its default.
        if (context != null && playerView != null) {
            try {
                this.channelName = _channelName;
                this.context = context;
                this.playerView = playerView;
                this.isDisableAdsFromClient = disableClientAds;
                this.isVideoPlaying = true;
                this.isInPIPMode = false;
                this.playerIsPaused = false;
                this.disablePip = false;
                // This flag is global, so creating any instance marks the player as not released.
                EvvolinConstants.isPlayerReleased = false;
                this.autoPlayOnInternetConnection();
                this.showLoading(this.playerView, this.context);
                // Until the configuration has been read there are no stream parameters, so startup
                // is handed to the listener instead of running here.
                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.callingConfig(this.context, this.channelName);
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoadedWithClientAdsFlag());
                } else if (this.isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    // A null result for the stream parameters falls through to the native player
                    // path.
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
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoadedWithClientMidRoll());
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
                        // Both flags are read when the listener fires, not when it is registered.
                        // If isVideoPlaying has been cleared in the meantime, neither the web view
                        // nor the player is started.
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
     * This overload differs from the (Boolean, Boolean) one only by the type of the last argument.
     * Here the Boolean turns off mid-rolls, while in the (Boolean, Boolean) overload the first
     * Boolean turns off pre-rolls. Overload resolution picks the constructor from the static type
     * of the last argument.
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
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoadedWithClientPreRoll());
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
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoadedWithClientUrl());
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
                // The field ends up holding the caller's list, which may be null.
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
     * This is the only constructor that sets isAutoPlay. The others keep its default of true.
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
     * No ad-disable flags are taken here, so they all stay false.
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
                    EvvolinStatusInit.setEvvolinLoadListener(() -> this.onConfigLoadedWithClientAdUrls());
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
     * Leaves fullscreen. It does nothing inside the web view or before the fullscreen icon exists.
     * The orientation switch and ad-view swap run only from landscape, but the resize and system
     * UI reset run in any orientation. A context that is not an Activity fails the cast below, and
     * the catch reports it through setErrorCallBack.
     */
    public void closeFullScreenMode(Context context, PlayerView playerView, FrameLayout frameLayout) {
        try {
            if (!this.isInWebView && this.mFullScreenIcon != null) {
                Log.d(TAG, "inside closeFullscreenDialog");
                Activity activity = (Activity) context;
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // The ad views are swapped back only when a player callback is registered.
                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onPortrait();
                        // The view passed in is used only when none was stored at construction.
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

                // The player and its container are resized by the same helper so their sizes
                // match.
                Util.setPlayerHeightWidth169RatioFullWidth(this.playerView);
                Util.setPlayerHeightWidth169RatioFullWidth(frameLayout);
                ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                // getActionBar covers only the framework action bar, so it is null when the
                // activity has none.
                if (activity.getActionBar() != null) {
                    activity.getActionBar().show();
                }

                // The flag and icon are reset last, after the layout has been restored.
                this.mExoPlayerFullscreen = false;
                this.mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_evvolin_fullscreen));
                this.setFullscreen(false, activity);
            }
        } catch (Exception e) {
            LogUtils.logError(e, android.support.v4.media.c_2.c("Exception in closeFullscreenDialog with message: "), TAG);
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    /**
     * Enters fullscreen. The analytics event, the landscape request and the ad swap happen only
     * when starting from portrait. The resize and system UI flags are applied in either
     * orientation.
     */
    public void openFullscreenDialog(Context context, FrameLayout frameLayout) {
        try {
            Log.d(TAG, "inside openFullscreenDialog");
            Activity activity = (Activity) context;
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

            if (this.playerView != null) {
                // The cast requires the player view's parent to be a FrameLayout. Any other parent
                // throws, and the catch reports it through setErrorCallBack.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.playerView.getLayoutParams();
                // -1 is MATCH_PARENT for the width.
                params.width = -1;
                if (mAdViewLandscape != null) {
                    // When a landscape ad view exists, the player takes 86% of the device height
                    // and leaves the rest to the ad. For example, a height of 1080 gives 928,
                    // because the 928.8 is truncated by the int cast. The container below uses the
                    // same figure so the two stay the same size.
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

            // With IMMERSIVE the hidden bars return only after a swipe from the edge. Without it,
            // any touch would bring the navigation bar back.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            if (activity.getActionBar() != null) {
                activity.getActionBar().hide();
            }
            Log.d(TAG, "mFullScreenIcon: " + mFullScreenIcon);
            if (this.mFullScreenIcon != null) {
                this.mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_evvolin_fullscreen_exit));
            }

            this.mExoPlayerFullscreen = true;
            this.setFullscreen(true, activity);
        } catch (Exception e) {
            LogUtils.logError(e, android.support.v4.media.c_2.c("Exception in openFullscreenDialog with message: "), TAG);
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    /**
     * Moves playback to the cast device once a session is available and stream parameters exist.
     * It stops the local player, loads the live URL on the cast player, swaps in the cast play and
     * pause buttons, and shows a "Playing on" banner. It also hides the fullscreen and quality
     * buttons and notifies the callback. Without stream parameters or while not playing, it only
     * hides the cast icon.
     */
    @Override
    public void onCastSessionAvailable() {
        try {
            if (this.isVideoPlaying && this.getAllStreamParameters(this.channelName) != null) {
                this.playerView.setUseController(true);
                this.playerView.l();
                // A one-element array stands in for a mutable local, since the click lambda below
                // may only capture effectively final variables. The lambda and this method share
                // element 0.
                boolean[] isCastingStarted = {false};
                if (this.mExoCastIcon != null) {
                    this.mExoCastIcon.setOnClickListener(view -> onCastIconClicked(isCastingStarted, view));
                    CastButtonHelper.setUpMediaRouteButton(this.context, this.mExoCastIcon);
                    if (mCastContext.getCastState() != 1) {
                        this.mExoCastIcon.setVisibility(View.VISIBLE);
                    }

                    // A new listener is registered on every call that finds the cast icon.
                    mCastContext.addCastStateListener(new PlayerSessionListener(this));
                }
                CastMediaItem mediaItem = new CastMediaItem.Builder().setUri(Uri.parse(this.getAllStreamParameters(this.channelName).getLivetvTokenUrl())).setTitle(this.getAllStreamParameters(this.channelName).getChromecastTitle()).setMimeType("application/x-mpegURL").build();
                MediaQueueItem castMediaQueueItem = this.mediaItemConverter.toMediaQueueItem(mediaItem);
                new MediaQueueItem.Builder(castMediaQueueItem).build();
                // The local player is stopped before the cast player takes over, so only one of
                // them plays the stream.
                if (player != null) {
                    player.stop();
                }

                // A failure while loading media onto the cast player, including a null castPlayer,
                // is only printed. The controls and banner below still switch to casting mode.
                try {
                    CastPlayerApi currentCastPlayer = castPlayer;
                    RegularSet.Builder mediaItem2 = new RegularSet.Builder();
                    // The cast player gets the plain live URL from getLivetvUrl, not the token URL
                    // used for the CastMediaItem above.
                    mediaItem2.uri = Uri.parse(this.getAllStreamParameters(this.channelName).getLivetvUrl());
                    mediaItem2.mimeType = "application/x-mpegURL";

                    currentCastPlayer.setMediaItem(mediaItem2.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.mPlayPauseLayout.setVisibility(View.GONE);
                this.exoPauseCast.setVisibility(View.VISIBLE);
                this.exoPlayCast.setVisibility(View.GONE);
                this.exoPlayCast.setOnClickListener((view) -> onPlayCastClicked(view));
                this.exoPauseCast.setOnClickListener((view) -> onPauseCastClicked(view));
                this.hideLoader();
                this.showBufferring = false;
                this.dynamicCastingTextView = new TextView(this.context);
                // -1 is MATCH_PARENT, so the banner spans the full width at a fixed height of 72
                // pixels.
                LinearLayout.LayoutParams dynamicCastingParams = new LinearLayout.LayoutParams(-1, 72);
                this.dynamicCastingTextView.setLayoutParams(dynamicCastingParams);
                this.dynamicCastingTextView.setPadding(4, 4, 4, 4);
                // -16777216 is 0xFF000000, which is fully opaque black behind the white banner
                // text.
                this.dynamicCastingTextView.setBackgroundColor(-16777216);
                this.dynamicCastingTextView.setTextColor(Color.WHITE);
                // 17 is Gravity.CENTER, which is CENTER_HORIZONTAL (1) combined with
                // CENTER_VERTICAL (16).
                this.dynamicCastingTextView.setGravity(17);
                // The banner text comes from the device of the current session. Any failure here
                // leaves the earlier UI changes in place and is only printed by the outer catch.
                SessionManager sessionManager = mCastContext.getSessionProvider().getCurrentSession();
                this.dynamicCastingTextView.setText("Playing on " + sessionManager.getDevice().deviceName);
                this.hideMidrollLoading();
                this.resetOnCasting();
                // Each call adds a new banner view to the player view.
                this.playerView.addView(this.dynamicCastingTextView);
                if (this.playerView.e()) {
                    this.playerView.l();
                }

                this.dynamicCastingTextView.setOnClickListener((view) -> onCastingBannerClicked(view));
                this.mFullScreenButton.setVisibility(View.GONE);
                this.mStreamQualityIcon.setVisibility(View.GONE);
                if (this.getExoPlayerCallBack() != null) {
                    this.getExoPlayerCallBack().onCastingStarted();
                }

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
}
