package com.evvolin.livemidroll.evvolinPlayerManager;

import a3.j3_2;
import a3.z2_2;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import b5.k_2;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialog;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialogNew;

import d5.t_2;

import e5.r0_2;
import g3.w_2;

import h3.c_2;

public class PlayerManager implements z2_2.c_2, w_2 {

    private static final String TAG;

    /**
     * Static, so every PlayerManager shares one player; releasing it in resetOnCasting affects all
     * instances.
     */
    private static j3_2 player;
    private k_2 trackSelector;

    private k_2.d_2 builder;
    private k_2.c_2 trackSelectorParameters;
    private boolean isShowingTrackSelectionDialog;
    private Context context;
    private android.widget.ImageView mStreamQualityIcon;
    private MediaSessionCompat mediaSession;

    private PlayerView playerView;
    private c_2 adsLoader;
    private AudioManager audioManager;

    private RelativeLayout controlView;

    private d5.k_2.a_2 dataSourceFactory;
    private long playerDuration;

    private boolean webViewInLandscape;


    private RelativeLayout.LayoutParams webViewParams;
    private TextView dynamicAudioTextView;
    private Handler handlerTotalLive;
    private int totalLiveDuration = 1;
    private EvvolinAudioPlayerManager audioPlayerManager = null;
    private boolean pollingStarted = false;
    private boolean midrollStarted = false;
    private Handler pollhandler;
    private TextView midrollLoadingTextView = null;
    private TextView dynamicTextView = null;
    private ProgressBar progressBar;
    private ImageView gifImageView;

    /**
     * Starts from disableAds; stopAdsWhenSlowNetwork can later force it to true on a 2G network.
     */
    private Boolean disablePreroll = disableAds;

    private boolean initCalled = false;
    private boolean isInternetAvailable = true;

    private boolean playerInView = false;

    private RelativeLayout mAdViewTop = null;
    private RelativeLayout mAdViewBottom = null;
    private RelativeLayout mAdViewLandscape = null;
    private boolean showBufferring = false;
    private boolean isAudioPlayingManually = false;
    private boolean disablePip;

