/*
 * Runs a full-screen live TV player for one channel, named by the launching intent, and wraps it
 * with up to three banner ads. When the channel config is already loaded it sets up at once;
 * otherwise it shows a spinner, requests the config and finishes set-up in a load callback. Set-up
 * creates the PlayerManager, attaches the banners that the channel's config enables, and forwards
 * player events to a listener fetched from VidExoPlayerAccess. Lifecycle callbacks pause, resume
 * or release the player depending on whether picture-in-picture is permitted and active.
 * Orientation changes toggle immersive mode and decide which banner containers are visible. State
 * is shared through static flags and a static channel map, so config must be loaded before any
 * banner or PiP decision can succeed.
 */
package com.evvolin.activity;

import com.google.android.exoplayer2.PlaybackException;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.callbacks.VidExoPlayerAccess;
import com.evvolin.livemidroll.callbacks.VidExoPlayerCallBack;
import com.evvolin.livemidroll.floatingPlayer.FloatingEvvolinPlayer;
import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManager;
import com.evvolin.livemidroll.evvolinPlayerManager.EvvolinStatusInit;
import com.evvolin.model.ChannelModel;
import com.evvolin.networkcheck.Monitor;
import com.evvolin.networkcheck.EvvolinNetworkManager;
import com.evvolin.screen_handler.ScreenReceiver;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The public methods near the end let other code pause, switch channel, release or show a message
 * on the player this screen owns; each does nothing while the player is null.
 */
public class LiveTVFullScreenActivity extends AppCompatActivity {

    private static final String TAG = "LiveTVFullScreenActivityPD--";
    private AdView adViewTop;
    private AdView adViewBottom;
    private AdView adViewBottomLandscape;
    private RelativeLayout mAdViewTop;
    private RelativeLayout mAdViewBottom;
    private RelativeLayout mAdViewBottomLandscape;
    private ConstraintLayout parentPlayerView;
    private PlayerManager player = null;
    private PlayerView playerView;
    private String channelName = null;
    /**
     * Static, so one value is shared by every instance: set on entering PiP, cleared in onCreate
     * and in onResume. It decides whether onResume resumes playback, whether onStopCheck releases
     * the player, and whether onConfigurationChanged reacts at all.
     */
    private static boolean isInPIPMode = false;
    /**
     * Set and cleared by onConfigurationChanged and cleared by onBackPressed; onResume reads it to
     * reapply immersive mode after a pause.
     */
    private boolean isInLandscape = false;
    /**
     * Becomes true at the start of setAdsAfterApiHits; from then on the connectivity listener
     * stops touching the offline text.
     */
    private boolean isConfigLoaded = false;
    private TextView textViewNetwork;
    private ProgressBar progressBarFullScreen;
    /**
     * Fetched once in onCreate and may be null, which is why every forward to it is null-checked.
     */
    private VidExoPlayerAccess.VidExoPlayerAccessListener vidExoPlayerAccessListener;

    /**
     * Read from the intent extra and used only by onUserLeaveHint's PiP permission check; the
     * other checks pass getPackageName() instead.
     */
    private String packageName;


