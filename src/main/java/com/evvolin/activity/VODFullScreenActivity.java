/*
 * Runs a full-screen video-on-demand screen: it reads a channel name, package name and video list
 * from the launching intent, waits for the shared channel configuration if needed, and then builds
 * a VODPlayerManager around the layout's PlayerView. Once configuration is available,
 * setAdsAfterApiHits starts a 10-second duration poll, places up to three AdMob banners whose
 * visibility later follows orientation and picture-in-picture changes, and relays player events to
 * an external VodExoPlayerAccess listener. Lifecycle callbacks pause, resume or release the
 * manager, and a delayed stop check ends the task when a picture-in-picture session stops with the
 * screen on. Several global flags in EvvolinConstants are read and written along the way.
 */
package com.evvolin.activity;

import com.google.android.exoplayer2.PlaybackException;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.callbacks.VodExoPlayerAccess;
import com.evvolin.livemidroll.callbacks.VodExoPlayerCallBack;
import com.evvolin.livemidroll.floatingPlayer.FloatingEvvolinPlayer;
import com.evvolin.livemidroll.evvolinPlayerManager.VODPlayerManager;
import com.evvolin.livemidroll.evvolinPlayerManager.EvvolinStatusInit;
import com.evvolin.model.ChannelModel;
import com.evvolin.model.VODModel;
import com.evvolin.networkcheck.Monitor;
import com.evvolin.networkcheck.EvvolinNetworkManager;
import com.evvolin.screen_handler.ScreenReceiver;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class VODFullScreenActivity extends FragmentActivity {

    private static final String TAG = "VODFullScreenActivityPD--";

    /**
     * Static, so it is shared by every instance of this activity; set when picture-in-picture
     * starts and cleared on the next resume.
     */
    private static boolean isInPIPMode = false;

    private RelativeLayout mAdViewTop, mAdViewBottom, mAdViewBottomLandscape;
    private AdRequest adRequest;
    private PlayerView playerView;
    private VODPlayerManager vodPlayerManager = null;
    private ProgressBar progressBarVODFullScreen;
    private AdView adViewTop, adViewBottom, adViewBottomLandscape;
    private TextView textViewVODNetwork;
    /**
     * True between a landscape configuration change (outside picture-in-picture) and the next
     * portrait change or back press; it decides whether back leaves full screen or closes the
     * screen.
     */
    private boolean isInLandscape = false;
    private String packageName, channelName;
    /**
     * Set once configuration-dependent setup has run; after that the connectivity callback stops
     * toggling the offline message.
     */
    private boolean isConfigLoaded;
    private ArrayList<VODModel> listOfVOD;

    /**
     * Taken from the VodExoPlayerAccess singleton at creation; may be null, so every relayed event
     * checks it first.
     */
    private VodExoPlayerAccess.VodExoPlayerAccessListener vodExoPlayerAccessListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Read before anything else so the callback relay set up later already has its target,
        // even when setup is deferred.
        vodExoPlayerAccessListener = VodExoPlayerAccess.getVodExoPlayerAccess().getVodExoPlayerAccessListener();

        setContentView(R.layout.activity_vodfull_screen);

        Intent intent = getIntent();

        channelName = intent.getStringExtra("channelName");
        packageName = intent.getStringExtra("packageName");
        // May be null; without a list no player manager is ever created, so playback, polling and
        // event relaying are all skipped.
        listOfVOD = intent.getParcelableArrayListExtra("vodList");

        playerView = findViewById(R.id.vod_player_view_fullscreen);

        progressBarVODFullScreen = findViewById(R.id.progressBarVODFullScreen);
        progressBarVODFullScreen.getIndeterminateDrawable().setColorFilter(
                0xFF808080, PorterDuff.Mode.MULTIPLY);
        if (progressBarVODFullScreen != null)
            progressBarVODFullScreen.setVisibility(View.GONE);

        textViewVODNetwork = findViewById(R.id.textViewVODNetwork);

        // The offline message only reflects connectivity until configuration is loaded;
        // setAdsAfterApiHits stops this monitor.
        EvvolinNetworkManager.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int type, boolean isConnected, boolean isFast) {
                if (!isConfigLoaded)
                    textViewVODNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
            }
        });


        /*FOR ADS*/
        adViewTop = new AdView(this);
        adViewBottom = new AdView(this);
        adViewBottomLandscape = new AdView(this);

        mAdViewBottom = findViewById(R.id.vod_adViewBottom);
        mAdViewTop = findViewById(R.id.vod_adViewTop);
        mAdViewBottomLandscape = findViewById(R.id.vod_adViewLandscape);

        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = builder.build();

        // Marks the shared player as live; onBackPressed and onDestroy set it back to true.
        EvvolinConstants.isPlayerReleased = false;

        // When the shared configuration has not been read yet, a spinner is shown and the config
        // fetch is started; the rest of the setup runs from the load listener instead of
        // immediately.
        if (!EvvolinConstants.isConfigReadingCompleted) {
            if (progressBarVODFullScreen != null)
                progressBarVODFullScreen.setVisibility(View.VISIBLE);

            EvvolinStatusInit.callingConfig(this, channelName);


            EvvolinStatusInit.setEvvolinLoadListener(() -> {
                setAdsAfterApiHits();
            });


        } else {
            setAdsAfterApiHits();
        }


    }


    /**
     * Finishes setup once channel configuration exists: creates the player manager, starts
     * duration polling, places banners and wires the event relay, in that order.
     */
    private void setAdsAfterApiHits() {

        // Setting this before stopping the monitor keeps any late connectivity callback from
        // showing the offline message.
        isConfigLoaded = true;

        EvvolinNetworkManager.from(this).stop();

        if (listOfVOD != null)
            vodPlayerManager = new VODPlayerManager(this, channelName, playerView, listOfVOD, false);

        // Polling runs every 10000 ms and re-posts itself only while vodPlayerManager is non-null,
        // so it ends on the first tick after a release sets the field to null.
        final Handler playerHandler = new Handler();
        playerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vodPlayerManager != null) {
                    playerPlayedDuration();
                    playerHandler.postDelayed(this, 10000);  // 10 sec
                }
            }
        }, 10000);

        if (progressBarVODFullScreen != null)
            progressBarVODFullScreen.setVisibility(View.GONE);


        /* FOR ADS ADMOB */
        if (getAllStreamParameters(channelName) != null) {

            // Initialised before any banner load below.
            MobileAds.initialize(this);

            /* TOP BANNER */
            if (getAllStreamParameters(channelName).getVodTopBannerDisplay()
                    && getAllStreamParameters(channelName).getVodTopBannerIdAdmob() != null
                    && !getAllStreamParameters(channelName).getVodTopBannerIdAdmob().isEmpty()) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                adViewTop.setAdUnitId(getAllStreamParameters(channelName).getVodTopBannerIdAdmob());
                adViewTop.setAdSize(AdSize.BANNER);
                // The AdView created in onCreate is attached to the layout container here and
                // loaded with the fixed BANNER size, not the adaptive size from getAdSize.
                mAdViewTop.addView(adViewTop);
                adViewTop.loadAd(adRequest);
                if (vodPlayerManager != null)
                    vodPlayerManager.getTopAdView(mAdViewTop);
            }

            /* BOTTOM BANNER */
            if (getAllStreamParameters(channelName).getVodBottomBannerDisplay()
                    && getAllStreamParameters(channelName).getVodBottomBannerIdAdmob() != null
                    && !getAllStreamParameters(channelName).getVodBottomBannerIdAdmob().isEmpty()) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                adViewBottom.setAdUnitId(getAllStreamParameters(channelName).getVodBottomBannerIdAdmob());
                adViewBottom.setAdSize(AdSize.BANNER);
                mAdViewBottom.addView(adViewBottom);
                adViewBottom.loadAd(adRequest);
                if (vodPlayerManager != null)
                    vodPlayerManager.getBottomAdView(mAdViewBottom);
            }

            /* BOTTOM BANNER LANDSCAPE */
            if (getAllStreamParameters(channelName).getVodBottomLandscapeBannerDisplay()
                    && getAllStreamParameters(channelName).getVodBottomLandscapeBannerIdAdmob() != null
                    && !getAllStreamParameters(channelName).getVodBottomLandscapeBannerIdAdmob().isEmpty()) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                adViewBottomLandscape.setAdUnitId(getAllStreamParameters(channelName).getVodBottomLandscapeBannerIdAdmob());
                adViewBottomLandscape.setAdSize(AdSize.BANNER);
                mAdViewBottomLandscape.addView(adViewBottomLandscape);
                adViewBottomLandscape.loadAd(adRequest);
                mAdViewBottomLandscape.setVisibility(View.GONE);
                if (vodPlayerManager != null)
                    vodPlayerManager.getLandscapeAdView(mAdViewBottomLandscape);
            }

        }

        // Each player event is passed through to the external listener when one exists; ad play
        // and pause and loading changes are dropped.
        if (vodPlayerManager != null)
            vodPlayerManager.setExoPlayerCallBack(new VodExoPlayerCallBack() {
                @Override
                public void onPlayerPlay() {
                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onPlayerPlay();
                }

                @Override
                public void onPlayerPause() {
                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onPlayerPause();
                }

                @Override
                public void onPlayerAdPlay() {
                }

                @Override
                public void onPlayerAdPause() {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, String playbackState) {
                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onPlayerStateChanged(playWhenReady, playbackState);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onPlayerError(error);
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void getPlayerPlayedDuration(long currentDuration, long timeLine) {
                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.getPlayerPlayedDuration(currentDuration, timeLine);
                }

                @Override
                public void onCastingStarted() {
                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onCastingStarted();
                }

                @Override
                public void onCastingEnded() {
                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onCastingEnded();
                }

                @Override
                public void onCurrentVideoEnds() {

                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onCurrentVideoEnds();
                }

                @Override
                public void onPreRollAdStarted(Ad ad) {

                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onPreRollAdStarted(ad);
                }

                @Override
                public void onPreRollAdCompleted() {

                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onPreRollAdCompleted();
                }

                @Override
                public void onLandScape() {

                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onLandScape();
                }

                @Override
                public void onPortrait() {

                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onPortrait();
                }

                @Override
                public void onReplay() {

                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onReplay();
                }

                @Override
                public void onError(Exception e) {

                    if (vodExoPlayerAccessListener != null)
                        vodExoPlayerAccessListener.onError(e);
                }

            });
    }

    /**
     * Stores the new channel and list even when no manager exists yet, then passes them to the
     * manager with the same false flag used at creation.
     */
    public void changeVideoFromVODFullScreenActivity(String channelName, ArrayList<VODModel> list) {
        this.listOfVOD = list;
        this.channelName = channelName;
        Log.d(TAG, "changeVideoFromVODFullScreenActivity " + vodPlayerManager);
        if (vodPlayerManager != null) {
            vodPlayerManager.changeWithNewVOD(channelName, list, false);
            Log.d(TAG, "changeVideoFromVODFullScreenActivity inside");
        }
    }


    /**
     * Returns the manager's resetPlayer result, or false when no manager has been created or it
     * has already been released.
     */
    public boolean isPlayerReadyForNewVideo() {
        Log.d(TAG, "isPlayerReadyForNewVideo " + vodPlayerManager);
        if (vodPlayerManager != null) {
            Log.d(TAG, "isPlayerReadyForNewVideo inside");
            return vodPlayerManager.resetPlayer();
        }

        return false;
    }

    /**
     * Does nothing when the manager is absent; otherwise asks it to advance to the next video.
     */
    public void playNextVideoFromVODFullScreenActivity() {
        Log.d(TAG, "playNextVideoFromVODFullScreenActivity " + vodPlayerManager);
        if (vodPlayerManager != null) {
            Log.d(TAG, "playNextVideoFromVODFullScreenActivity inside");
            vodPlayerManager.playNextFromOutside();
        }
    }

    /******* FOR ADS ********/

    private void loadBannerTop() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adViewTop.setAdSize(getAdSize());
        adViewTop.loadAd(adRequest);
    }

    private void loadBannerBottom() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adViewBottom.setAdSize(getAdSize());
        adViewBottom.loadAd(adRequest);
    }

    private void loadBannerLandscape() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adViewBottomLandscape.setAdSize(getAdSize());
        adViewBottomLandscape.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units for an adaptive banner:
     * for example 1080 px at density 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Looks the channel up in the shared channel map; any exception from the lookup is printed and
     * returned as null, which callers treat as no configuration.
     */
    private ChannelModel getAllStreamParameters(String selectedStreamChannel) {
        try {
            return EvvolinConstants.newChannelMap.get(selectedStreamChannel);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Immersive sticky mode keeps the bars hidden until the user swipes, and the layout flags stop
     * the video from resizing when they reappear.
     */
    private void hideSystemUI() {
        // Enables sticky immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Static entry point used by the delayed runnable posted in onStop.
     */
    public static void handleStopCheck(VODFullScreenActivity activity) {
        activity.checkStopState();
    }

    /**
     * With the screen on, a stop while in picture-in-picture ends playback: the duration is
     * requested, the player is released and the task removed; with the screen off the player is
     * only paused and kept.
     */
    private void checkStopState() {
        if (ScreenReceiver.wasScreenOn) {
            if (vodPlayerManager != null && isInPIPMode) {

                Log.d(TAG, "onStop isInPIPMode");

                playerPlayedDuration();
                // Nulling the field right after release keeps later lifecycle callbacks and the
                // polling loop from touching the released manager.
                vodPlayerManager.release(); vodPlayerManager = null;
                finishAndRemoveTask();
            }
        } else {
            if (vodPlayerManager != null) {
                vodPlayerManager.pausePlayer();
            }
        }
    }

    /**
     * Only forwards to the manager's getPlayerDuration when a manager exists; called before every
     * release and by the poll.
     */
    private void playerPlayedDuration() {
        Log.d(TAG, "playerPlayedDuration");
        if (vodPlayerManager != null)
            vodPlayerManager.getPlayerDuration();
    }

    /**
     * Keeps LAYOUT_STABLE so the layout does not jump when the system bars return.
     */
    private void showSystemUI() {

        // Shows the system bars by removing all the flags
        // except for the ones that make the content appear under the system bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * In landscape the first back press only leaves full-screen mode through the manager; a back
     * press in portrait releases the player, stops the network monitor and closes the task.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        if (isInLandscape) {
            if (vodPlayerManager != null)
                vodPlayerManager.closeFullScreenMode(this, playerView, playerView.getOverlayFrameLayout());
            isInLandscape = false;
        } else {

            // Set before the release so the shared flag already reads released while teardown
            // runs.
            EvvolinConstants.isPlayerReleased = true;

            if (vodPlayerManager != null) {
                playerPlayedDuration();
                vodPlayerManager.release(); vodPlayerManager = null;
            }
            finishAndRemoveTask();
            EvvolinNetworkManager.from(this).stop();
            super.onBackPressed();
        }
    }

    /**
     * Performs the same teardown as a portrait back press; the null check avoids a second release
     * when back was already pressed.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        EvvolinConstants.isPlayerReleased = true;

        if (vodPlayerManager != null) {
            playerPlayedDuration();
            vodPlayerManager.release(); vodPlayerManager = null;
        }
        finishAndRemoveTask();
        EvvolinNetworkManager.from(this).stop();

        super.onDestroy();
    }

    /**
     * Orientation changes are ignored while in picture-in-picture, so banner visibility there is
     * set only by onPictureInPictureModeChanged.
     */
    @Override
    public void onConfigurationChanged(@Nullable Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (!isInPIPMode) {
                    isInLandscape = true;
                    hideSystemUI();

                    // AD LOGIC
                    if (mAdViewBottomLandscape != null && getAllStreamParameters(channelName) != null
                            //FOR ADS
                            && getAllStreamParameters(channelName).getVodBottomLandscapeBannerDisplay()
                            && getAllStreamParameters(channelName).getVodBottomLandscapeBannerIdAdmob() != null
                            && !getAllStreamParameters(channelName).getVodBottomLandscapeBannerIdAdmob().isEmpty()) {
                        mAdViewBottomLandscape.setVisibility(View.VISIBLE);
                    } else {
                        if (mAdViewBottomLandscape != null)
                            mAdViewBottomLandscape.setVisibility(View.GONE);
                    }
                    // Portrait banners are always hidden in landscape, whether or not they were
                    // configured.
                    if (mAdViewBottom != null)
                        mAdViewBottom.setVisibility(View.GONE);
                    if (mAdViewTop != null)
                        mAdViewTop.setVisibility(View.GONE);

                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (!isInPIPMode) {
                    showSystemUI();
                    isInLandscape = false;

                    // AD LOGIC
                    if (mAdViewBottomLandscape != null)
                        mAdViewBottomLandscape.setVisibility(View.GONE);
                    if (mAdViewBottom != null && getAllStreamParameters(channelName) != null
                            //FOR ADS
                            && getAllStreamParameters(channelName).getVodBottomBannerDisplay()
                            && getAllStreamParameters(channelName).getVodBottomBannerIdAdmob() != null
                            && !getAllStreamParameters(channelName).getVodBottomBannerIdAdmob().isEmpty()) {
                        mAdViewBottom.setVisibility(View.VISIBLE);
                    }
                    if (mAdViewTop != null && getAllStreamParameters(channelName) != null
                            //FOR ADS
                            && getAllStreamParameters(channelName).getVodTopBannerDisplay()
                            && getAllStreamParameters(channelName).getVodTopBannerIdAdmob() != null
                            && !getAllStreamParameters(channelName).getVodTopBannerIdAdmob().isEmpty()) {
                        mAdViewTop.setVisibility(View.VISIBLE);
                    }

                }
                break;
        }
    }

    /**
     * When the user leaves the app, the floating player is started only if configuration is
     * loaded, the channel enables picture-in-picture, the manager reports permission for the
     * intent's package name and the device supports the feature.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (vodPlayerManager != null && EvvolinConstants.isConfigReadingCompleted
                && getAllStreamParameters(channelName) != null
                && getAllStreamParameters(channelName).getEnablePip()
                && vodPlayerManager.hasPIPModePermission(this, packageName)
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            // Full-screen mode is closed before the floating player is created with this activity.
            vodPlayerManager.closeFullScreenMode(this, playerView, playerView.getOverlayFrameLayout());

            new FloatingEvvolinPlayer(this);
        }

    }

    /**
     * On a device and app allowed to use picture-in-picture, playback continues when the pause
     * comes from entering that mode; every other pause stops the player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (vodPlayerManager != null && vodPlayerManager.hasPIPModePermission(this, getPackageName()) &&
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

            Log.d(TAG, "onPause+ PIP mode");

            if (isInPictureInPictureMode()) return;

            vodPlayerManager.pausePlayer();
        } else {

            Log.d(TAG, "onPause+ PIP mode else");

            if (vodPlayerManager != null) vodPlayerManager.pausePlayer();

        }
    }

    /**
     * When returning from picture-in-picture the flag is cleared without a resume, since entering
     * that mode already resumed the player; otherwise playback resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (vodPlayerManager != null && vodPlayerManager.hasPIPModePermission(this, getPackageName()) &&
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

            Log.d(TAG, "onResume+ PIP mode");

            if (isInPIPMode) {
                isInPIPMode = false;
            } else {
                vodPlayerManager.resumePlayer();
            }
        } else {
            if (vodPlayerManager != null) vodPlayerManager.resumePlayer();

        }
    }

    /**
     * The stop check runs 1500 ms later and reads ScreenReceiver.wasScreenOn and isInPIPMode at
     * that moment rather than at the stop itself.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");

        Handler handler = new Handler();
        handler.postDelayed(() -> handleStopCheck(this), 1500);
    }

    /**
     * The overload with a Configuration argument exists only from API 26, so the superclass call
     * is limited to that level.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // Entering picture-in-picture hides the controller and all three banners, informs the
        // manager and keeps playback going; leaving restores the controller and the top and bottom
        // banners, while the landscape banner keeps its state.
        if (vodPlayerManager != null) {
            if (isInPictureInPictureMode) {
                isInPIPMode = true;
                playerView.setUseController(false);
                mAdViewBottom.setVisibility(View.GONE);
                mAdViewTop.setVisibility(View.GONE);
                mAdViewBottomLandscape.setVisibility(View.GONE);
                vodPlayerManager.PlayerInPipMode(true);
                if (vodPlayerManager != null)
                    vodPlayerManager.resumePlayer();
            }else{
                vodPlayerManager.PlayerInPipMode(false);
                playerView.setUseController(true);
                mAdViewBottom.setVisibility(View.VISIBLE);
                mAdViewTop.setVisibility(View.VISIBLE);
            }
        }
    }
}