    private void resetDataSourceFactory() {
        try {
            // Built only when none exists, so repeated calls keep the first factory.
            if (context != null && dataSourceFactory == null) {
                dataSourceFactory = new t_2(context,
                        r0_2.K(context,
                                "Evvolin Library " + ((Context) context).getPackageName()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetOnCasting() {
        try {


            playerInView = false;
            initCalled = false;
            stopPolling();

            Log.d(TAG, "inside reset");

            // The player is stopped before release, then set to null so later null checks treat it
            // as gone.
            if (player != null) {

                player.stop();
                player.release();

                player = null;
            }


            if (mediaSession != null) {
                mediaSession.e();
            }

            hideMidrollLoading();
            if (midrollStarted)
                if (adsLoader != null) {
                    adsLoader.c();
                    midrollStarted = false;
                }

            if (audioPlayerManager != null) {
                audioPlayerManager.release();
                audioManager = null;
            }

            if (adsLoader != null) {
                adsLoader.d(null);
                adsLoader.c();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetTrackSelector() {
        try {
            if (context != null) {
                builder = new k_2.d_2(context);
                trackSelectorParameters = builder.b();

                trackSelector = new k_2(context);
                trackSelector.g(trackSelectorParameters);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDynamicAudioTextView(Context context) {
        try {

            if (dynamicAudioTextView == null) {
                dynamicAudioTextView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dynamicAudioTextView.setLayoutParams(layoutParams);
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
            // A timeout of 0 keeps the controller on screen while audio-only playback shows.
            playerView.setControllerShowTimeoutMs(0);
            playerView.l();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setErrorCallBack(Exception error) {

        if (getExoPlayerCallBack() != null) {
            getExoPlayerCallBack().onError(error);
        } else
            error.printStackTrace();

    }

    private void setFullscreen(boolean fullscreen, Activity activity) {
        Log.d(TAG, "inside setFullscreen");
        WindowManager.LayoutParams attrs = activity.getWindow()
                .getAttributes();

        if (fullscreen) {
            // OR sets only the fullscreen bit; the AND with the complement clears only that bit
            // and keeps the other window flags.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.getWindow()
                .setAttributes(attrs);
    }

    private void setVideoQualitySelector() {

        Log.d(TAG, "inside setVideoQualitySelector");
        try {
            // The flag is set before the dialog is shown, so repeated taps open only one dialog.
            if (!isShowingTrackSelectionDialog) {
                if (TrackSelectionDialog.willHaveContent(trackSelector)) {
                    isShowingTrackSelectionDialog = true;
                    TrackSelectionDialogNew trackSelectionDialog =
                            TrackSelectionDialogNew.createForPlayer(player, /* onDismissListener= */ dismissedDialog ->
                                    onQualityDialogDismissed(dismissedDialog));
                    // context must be a FragmentActivity; otherwise the cast throws and the catch
                    // below takes it.
                    trackSelectionDialog.show((((FragmentActivity) context).getSupportFragmentManager()), /* tag= */ null);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 0: portrait height, 1: tall height, anything else: full device height
    private void setWViewHeight(int status) {
        try {
            if (webViewParams != null) {
                // Example for a device height of 2000: status 0 gives 640, status 1 gives 1720,
                // and any other status gives 2000.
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

    private void showError(Context context, PlayerView playerView, String chName, String errorString) {
        Log.d(TAG, "inside showError");
        try {

            hideLoader();
            showBufferring = false;
            try {
                if (context != null) {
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
                // An empty errorString picks a message from the stream parameters, or a built-in
                // text, based on isInternetAvailable. A non-empty one is shown as it is. A null
                // one throws, the outer catch takes it, and polling is not stopped.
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


                // A tap on the error text goes to onErrorTextClicked with the same channel,
                // context and player view.
                dynamicTextView.setOnClickListener(v -> onErrorTextClicked(chName, context, playerView, v));
            }

            stopPolling();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showErrorInPip(Context context, PlayerView playerView, String errorString) {
        Log.d(TAG, "inside showErrorInPip");
        hideLoader();
        showBufferring = false;

        // A new view is added on every call, unlike showError, which reuses dynamicTextView.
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


    private void showGif(Context context, boolean isRequired) {
        try {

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


                // The drawable is looked up by name in the host app's package; getIdentifier
                // returns 0 when it is absent.
                int audioIconResourceId = context.getResources().getIdentifier("ic_evvolin_audio_only",
                        "drawable", context.getPackageName());
                Glide.with(context).load(audioIconResourceId).into(gifImageView);
            } else
                gifImageView.setVisibility(View.VISIBLE);

            // Visibility follows isRequired even on the call that first creates the view.
            if (!isRequired)
                gifImageView.setVisibility(View.GONE);
            else
                gifImageView.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showLoading(PlayerView playerView, Context context) {
        Log.d(TAG, "inside showLoading");
        try {

            if (progressBar == null) {
                RelativeLayout relativeLayout = new RelativeLayout(context);

                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                progressBar.setIndeterminate(true);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setElevation(32);
                // MULTIPLY with grey darkens the spinner's default colour.
                progressBar.getIndeterminateDrawable().setColorFilter(0xFF808080, android.graphics.PorterDuff.Mode.MULTIPLY);
                progressBar.setPadding(4, 4, 4, 4);

                // Fixed at 144 by 144 pixels and centred in its wrapper layout.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(144, 144);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout.addView(progressBar, layoutParams);
                playerView.addView(relativeLayout);
            } else
                progressBar.setVisibility(View.VISIBLE);

            showBufferring = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMidrollLoadingMessage(PlayerView playerView, Context context, String loadingMessage) {
        try {
            Log.d(TAG, "inside showMidrollLoading.");
            // A null or empty message does nothing and leaves any earlier message as it was.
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
                    // A view that still has a parent cannot be added again; addView would throw
                    // IllegalStateException. It is detached first so it is re-added on top of the
                    // player view.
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

    private WebView showWebView(PlayerView playerView, Context context) {
        Log.d(TAG, "inside showWebView");
        RelativeLayout relativeLayout = new RelativeLayout(context);
        WebView webView = new WebView(context);
        webView.setVisibility(View.VISIBLE);
        webViewInLandscape = false;


        // Uses the field context, not the parameter, so the field must be an Activity. The
        // starting height of 32% matches setWViewHeight(0).
        webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (getDeviceHeight((Activity) this.context) * 0.32));
        webViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(webView, webViewParams);

        playerView.addView(relativeLayout);

        return webView;
    }

    private void stopAdsWhenSlowNetwork(String chName) {
        try {
            String networkStatus = EvvolinStatusInit.getNetworkType();

            Log.d(TAG, "networkType: " + networkStatus);
            if (getAllStreamParameters(chName) != null) {
                // On 2G both preroll and midroll ad tags are disabled; on 3G only midroll is.
                // Other network types leave the flags unchanged, and nothing here turns them back
                // on.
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

    private void stopPolling() {

        try {
            Log.d(TAG, "inside stopPolling");
            // Only clears when polling was started. removeCallbacksAndMessages(null) drops every
            // pending callback on that handler.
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

    // Static forwarder to the instance callback run when the internet connection returns
    public static void runAutoPlayOnInternetConnection(PlayerManager manager) {
        manager.autoPlayOnInternetConnectionCallback();
    }

    private void updateButtonVisibility() {
        try {
            if (mStreamQualityIcon != null) {
                // Enabled only when a player exists and the track selector has tracks to offer.
                mStreamQualityIcon.setEnabled(player != null && TrackSelectionDialog.willHaveContent(trackSelector));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTrackSelectorParameters() {
        try {
            if (trackSelector != null) {
                trackSelectorParameters = trackSelector.a();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static forwarder to the instance callback created in the constructor
    public static void runConstructorCallback(PlayerManager manager) {
        manager.constructorCallback();
    }

    public void audioPlayerPause() {
        if (audioPlayerManager != null) {
            audioPlayerManager.release();

            audioPlayerManager.onLiveTVAudioPause();
            audioPlayerManager = null;
        }
    }

    public void getBottomAdView(RelativeLayout videoView1) {
        this.mAdViewBottom = videoView1;
    }

    public void getLandscapeAdView(RelativeLayout videoView1) {
        this.mAdViewLandscape = videoView1;
    }

    public void getPlayerDuration() {


        try {
            if (player != null) {
                long p = getPlayerPlayedDuration(player);
                // Delta since the last call. A negative delta means the position went backwards,
                // so the new position itself is reported. Large gaps are capped at 10000 ms. For
                // example, last 4000 and now 9500 reports 5; last 20000 and now 3000 reports 3;
                // last 0 and now 25000 reports 10.
                long v = p - playerDuration;
                if (v < 0)
                    v = p;
                else if (v > 10000L)
                    v = 10000L;

                // Stored before the callback check, so the next delta starts from here even when
                // no callback is registered.
                playerDuration = p;

                if (getExoPlayerCallBack() != null) {
                    // Converts milliseconds to whole seconds by truncation, so 5999 ms reports 5.
                    getExoPlayerCallBack().getPlayerPlayedDuration(v / 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void getTopAdView(RelativeLayout videoView1) {
        this.mAdViewTop = videoView1;
    }

    public Boolean hasPIPModePermission(Context context, String packageName) {
        try {

            // disablePip turns the check off. Below API level O it returns true without asking
            // AppOpsManager, and any exception gives false.
            if (disablePip)
                return false;
            else {
                int currentapiVersion = Build.VERSION.SDK_INT;
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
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

    public void incrementTotalLiveWatchDuration(String chName) {

        Log.e("chName", "" + chName);

        // Each call replaces the field with a new Handler.
        handlerTotalLive = new Handler();
        handlerTotalLive.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counter starts at 1 and is incremented before the check. With an interval of
                // 60, the first event fires on the 59th tick, then every 60 ticks after that.
                totalLiveDuration = totalLiveDuration + 1;
                if (totalLiveDuration % getAllStreamParameters(chName).getTotal_live_watch_duration_in_secs() == 0) {

                    EvvolinAnalytics evvolinAnalytics = EvvolinAnalytics.getEvvolinAnalytics();
                    evvolinAnalytics.sendGAEvent(
                            chName + " - LIVE",
                            "totalLiveWatchDurationSecs",
                            chName,
                            getAllStreamParameters(chName).getTotal_live_watch_duration_in_secs());

                }
                // Reschedules itself every 1000 ms on whichever handler the field holds at that
                // moment.
                handlerTotalLive.postDelayed(this, 1000);
            }
        }, 1000);
    }

    public void isAudioCheck(Context context) {
        // Switches back to video only when audio was chosen manually.
        if (isAudioPlayingManually)
            playVideoFromAudio(context);
    }

    public void isInLandscape(boolean isLandscape, boolean isUserAction) {
        try {
            if (playerView != null && context != null) {
                if (isUserAction) {
                    // Landscape opens the fullscreen dialog with the web view at full device
                    // height, and returns before the portrait height is applied.
                    if (isLandscape) {
                        openFullscreenDialog(context, playerView.getOverlayFrameLayout());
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
                // Leaving landscape restores the web view to 32% of the device height.
                setWViewHeight(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