    /**
     * Completes set-up once the channel config is available. It is called from onCreate or from
     * the config-load callback, in both cases on the main thread. Steps run in order inside one
     * try, so an exception part-way is printed and the earlier steps stay in effect.
     */
    private void setAdsAfterApiHits() {
        try {
            // Set first so that connectivity callbacks arriving from here on leave textViewNetwork
            // alone.
            isConfigLoaded = true;

            // The monitor started in onCreate exists only to drive the offline notice before
            // config arrives, so it is stopped once config is in.
            EvvolinNetworkManager.from(this)
                    .stop();

            // A player that already exists is reused rather than replaced if this method runs more
            // than once.
            if (player == null)
                player = new PlayerManager(this, playerView, channelName, "",true);

            // Handler() binds to the current thread's looper, which is the main thread here. The
            // runnable re-posts itself every 10000 ms only while player is non-null, so the loop
            // ends on the first tick after player is set to null.
            final Handler playerHandler = new Handler();
            playerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        playerPlayedDuration();
                        playerHandler.postDelayed(this, 10000);
                    }
                }
            }, 10000);

            // Hides the spinner made visible in onCreate.
            if (progressBarFullScreen != null)
                progressBarFullScreen.setVisibility(View.GONE);

            // A channel missing from the config map gets no banners, but execution still falls
            // through to the player callback below.
            if (getAllStreamParameters(channelName) != null) {

                // Mobile Ads is initialised before any banner is requested.
                MobileAds.initialize(this);

                // A banner is set up only when its display flag is true and its AdMob unit id is
                // non-null and non-empty. The same test guards removal and re-adding in
                // onPictureInPictureModeChanged and visibility in onConfigurationChanged. An
                // AdView accepts its ad unit id only once, so this block must run at most once per
                // view.
                if (getAllStreamParameters(channelName).getLivetvTopBannerDisplay() && (getAllStreamParameters(channelName).getLivetvTopBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvTopBannerIdAdmob().isEmpty())) {
                    AdRequest.Builder builder1 = new AdRequest.Builder();
                    AdRequest adRequest1 = builder1.build();
                    adViewTop.setAdUnitId(getAllStreamParameters(channelName).getLivetvTopBannerIdAdmob());
                    adViewTop.setAdSize(AdSize.BANNER);
                    mAdViewTop.addView(adViewTop);
                    adViewTop.loadAd(adRequest1);
                    // Passes the filled top container to the player; the bottom and landscape
                    // containers are handed over the same way.
                    player.getTopAdView(mAdViewTop);
                }

                if (getAllStreamParameters(channelName).getLivetvBottomBannerDisplay() && (getAllStreamParameters(channelName).getLivetvBottomBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvBottomBannerIdAdmob().isEmpty())) {
                    AdRequest.Builder builder2 = new AdRequest.Builder();
                    AdRequest adRequest2 = builder2.build();
                    adViewBottom.setAdUnitId(getAllStreamParameters(channelName).getLivetvBottomBannerIdAdmob());
                    adViewBottom.setAdSize(AdSize.BANNER);
                    mAdViewBottom.addView(adViewBottom);
                    adViewBottom.loadAd(adRequest2);
                    player.getBottomAdView(mAdViewBottom);
                }

                if (getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerDisplay() && (getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerIdAdmob().isEmpty())) {
                    AdRequest.Builder builder2 = new AdRequest.Builder();
                    AdRequest adRequest2 = builder2.build();
                    adViewBottomLandscape.setAdUnitId(getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerIdAdmob());
                    adViewBottomLandscape.setAdSize(AdSize.BANNER);
                    mAdViewBottomLandscape.addView(adViewBottomLandscape);
                    adViewBottomLandscape.loadAd(adRequest2);
                    // The landscape banner is loaded but starts hidden; onConfigurationChanged
                    // shows it when rotating to landscape and hides it again in portrait.
                    mAdViewBottomLandscape.setVisibility(View.GONE);

                    player.getLandscapeAdView(mAdViewBottomLandscape);
                }
            }

            // Each event is forwarded to the external listener when one exists. The five empty
            // handlers (pre-roll skipped, the three mid-roll events and cue-out) drop their
            // events.
            player.setExoPlayerCallBack(new VidExoPlayerCallBack() {
                @Override
                public void getPlayerPlayedDuration(long duration) {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.getPlayerPlayedDuration(duration);

                }

                @Override
                public void onPreRollAdStarted(Ad adModel) {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onPreRollAdStarted(adModel);
                }

                @Override
                public void onPreRollAdSkipped() {

                }

                @Override
                public void onPreRollAdCompleted() {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onPreRollAdCompleted();
                }

                @Override
                public void onMidRollAdStarted(Ad adModel) {

                }

                @Override
                public void onMidRollAdSkipped() {

                }

                @Override
                public void onMidRollAdCompleted() {

                }

                @Override
                public void onPlayerAdPlay() {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onPlayerAdPlay();
                }

                @Override
                public void onPlayerAdPause() {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onPlayerAdPause();
                }

                @Override
                public void onPlayerPlay() {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onPlayerPlay();
                }

                @Override
                public void onPlayerPause() {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onPlayerPause();
                }

                @Override
                public void onGettingCUEOUT(boolean bool) {

                }

                @Override
                public void onPortrait() {
                    Log.d(TAG, "onPortrait");
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onPortrait();
                }

                @Override
                public void onLandScape() {
                    Log.d(TAG, "onLandScape");
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onLandScape();
                }

                @Override
                public void onError(Exception e) {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onError(e);
                }

                @Override
                public void onCastingEnded() {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onCastingEnded();
                }

                @Override
                public void onCastingStarted() {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onCastingStarted();
                }

                @Override
                public void onPlayerError(PlaybackException e) {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onPlayerError(e);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, String playbackState) {
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.onPlayerStateChanged(playWhenReady, playbackState);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBannerTop() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        AdSize adSize = getAdSize();
        adViewTop.setAdSize(adSize);
        adViewTop.loadAd(adRequest);
    }

    private void loadBannerBottom() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        AdSize adSize = getAdSize();
        adViewBottom.setAdSize(adSize);
        adViewBottom.loadAd(adRequest);
    }

    private void loadBannerLandscape() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        AdSize adSize = getAdSize();
        adViewBottomLandscape.setAdSize(adSize);
        adViewBottomLandscape.loadAd(adRequest);
    }

    /**
     * Order matters. Flags are reset and the listener is notified before super.onCreate. Views are
     * then bound, the offline monitor started, intent extras read and AdViews created. Only after
     * all that does set-up run, either directly or after the config load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        // Reset because the static flag could otherwise carry PiP state over from an earlier
        // instance.
        isInPIPMode = false;
        isInLandscape = false;
        isConfigLoaded = false;
        vidExoPlayerAccessListener = VidExoPlayerAccess.getVidExoPlayerAccess().getVidExoPlayerAccessListener();
        if (vidExoPlayerAccessListener != null)
            vidExoPlayerAccessListener.onCreateLiveTVFullScreenActivity();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tvfull_screen);
        playerView = findViewById(R.id.vid_player_view_fullscreen);
        parentPlayerView = findViewById(R.id.constraintLayout);

        textViewNetwork = findViewById(R.id.textViewNetwork);
        // Until config loads, connectivity drives the offline text: connected gives GONE,
        // disconnected gives VISIBLE. After isConfigLoaded is set, changes are ignored.
        EvvolinNetworkManager.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean onlyMetered) {
                if (!isConfigLoaded) {
                    int visibility = isConnected ? View.GONE : View.VISIBLE;
                    textViewNetwork.setVisibility(visibility);
                }
            }
        });


        progressBarFullScreen = findViewById(R.id.progressBarFullScreen);
        progressBarFullScreen.getIndeterminateDrawable().setColorFilter(0xFF808080, PorterDuff.Mode.MULTIPLY);
        if (progressBarFullScreen != null)
            progressBarFullScreen.setVisibility(View.VISIBLE);


        Intent intent = getIntent();
        channelName = intent.getStringExtra("channelName");
        packageName = intent.getStringExtra("packageName");


        Log.d(TAG, "channelName: " + channelName);

        // The AdViews are created before the branch below, because setAdsAfterApiHits may run
        // synchronously in the else branch and needs them and their containers.
        adViewTop = new AdView(this);

        adViewBottom = new AdView(this);
        adViewBottomLandscape = new AdView(this);

        mAdViewBottom = findViewById(R.id.adViewBottom);
        mAdViewTop = findViewById(R.id.adViewTop);
        mAdViewBottomLandscape = findViewById(R.id.adViewLandscape);

        // Marks the player as live; onDestroy and the back-press exit path set it back to true.
        EvvolinConstants.isPlayerReleased = false;

        // When config is not yet read, the spinner stays visible and a config request for this
        // channel is started. Set-up then waits for the load listener.
        if (!EvvolinConstants.isConfigReadingCompleted) {
            if (progressBarFullScreen != null)
                progressBarFullScreen.setVisibility(View.VISIBLE);

            EvvolinStatusInit.callingConfig(this, channelName);

            // Set up ads and player once the config has been loaded, unless the screen was left meanwhile
            EvvolinStatusInit.setEvvolinLoadListener(() -> {
                // runOnUiThread moves set-up onto the main thread, which the view changes and the
                // Handler created in setAdsAfterApiHits depend on.
                runOnUiThread(() -> {
                    if (EvvolinConstants.isConfigReadingCompleted && !isDestroyed()) {
                        setAdsAfterApiHits();
                    }
                });
            });
        } else {
            setAdsAfterApiHits();
        }

    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Looks up the channel in the static config map. It returns null when the channel is absent,
     * and also when the lookup throws, for example if the map itself is null. Callers therefore
     * null-check before every use.
     */
    private ChannelModel getAllStreamParameters(String channelName) {
        try {
            return EvvolinConstants.newChannelMap.get(channelName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * PiP is treated as available when the player reports permission for this package and the
     * device has the picture-in-picture feature. In that case the player is paused only if the
     * activity is not in PiP, so playback continues in the PiP window. Without PiP the player is
     * always paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (player != null && player.hasPIPModePermission(this, getPackageName())
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

            Log.d(TAG, "onPause+ PIP mode");

            if (!isInPictureInPictureMode()) {
                player.pausePlayer();
            }


        } else {
            Log.d(TAG, "onPause+ PIP mode else");
            if (player != null) {
                player.pausePlayer();
            }

        }
        if (vidExoPlayerAccessListener != null)
            vidExoPlayerAccessListener.onPauseLiveTVFullScreenActivity();
    }


    /**
     * super is called only on API 26 and later. Entering PiP detaches and disables each configured
     * banner and tells the player. Leaving PiP mutes the audio and re-attaches and re-enables the
     * banners. The listener is told which transition happened.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPipMode, Configuration newConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPipMode, newConfig);
        }


        try {

            if (player != null) {
                if (isInPipMode) {
                    Log.d(TAG, "isInPIPMode " + isInPipMode);
                    // Setting this static flag makes the next onResume skip resumePlayer and lets
                    // onStopCheck release the player if the activity stops while the flag is set.
                    isInPIPMode = true;
                    // Uses the same enable test as setAdsAfterApiHits, so only banners that were
                    // actually added are removed.
                    if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvTopBannerDisplay() && (getAllStreamParameters(channelName).getLivetvTopBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvTopBannerIdAdmob().isEmpty())) {
                        try {
                            adViewTop.setEnabled(false);
                            mAdViewTop.removeView(adViewTop);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvBottomBannerDisplay() && (getAllStreamParameters(channelName).getLivetvBottomBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvBottomBannerIdAdmob().isEmpty())) {
                        try {
                            adViewBottom.setEnabled(false);
                            mAdViewBottom.removeView(adViewBottom);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerDisplay() && (getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerIdAdmob().isEmpty())) {
                        try {
                            adViewBottomLandscape.setEnabled(false);
                            mAdViewBottomLandscape.removeView(adViewBottomLandscape);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    player.isPlayerInPipMode(true);

                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.inPIPModeLiveTVFullScreenActivity();
                } else {
                    // Audio is muted on leaving PiP. On the PiP-capable path onResume unmutes it,
                    // so sound returns only if the activity comes back to the foreground.
                    player.muteAudio(true);
                    Log.d(TAG, "isInPIPMode " + isInPipMode);
                    if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvTopBannerDisplay() && (getAllStreamParameters(channelName).getLivetvTopBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvTopBannerIdAdmob().isEmpty())) {

                        try {
                            // addView throws IllegalStateException when the child still has a
                            // parent. The catch then detaches it from this container and adds it
                            // again; if it belongs to another parent, the second addView throws
                            // into the outer catch.
                            mAdViewTop.addView(adViewTop);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mAdViewTop.removeView(adViewTop);
                            mAdViewTop.addView(adViewTop);
                        }
                        adViewTop.setEnabled(true);
                    }

                    if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvBottomBannerDisplay() && (getAllStreamParameters(channelName).getLivetvBottomBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvBottomBannerIdAdmob().isEmpty())) {

                        try {
                            mAdViewBottom.addView(adViewBottom);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mAdViewBottom.removeView(adViewBottom);
                            mAdViewBottom.addView(adViewBottom);
                        }
                        adViewBottom.setEnabled(true);
                    }

                    if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerDisplay() && (getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerIdAdmob().isEmpty())) {
                        try {
                            mAdViewBottomLandscape.addView(adViewBottomLandscape);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mAdViewBottomLandscape.removeView(adViewBottomLandscape);
                            mAdViewBottomLandscape.addView(adViewBottomLandscape);
                        }
                        adViewBottomLandscape.setEnabled(true);
                    }

                    // The player is told PiP ended only after the banners are restored.
                    player.isPlayerInPipMode(false);
                    if (vidExoPlayerAccessListener != null)
                        vidExoPlayerAccessListener.notInPIPModeLiveTVFullScreenActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Immersive mode is reapplied in landscape because the system bars can return while the
     * activity is paused.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (isInLandscape)
            hideSystemUI();

        if (player != null && player.hasPIPModePermission(this, getPackageName())
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            Log.d(TAG, "onResume+ PIP mode");

            // Undoes the mute applied when leaving PiP.
            player.muteAudio(false);

            // Returning from PiP clears the flag without calling resumePlayer, since playback was
            // never paused in PiP (onPause skips pausing there). A normal return resumes the
            // player.
            if (isInPIPMode) {
                isInPIPMode = false;
            } else {
                player.resumePlayer();
            }

        } else {
            if (player != null)
                player.resumePlayer();
        }

        if (vidExoPlayerAccessListener != null)
            vidExoPlayerAccessListener.onResumeLiveTVFullScreenActivity();

    }

    /**
     * The check is deferred by 1500 ms on a main-thread handler, so it reads the screen receiver's
     * flag and the PiP flag as they stand then, not at the moment of stopping.
     */
    @Override
    public void onStop() {
        super.onStop();

        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                onStopCheck();
            }
        };

        handler.postDelayed(r, 1500);

    }

    /**
     * Three cases. Screen on with the PiP flag set: the played duration is requested, the player
     * is released and the task is finished. Screen off: a playing video is paused. Screen on
     * without PiP: nothing happens.
     */
    private void onStopCheck() {
        Log.d(TAG, "wasScreenOn " + ScreenReceiver.wasScreenOn);
        if (ScreenReceiver.wasScreenOn) {
            if (player != null && isInPIPMode) {
                Log.d(TAG, "onStop isInPIPMode");
                playerPlayedDuration();
                onUserLeaveHint();
                player.release();
                player = null;
                finishAndRemoveTask();
            }
        } else {
            if (player != null && PlayerManager.isVideoPlaying)
                player.pausePlayer();
        }
    }

    /**
     * Switches to a FloatingEvvolinPlayer only when all of these hold: config is loaded, the
     * channel enables PiP, the permission check passes for the intent's package name, and the
     * device supports PiP. The player first leaves its full-screen mode on playerView.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

        if (player != null && EvvolinConstants.isConfigReadingCompleted && getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getEnablePip()
                && player.hasPIPModePermission(this, packageName)
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

            player.closeFullScreenMode(this, playerView, playerView.getOverlayFrameLayout());

            new FloatingEvvolinPlayer(this);
        }

    }

    /**
     * Teardown order: notify the listener, then disable and detach all banners, mark the player
     * released, request the played duration before releasing, finish the task and stop network
     * monitoring. super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {

        Log.d(TAG, "onDestroy");

        if (vidExoPlayerAccessListener != null)
            vidExoPlayerAccessListener.onDestroyLiveTVFullScreenActivity();

        adViewTop.setEnabled(false);
        adViewBottom.setEnabled(false);
        adViewBottomLandscape.setEnabled(false);
        mAdViewBottom.removeAllViews();
        mAdViewTop.removeAllViews();
        mAdViewBottomLandscape.removeAllViews();

        EvvolinConstants.isPlayerReleased = true;
        if (player != null) {
            playerPlayedDuration();
            player.release();
            player = null;
        }

        finishAndRemoveTask();

        EvvolinNetworkManager.from(this).stop();

        super.onDestroy();
    }

    /**
     * Three outcomes. In landscape, back only leaves the player's full-screen mode and the screen
     * stays. If PiP is allowed under the same test as onUserLeaveHint, a FloatingEvvolinPlayer is
     * created instead of exiting. Otherwise the screen tears down as onDestroy does, then calls
     * super.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        if (isInLandscape && player != null) {
            player.closeFullScreenMode(this, playerView, playerView.getOverlayFrameLayout());
            // Cleared here as well as in onConfigurationChanged, so a second back press takes the
            // PiP or exit path.
            isInLandscape = false;
        } else if (player != null && EvvolinConstants.isConfigReadingCompleted && getAllStreamParameters(channelName) != null
                && getAllStreamParameters(channelName).getEnablePip()
                && player.hasPIPModePermission(this, getPackageName())
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            new FloatingEvvolinPlayer(this);

        } else {
            // The player release inside is null-guarded, so the later onDestroy pass will not
            // release the same player twice.
            adViewTop.setEnabled(false);
            adViewBottom.setEnabled(false);
            adViewBottomLandscape.setEnabled(false);
            mAdViewBottom.removeAllViews();
            mAdViewTop.removeAllViews();
            mAdViewBottomLandscape.removeAllViews();

            EvvolinConstants.isPlayerReleased = true;
            if (player != null) {
                playerPlayedDuration();
                player.release();
                player = null;
            }

            finishAndRemoveTask();
            EvvolinNetworkManager.from(this).stop();
            super.onBackPressed();
        }
    }

    /**
     * Nothing happens while the static PiP flag is set. A landscape change during actual PiP mode
     * only logs, so the PiP window keeps its layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE && !isInPIPMode) {

            if (isInPictureInPictureMode()) {
                Log.d(TAG, "PIP Mode");
            } else {

                // With the web view enabled, the player container is capped at 86% of the display
                // height, for example 1080 px × 0.86 = 928.8, truncated to 928 px.
                if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getEnableWebView()) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
                    params.height = (int) (Util.getDisplayMetrics(this).heightPixels * 0.86);
                    parentPlayerView.setLayoutParams(params);
                    parentPlayerView.setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.86));
                }

                // Landscape hides the system bars, tells the player, and shows the landscape
                // banner only if configured. The top and bottom containers are always hidden.
                hideSystemUI();
                if (player != null)
                    player.isInLandscape(true, true);

                isInLandscape = true;
                if (mAdViewBottomLandscape != null && getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerDisplay() && (getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvBottomLandscapeBannerIdAdmob().isEmpty())) {
                    if (player != null) {
                        // The landscape container is handed to the player again on every rotation
                        // to landscape.
                        player.getLandscapeAdView(mAdViewBottomLandscape);
                    }
                    mAdViewBottomLandscape.setVisibility(View.VISIBLE);
                } else if (mAdViewBottomLandscape != null) {
                    mAdViewBottomLandscape.setVisibility(View.GONE);
                }
                if (mAdViewBottom != null)
                    mAdViewBottom.setVisibility(View.GONE);
                if (mAdViewTop != null)
                    mAdViewTop.setVisibility(View.GONE);


            }

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT && !isInPIPMode) {

            // Clearing to LAYOUT_STABLE brings the status and navigation bars back.
            showSystemUI();
            // The landscape height and cap of the player container are lifted, back to the layout's wrap_content.
            if (getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getEnableWebView()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                parentPlayerView.setLayoutParams(params);
                parentPlayerView.setMaxHeight(Integer.MAX_VALUE);
            }

            if (player != null)
                player.isInLandscape(false, true);

            isInLandscape = false;
            // Portrait always hides the landscape banner. The top and bottom containers are made
            // visible only when configured, so unconfigured ones stay as they were, GONE after a
            // landscape pass.
            if (mAdViewBottomLandscape != null)
                mAdViewBottomLandscape.setVisibility(View.GONE);
            if (mAdViewBottom != null && getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvBottomBannerDisplay() && (getAllStreamParameters(channelName).getLivetvBottomBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvBottomBannerIdAdmob().isEmpty())) {
                mAdViewBottom.setVisibility(View.VISIBLE);
            }
            if (mAdViewTop != null && getAllStreamParameters(channelName) != null && getAllStreamParameters(channelName).getLivetvTopBannerDisplay() && (getAllStreamParameters(channelName).getLivetvTopBannerIdAdmob() != null && !getAllStreamParameters(channelName).getLivetvTopBannerIdAdmob().isEmpty())) {
                mAdViewTop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Estimates the screen diagonal in inches from pixel size divided by densityDpi. It returns
     * false when the window manager is missing or an exception is thrown.
     */
    public boolean IsTablet() {
        try {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                // Example: 1080×1920 at 480 dpi gives 2.25 and 4.0 inches, diagonal about 4.59, so
                // false; 1600×2560 at 320 dpi gives 5 and 8, diagonal about 9.43, so true.
                double x = Math.pow((double) displayMetrics.widthPixels / displayMetrics.densityDpi, 2);
                double y = Math.pow((double) displayMetrics.heightPixels / displayMetrics.densityDpi, 2);
                double screenInches = Math.sqrt(x + y);
                // Device is a 7" tablet
                return screenInches >= 7.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void pausePlayerFromLiveTVFullScreenActivity() {
        Log.d(TAG, "pausePlayerFromLiveTVFullScreenActivity");
        if (player != null) player.pausePlayer();

    }


    /**
     * The channelName field is left unchanged, so config lookups in this activity keep using the
     * channel from the intent.
     */
    public void changeChannelFromLiveTVFullScreenActivity(String myChannel) {
        Log.d(TAG, "changeChannelFromLiveTVFullScreenActivity " + player);
        if (player != null) {
            Log.d(TAG, "changeChannelFromLiveTVFullScreenActivity inside");
            player.startWithNewChannel(myChannel);
        }

    }

    /**
     * Releases the player, finishes the task and stops network monitoring, then nulls the field,
     * so a second call does nothing.
     */
    public void releasePlayerFromLiveTVFullScreenActivity() {
        Log.d(TAG, "releasePlayerFromLiveTVFullScreenActivity " + player);
        if (player != null) {
            Log.d(TAG, "releasePlayerFromLiveTVFullScreenActivity release");
            player.release();
            finishAndRemoveTask();
            EvvolinNetworkManager.from(this).stop();
            player = null;

        }

    }

    /**
     * Hands the message to the player, which shows it and releases in PiP; nothing happens without
     * a player.
     */
    public void showMessageInPipFromLiveTVFullScreenActivity(String message) {
        Log.d(TAG, "showMessageInPipFromLiveTVFullScreenActivity " + player);
        if (player != null) {
            player.showErrorAndReleaseInPIP(message);
            Log.d(TAG, "showMessageInPipFromLiveTVFullScreenActivity inside");

        }

    }

    /**
     * Reports only that a player exists, whether or not the activity is in PiP.
     */
    public boolean isPlayerInPIP() {
        return player != null;
    }


    /**
     * Asks the player for its played duration. It is called on the 10-second loop and before every
     * release, with no player it does nothing, and any return value is discarded.
     */
    private void playerPlayedDuration() {
        if (player != null)
            player.getPlayerDuration();
    }

    /**
     * Tablets, 7 inches or more by IsTablet, hide both the navigation and status bars; other
     * devices hide only the status bar. Sticky immersive lets swiped-in bars fade away again on
     * their own.
     */
    private void hideSystemUI() {
        try {
            if (IsTablet()) {
                getWindow().getDecorView().setSystemUiVisibility(WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces all earlier visibility flags with LAYOUT_STABLE alone, undoing hideSystemUI.
     */
    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

}
