/*
 * Shows one article, video or movie review fetched by id. onCreate sends a details request, and
 * onResponseReceived parses the JSON into detailsResponse. It then fills the header, chooses
 * between an HLS stream, an embedded YouTube player or a still image, and loads the HTML body into
 * WebViews. After that it adds authors, tags, related items, a banner, an iframe card, the Taboola
 * widget and ad slots. When the article names a live blog, a second request fills a list, and a
 * Handler re-fetches it on a timer while the screen is resumed. Read-aloud speaks in at most two
 * chunks split near 3000 characters, coordinated through isLongText and the utterance listener.
 * Back navigation, pause and destroy share the cleanup of speech, the refresh runnable and the VOD
 * player, and almost every handler reads result item 0 of detailsResponse.
 */
package com.quanetor.livetv.screens;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.LiveBlogAdapter;
import com.quanetor.livetv.adapters.NewsListAdapter;
import com.quanetor.livetv.bean.details.Data;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.bean.liveblog.LiveBlogResponse;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.CustomRatingBar;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.common.TouchyWebView;
import com.quanetor.livetv.fragments.JavaScriptShareInterface;
import com.quanetor.livetv.fragments.TabsFragment;
import com.quanetor.livetv.tagView.TagContainerLayout;
import com.quanetor.livetv.tagView.TagView;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.NetworkUtils;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.taboola.android.TBLClassicPage;
import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.listeners.TBLClassicListener;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.evvolinPlayerManager.VODPlayerManager;
import com.evvolin.model.VODModel;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Serves as the network callback for both the details and live-blog requests, as the view-all
 * click target for the related list, and as the Handler.Callback of handler2, whose handleMessage
 * opens the iframe article.
 */
public class VideoDetailsActivity extends AppCompatActivity implements ResponseListner, NewsListAdapter.ViewAllClickListner, Handler.Callback {
    @BindView(R.id.title_txt)
    public TextView title_txt;
    @BindView(R.id.time_txt)
    public TextView time_txt;
    @BindView(R.id.big_img)
    public ImageView big_img;
    /**
     * Parsed details reply; null until the first successful WS_NEWS_DETAILS response, which the
     * click handlers check before reading result item 0.
     */
    public Data detailsResponse;
    /**
     * API base URL reported with the details reply; reused for live-blog refreshes and for deep
     * links opened from the banner and iframe items.
     */
    private String base_url = "";
    /**
     * In-memory copy of the bookmarked ids, loaded from the database in onCreate and changed
     * together with each insert or delete in OnBookMarkClick, so the icon matches storage.
     */
    private List<String> bookMarkIds = new ArrayList<>();
    /**
     * True while the HLS player fills the screen in landscape; back handlers then shrink the
     * player and keep the screen open.
     */
    private boolean isInLandscape = false;
    @BindView(R.id.desc_txt)
    public TextView desc_txt;
    @BindView(R.id.image_caption_txt)
    public TextView image_caption_txt;

    @BindView(R.id.headset_mic_iv)
    public ImageView headset_mic_iv;
    @BindView(R.id.relatesttags_txt)
    public TextView relatesttags_txt;
    @BindView(R.id.related_rv)
    public RecyclerView related_rv;
    @BindView(R.id.tags_layout)
    public TagContainerLayout tags_layout;
    @BindView(R.id.author_img)
    public ImageView author_img;
    @BindView(R.id.author_rv)
    public RelativeLayout author_rv;
    @BindView(R.id.author_name_txt)
    public TextView author_name_txt;
    @BindView(R.id.author_other_txt)
    public TextView author_other_txt;


    /**
     * Created in onCreate and shut down on back or destroy; it can speak only after its
     * OnInitListener reports success and sets the language.
     */
    private TextToSpeech textToSpeech;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.taboola_view)
    public TBLClassicUnit tblClassicUnit;
    @BindView(R.id.image_source_txt)
    public TextView image_source_txt;
    @BindView(R.id.movie_review_ll)
    public LinearLayout movie_review_ll;
    @BindView(R.id.movie_name_txt)
    public TextView movie_name_txt;
    @BindView(R.id.rating_txt)
    public TextView rating_txt;
    @BindView(R.id.genre_txt)
    public TextView genre_txt;
    @BindView(R.id.release_date_txt)
    public TextView release_date_txt;
    @BindView(R.id.director_name_txt)
    public TextView director_name_txt;
    @BindView(R.id.ratingbar)
    public CustomRatingBar ratingbar;
    @BindView(R.id.movies_review_desc_webview)
    public WebView movies_review_desc_webview;
    @BindView(R.id.desc_webview)
    public WebView desc_webview;
    @BindView(R.id.stop_iv)
    public ImageView stop_iv;
    @BindView(R.id.video_cl)
    public ConstraintLayout video_cl;

    public TBLClassicPage classicPage;
    @BindView(R.id.taboola_adsView)
    public LinearLayout taboola_adsView;
    @BindView(R.id.bookmark_iv)
    public ImageView bookmark_iv;
    @BindView(R.id.live_blog_rv)
    public RecyclerView live_blog_rv;
    @BindView(R.id.live_blog_txt)
    public TextView live_blog_txt;
    @BindView(R.id.live_icon)
    public ImageView live_icon;

    /**
     * Set by speak when the text it receives is 3000 characters or more; onDone reads it to decide
     * whether a second chunk remains.
     */
    public boolean isLongText = false;
    @BindView(R.id.banner_ll)
    public LinearLayout banner_ll;
    /**
     * Non-null only after playVideo starts an HLS stream; every lifecycle and back handler checks
     * it before pausing, releasing or changing full screen.
     */
    private VODPlayerManager vodPlayerManager;
    /**
     * Preference access for the player choice and the font size; assigned in onCreate before the
     * details request, whose reply reads it.
     */
    private PreferenceUtils utils;
    @BindView(R.id.vid_player_view)
    public PlayerView playerView;
    /**
     * One-item playlist handed to VODPlayerManager by playVideo.
     */
    private ArrayList<VODModel> listOfVOD;
    /**
     * Looked up by setupCustomUI only when a YouTube key is played; otherwise null, which
     * onBackPressed and the picture-in-picture handler check.
     */
    private YouTubePlayerView youTubePlayerView;
    /** Set while the YouTube player is full screen: leaves full screen when invoked. */
    private Function0<Unit> exitYouTubeFullScreen;
    public static boolean isPipMode;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity mActivity;


    @BindView(R.id.actionbar_rl)
    public RelativeLayout actionbar_rl;
    @BindView(R.id.showAds_ll)
    public LinearLayout showAds_ll;
    @BindView(R.id.adsView)
    public LinearLayout adsView;
    /**
     * Height chosen in onCreate from the is_tablet dimension.
     */
    public int valueInPixels;

    @BindView(R.id.iframe_webview)
    public WebView iframe_webview;

    @BindView(R.id.nested_scroll)
    public NestedScrollView nested_scroll;
    @BindView(R.id.no_record_txt)
    public TextView no_record_txt;
    @BindView(R.id.social_ll)
    public LinearLayout social_ll;
    @BindView(R.id.fontsize_iv)
    public ImageView fontsize_iv;
    /**
     * Gates the view toggling in onPictureInPictureModeChanged; starts false.
     */
    public boolean isYoutubePip = false;
    @BindView(R.id.iframe_cardview)
    public CardView iframe_cardview;
    /**
     * Main-thread handler that runs the live-blog refresh runnable; created in onCreate.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * True from the moment a refresh is scheduled until the runnable actually fetches. onResume
     * uses it to restart a refresh that onPause cancelled or that fired while the screen was not
     * resumed.
     */
    private boolean liveBlogRefreshPending;
    /**
     * Replaced with a new adapter each time a live-blog reply contains items.
     */
    private LiveBlogAdapter adapter;
    /**
     * Delivers Messages to handleMessage through this activity's Handler.Callback.
     */
    private Handler handler2;
    @BindView(R.id.title_tv)
    public TextView title_tv;

    /**
     * Replaces whatever the container holds with one new AdView for the given unit and size, then
     * starts loading it. Because removeAllViews runs first, calling this again for the same
     * container swaps the ad instead of stacking a second one. Load results are only logged.
     */
    private void loadAds(LinearLayout linearLayout, String unitId, AdSize adSize) {
        linearLayout.removeAllViews();
        AdView adView = new AdView(this);
        adView.setAdUnitId(unitId);
        adView.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder1.build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Common.showLog("ADS ERROR===" + loadAdError);
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Common.showLog("ADS LOADED VIDEO DETAILS===");
            }
        });

        linearLayout.addView(adView);
    }

    /**
     * Switches the video area from the HLS PlayerView to the YouTube view and plays the given
     * video key. The player object arrives asynchronously in onReady and is stored in App, where
     * onBackPressed finds it to pause it. Entering full screen hides the toolbar and share bar and
     * forces landscape; leaving restores both and forces portrait.
     */
    private void setupCustomUI(String url) {
        playerView.setVisibility(View.GONE);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.setVisibility(View.VISIBLE);

        if (youTubePlayerView == null) {
            return;
        }


        // Registered as a lifecycle observer so the view receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(youTubePlayerView);

        AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                DefaultPlayerUiController playerUiController = new DefaultPlayerUiController(youTubePlayerView, youTubePlayer);
                youTubePlayerView.setCustomPlayerUi(playerUiController.getRootView());
                App.getInstance().setmYouTubePlayer(youTubePlayer);
                // loadOrCueVideo plays at once when the lifecycle is resumed and only cues
                // otherwise, starting at 0 seconds.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), url, 0f);

            }
        };

        // disable web ui
        IFramePlayerOptions.Builder iFramePlayerOptionsBuilder = new IFramePlayerOptions.Builder();
        iFramePlayerOptionsBuilder.controls(0);
        IFramePlayerOptions iFramePlayerOptions = iFramePlayerOptionsBuilder.build();

        youTubePlayerView.initialize(youTubePlayerListener, true, iFramePlayerOptions);

        youTubePlayerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NonNull View fullscreenView, @NonNull Function0<Unit> exitFullscreen) {
                // Keeping the exit callback lets onBackPressed leave full screen on the first back
                // press instead of closing the screen.
                exitYouTubeFullScreen = exitFullscreen;
                actionbar_rl.setVisibility(View.GONE);
                social_ll.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onExitFullscreen() {
                exitYouTubeFullScreen = null;
                actionbar_rl.setVisibility(View.VISIBLE);
                social_ll.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

    }

    /**
     * Builds the text to read and speaks it. Normal items use the title plus the plain-text body.
     * Movie reviews use the title plus the short description and the description. Text of 3000
     * characters or more is cut at 3000 and extended to the end of the next sentence. For example,
     * a 3500-character text whose tail starts "abc. def" is first spoken as characters 0 to 2999
     * plus "abc.", and onDone speaks the rest. If the tail holds no ". ", only the first 3000
     * characters are spoken.
     */
    @OnClick(R.id.headset_mic_iv)
    public void OnHeadsetClick(View view) {
        // Keeps the display awake while reading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (detailsResponse != null) {
            Common.trackEvent("TextToSpeech", "TextToSpeech");
            // The progress bar stays until the listener's onStart replaces it with the stop
            // button.
            progressbar.setVisibility(View.VISIBLE);
            headset_mic_iv.setVisibility(View.GONE);

            String text = "";
            if (detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail")) {
                text = title_txt.getText().toString() + Common.html2text(detailsResponse.getResult().get(0).getShortDescription()) + Common.html2text(detailsResponse.getResult().get(0).getDescription());
            }else{
                text = title_txt.getText().toString() + Common.html2text(detailsResponse.getResult().get(0).getBody());
            }
            if (text.length() >= 3000) {
                String str = text.substring(3000);
                String subtext = "";
                if (str.contains(". ")) {
                    String[] out = str.split("\\. ", 0);
                    subtext = out[0] + ".";
                }

                // Keeps the first 3000 characters and adds the sentence ending found in the tail.
                text = text.substring(0, +3000) + subtext;


                speak(text);
            } else {
                speak(text);
            }
        }

    }

    /**
     * Opens item 0 of the iframe article, whatever the message holds. For "native" items the id is
     * split on "/". A single non-empty segment, or a numeric last segment, opens a deep link with
     * that segment; "news/789/" splits to ["news", "789"] and opens 789. Any other id goes to
     * onViewClickListner. Other view types open the item's web URL. Returning false tells the
     * Handler this callback did not fully handle the message.
     */
    @Override
    public boolean handleMessage(@NonNull Message message) {

        if (detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getViewType().equalsIgnoreCase("native")) {
            String[] out = detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getId().split("/");

            // && binds tighter than ||, so the test reads (one non-empty segment) or (numeric last
            // segment).
            if ( out.length == 1 && !out[out.length - 1].equalsIgnoreCase("") || (Common.isNumeric(out[out.length - 1]))) {
                Common.lunchDeeplinkScreen(VideoDetailsActivity.this, detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getId(), base_url, out[out.length - 1]);
            } else {
                onViewClickListner(base_url, "", detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getId());
            }
        } else {

            Common.lunchWebviewActivity(VideoDetailsActivity.this,detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getWebUrl(),"");

        }

        return false;

    }

    /**
     * Speaks with QUEUE_FLUSH, so anything still queued or playing is dropped first. The id
     * argument is the string of ACTION_TTS_QUEUE_PROCESSING_COMPLETED for every chunk, so the
     * listener tells chunks apart only through isLongText.
     */
    private void speak(String text) {


        HashMap<String, String> myHash = new HashMap<String, String>();
        myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "FINISH STORY");

        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "FINISH STORY");
        // Records whether this call carries a full first chunk. onDone resets the flag to false
        // after queuing the second chunk, so one tap leads to at most two utterances.
        if (text.length() >= 3000) {
            isLongText = true;
        } else {
            isLongText = false;
        }

        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);

    }

    /**
     * Runs the back cleanup in a fixed order, and two cases stop early without leaving. An HLS
     * player in landscape is returned to normal size, and a YouTube player in full screen is told
     * to exit. Speech is shut down before those checks, so it ends even when the screen stays.
     * Otherwise the VOD player is paused and released and the YouTube player paused. Then the
     * screen either opens the main screen, when started with isLunchHome, or closes and clears the
     * cache.
     */
    @Override
    @SuppressLint("SuspiciousIndentation")
    public void onBackPressed() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        if (vodPlayerManager != null) {
            if (isInLandscape) {
                vodPlayerManager.closeFullScreenMode(VideoDetailsActivity.this, playerView, playerView.getOverlayFrameLayout());
                isInLandscape = false;
                return;
            } else {
                vodPlayerManager.pausePlayer();
                vodPlayerManager.release();
            }

        }
        // Handler.hasCallbacks exists only from API 29, so on older versions the pending refresh
        // is removed later by onPause and onDestroy.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (handler.hasCallbacks(runnable)) {
                handler.removeCallbacks(runnable);
            }
        }

        if (youTubePlayerView != null) {
            if (exitYouTubeFullScreen != null) {
                // Leaving YouTube full screen uses up this back press; onExitFullscreen clears the
                // callback so the next press continues past here.
                exitYouTubeFullScreen.invoke();
                return;
            } else {
                if (App.getInstance().getmYouTubePlayer() != null) {
                    App.getInstance().getmYouTubePlayer().pause();
                }
            }

        }

        if (getIntent().getBooleanExtra("isLunchHome", false)) {
            Common.loadMainScreen(VideoDetailsActivity.this);

        } else {

            super.onBackPressed();

            Common.deleteCache(VideoDetailsActivity.this);
        }
    }

    /**
     * Handles both request types. A details reply is parsed into detailsResponse and, if it holds
     * at least one result, drives the whole page. A live-blog reply fills the live list and may
     * schedule the next refresh. A details error with a code of 500 or less shows the empty-state
     * text and hides the read-aloud, font and share controls; other errors change nothing.
     */
    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (!responseDO.isError()) {
            // These controls appear on any successful reply, including live-blog refreshes and
            // details replies with an empty result list.
            headset_mic_iv.setVisibility(View.VISIBLE);
            fontsize_iv.setVisibility(View.VISIBLE);
            social_ll.setVisibility(View.VISIBLE);
            if (responseDO.getServiceMethods() == ServiceMethods.WS_NEWS_DETAILS) {
                detailsResponse = new Gson().fromJson(responseDO.getResponse(), Data.class);
                base_url = responseDO.getApi_base_url();
                // An empty result list leaves the page blank here, before the bookmark icon is
                // shown; everything below reads result item 0.
                if (detailsResponse.getResult().size() == 0) {
                    return;
                }

                bookmark_iv.setVisibility(View.VISIBLE);
                if (bookMarkIds.contains(detailsResponse.getResult().get(0).getId())) {

                    bookmark_iv.setImageResource(R.drawable.ic_bookmark_active);
                } else {
                    bookmark_iv.setImageResource(R.drawable.ic_bookmark_inactive);

                }

                title_tv.setText(detailsResponse.getResult().get(0).getCategoryName());

                // Local height for embedded YouTube iframes: an is_tablet dimension of 1 gives
                // 450, anything else 250. It shadows the field of the same name.
                int valueInPixels = (int) getResources().getDimension(R.dimen.is_tablet);

                valueInPixels = valueInPixels == 1 ? 450 : 250;

                if (detailsResponse.getResult().get(0).getBody().contains("class=\"youtube embed\"")) {
                    // Writes the size into each iframe tag. On a phone "<iframe src=…" becomes
                    // "<iframe width=100%, height=250 src=…". Only bodies containing the youtube
                    // embed class are changed.
                    detailsResponse.getResult().get(0).setBody(detailsResponse.getResult().get(0).getBody().replace("<iframe", "<iframe width=100%, height=" + valueInPixels));
                }
                // Fills the WIDTH_ placeholder with the screen width in pixels; on a
                // 1080-pixel-wide screen "WIDTH_" becomes "1080_".
                detailsResponse.getResult().get(0).setBody(detailsResponse.getResult().get(0).getBody().replace("WIDTH_",String.valueOf(Common.getScreenWidth(VideoDetailsActivity.this))+"_"));


                if (detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("video_detail")) {
                    App.getInstance().getmFirebaseAnalytics().setCurrentScreen(VideoDetailsActivity.this, "Video Details Screen", VideoDetailsActivity.class.getSimpleName());
                    big_img.setVisibility(View.GONE);
                    video_cl.setVisibility(View.VISIBLE);
                    headset_mic_iv.setVisibility(View.GONE);
                    String url = detailsResponse.getResult().get(0).getImageDomain() + detailsResponse.getResult().get(0).getImage();
                    // Resized images follow the pattern domain, then "-_", then the image view
                    // height, then "/" and the path. A 300-pixel-high view gives
                    // "<domain>-_300/<path>".
                    if (detailsResponse.getResult().get(0).isResize()) {
                        url = detailsResponse.getResult().get(0).getImageDomain() + "-_" + Common.getHeight(big_img) + "/" + detailsResponse.getResult().get(0).getImagePath();
                    }

                    // Player choice by preference. With JWPLAYER at its default "1", the HLS
                    // stream plays if present, else the YouTube key. Otherwise, with YOUTUBE at
                    // "1", the YouTube key comes first, else the stream. Otherwise the stream
                    // plays, else YouTube, else the still image. Only this last branch shows the
                    // image when both sources are missing.
                    if (utils.getStringFromPreference(PreferenceUtils.JWPLAYER, "1").equalsIgnoreCase("1")) {

                        if (detailsResponse.getResult().get(0).getM3u8Path().equalsIgnoreCase("")) {
                            if (!detailsResponse.getResult().get(0).getYoutubeVideoKey().equalsIgnoreCase("")) {
                                setupCustomUI(detailsResponse.getResult().get(0).getYoutubeVideoKey());
                            }
                        } else {
                            playVideo(detailsResponse.getResult().get(0).getM3u8Path(), url);
                        }


                    } else if (utils.getStringFromPreference(PreferenceUtils.YOUTUBE, "1").equalsIgnoreCase("1")) {
                        if (!detailsResponse.getResult().get(0).getYoutubeVideoKey().equalsIgnoreCase("")) {
                            setupCustomUI(detailsResponse.getResult().get(0).getYoutubeVideoKey());
                        } else if (!detailsResponse.getResult().get(0).getM3u8Path().equalsIgnoreCase("")) {
                            playVideo(detailsResponse.getResult().get(0).getM3u8Path(), url);
                        }
                    } else {
                        if (detailsResponse.getResult().get(0).getM3u8Path().equalsIgnoreCase("")) {
                            if (!detailsResponse.getResult().get(0).getYoutubeVideoKey().equalsIgnoreCase("")) {
                                setupCustomUI(detailsResponse.getResult().get(0).getYoutubeVideoKey());
                            } else {
                                big_img.setVisibility(View.VISIBLE);

                                Common.LoadImage(url, big_img,null);
                            }
                        } else {
                            playVideo(detailsResponse.getResult().get(0).getM3u8Path(), url);
                        }


                    }
                    // The body is loaded even when empty and then hidden. setSettingsOnWebview
                    // also loads both middle ad slots, so video pages get them either way.
                    setSettingsOnWebview(desc_webview, "", detailsResponse.getResult().get(0).getBody());
                    if (detailsResponse.getResult().get(0).getBody().equalsIgnoreCase("")) {
                        desc_webview.setVisibility(View.GONE);
                    }

                } else if (detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail")) {
                    App.getInstance().getmFirebaseAnalytics().setCurrentScreen(VideoDetailsActivity.this, "Movie Review Details Screen", "MovieReviewDetailsActivity");

                    // Movie reviews put "-_-/" where the height would go and use imagePath.
                    String url = detailsResponse.getResult().get(0).getImageDomain() + detailsResponse.getResult().get(0).getImage();
                    if (detailsResponse.getResult().get(0).isResize()) {
                        url = detailsResponse.getResult().get(0).getImageDomain() + "-_-/" + detailsResponse.getResult().get(0).getImagePath();
                    }
                    Common.LoadImage(url, big_img,null);
                    // Both description fields get the same iframe sizing as the body, using the
                    // local height above.
                    if (detailsResponse.getResult().get(0).getDescription().contains("class=\"youtube embed\"")) {
                        detailsResponse.getResult().get(0).setDescription(detailsResponse.getResult().get(0).getDescription().replace("<iframe", "<iframe width=100%, height=" + valueInPixels));
                    }
                    setSettingsOnWebview(desc_webview, "", detailsResponse.getResult().get(0).getDescription());
                    // Dark rendering of the two web views applies only in night mode and only
                    // where the WebView reports the feature; algorithmic darkening also needs API
                    // 29 or later.
                    if (App.getInstance().isNightModeEnabled()) {
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(desc_webview.getSettings(), true);
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(movies_review_desc_webview.getSettings(), true);

                            }
                            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                                WebSettingsCompat.setForceDarkStrategy(desc_webview.getSettings(),
                                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                                WebSettingsCompat.setForceDarkStrategy(movies_review_desc_webview.getSettings(),
                                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                            }
                        }
                    }

                    movie_review_ll.setVisibility(View.VISIBLE);
                    movies_review_desc_webview.getSettings().setJavaScriptEnabled(true);
                    if (detailsResponse.getResult().get(0).getShortDescription().contains("class=\"youtube embed\"")) {
                        detailsResponse.getResult().get(0).setShortDescription(detailsResponse.getResult().get(0).getShortDescription().replace("<iframe", "<iframe width=100%, height=" + valueInPixels));
                    }
                    setSettingsOnWebview(movies_review_desc_webview, "", detailsResponse.getResult().get(0).getShortDescription());
                    if (!TextUtils.isEmpty(detailsResponse.getResult().get(0).getMovieName())) {
                        movie_name_txt.setVisibility(View.VISIBLE);
                    } else {
                        movie_name_txt.setVisibility(View.GONE);

                    }
                    // A star rating of exactly 0 hides both the rating text and the bar.
                    if (!(detailsResponse.getResult().get(0).getStarRating() == 0)) {
                        rating_txt.setVisibility(View.VISIBLE);
                        ratingbar.setVisibility(View.VISIBLE);
                    } else {
                        rating_txt.setVisibility(View.GONE);
                        ratingbar.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailsResponse.getResult().get(0).getReleasedOn())) {
                        release_date_txt.setVisibility(View.VISIBLE);
                    } else {
                        release_date_txt.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailsResponse.getResult().get(0).getDirector())) {
                        director_name_txt.setVisibility(View.VISIBLE);
                    } else {
                        director_name_txt.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailsResponse.getResult().get(0).getGenre())) {
                        genre_txt.setVisibility(View.VISIBLE);
                    } else {
                        genre_txt.setVisibility(View.GONE);
                    }

                    // Each row starts with a bold label built through HTML; the director row joins
                    // director and music director with "|".
                    movie_name_txt.setText(Html.fromHtml("<strong>Movie Name: </strong>" + detailsResponse.getResult().get(0).getMovieName()));
                    rating_txt.setText(Html.fromHtml("<strong>Critics Rating: </strong>" + detailsResponse.getResult().get(0).getStarRating() + "/5"));
                    // The bar shows the same value and is disabled so the user cannot change it.
                    ratingbar.setRating((float) detailsResponse.getResult().get(0).getStarRating());
                    ratingbar.setEnabled(false);
                    release_date_txt.setText(Html.fromHtml("<strong>Release Date: </strong>" + detailsResponse.getResult().get(0).getReleasedOn()));
                    director_name_txt.setText(Html.fromHtml("<strong>Director: </strong>" + detailsResponse.getResult().get(0).getDirector() + "|" + detailsResponse.getResult().get(0).getMusicDirector()));
                    genre_txt.setText(Html.fromHtml("<strong>Genre: </strong>" + detailsResponse.getResult().get(0).getGenre()));


                    // The caption is set first; a non-empty source is then appended as " ( Source:
                    // … )". Because getText().toString() is used, styling from the caption HTML is
                    // dropped once the source is added. With no caption, the source follows
                    // whatever text the view already holds.
                    if (!detailsResponse.getResult().get(0).getImageCaption().equalsIgnoreCase("")) {
                        image_caption_txt.setVisibility(View.VISIBLE);
                        image_caption_txt.setText(HtmlCompat.fromHtml(detailsResponse.getResult().get(0).getImageCaption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }

                    if (!detailsResponse.getResult().get(0).getImageSource().equalsIgnoreCase("")) {
                        image_caption_txt.setVisibility(View.VISIBLE);
                        image_caption_txt.setText(image_caption_txt.getText().toString() + " ( Source: " +
                                HtmlCompat.fromHtml(detailsResponse.getResult().get(0).getImageSource(), HtmlCompat.FROM_HTML_MODE_LEGACY) + " )");
                    }
                } else {
                    App.getInstance().getmFirebaseAnalytics().setCurrentScreen(VideoDetailsActivity.this, "Article Details Screen", "ArticleDetailsActivity");
                    big_img.setVisibility(View.VISIBLE);
                    String url = detailsResponse.getResult().get(0).getImageDomain() + detailsResponse.getResult().get(0).getImage();
                    if (detailsResponse.getResult().get(0).isResize()) {
                        // Articles build the resized URL from image rather than imagePath, and the
                        // still image is always shown.
                        url = detailsResponse.getResult().get(0).getImageDomain() + "-_-/" + detailsResponse.getResult().get(0).getImage();
                    }

                    Common.LoadImage(url, big_img,null);
                    // The body already carries the iframe sizing and width substitution applied
                    // before the design-type branch.
                    setSettingsOnWebview(desc_webview, "", detailsResponse.getResult().get(0).getBody());
                    if (App.getInstance().isNightModeEnabled()) {
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(desc_webview.getSettings(), true);
                            }
                            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                                WebSettingsCompat.setForceDarkStrategy(desc_webview.getSettings(),
                                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                            }
                        }
                    }


                    // Same caption-and-source composition as the movie branch.
                    if (!detailsResponse.getResult().get(0).getImageCaption().equalsIgnoreCase("")) {
                        image_caption_txt.setVisibility(View.VISIBLE);
                        image_caption_txt.setText(HtmlCompat.fromHtml(detailsResponse.getResult().get(0).getImageCaption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }

                    if (!detailsResponse.getResult().get(0).getImageSource().equalsIgnoreCase("")) {
                        image_caption_txt.setVisibility(View.VISIBLE);
                        image_caption_txt.setText(image_caption_txt.getText().toString() + " ( Source: " +
                                HtmlCompat.fromHtml(detailsResponse.getResult().get(0).getImageSource(), HtmlCompat.FROM_HTML_MODE_LEGACY) + " )");
                    }

                }


            // Exactly two authors are shown as two bold lines without a photo. One author, or
            // three or more, shows only the first with a photo, and the photo is hidden when that
            // name contains a comma.
            if (detailsResponse.getResult().get(0).getAuthor().size() > 0) {
                author_rv.setVisibility(View.VISIBLE);
                if (detailsResponse.getResult().get(0).getAuthor().size() == 2) {
                    author_img.setVisibility(View.GONE);
                    author_other_txt.setVisibility(View.VISIBLE);

                    String author_name = "<strong>" + detailsResponse.getResult().get(0).getAuthor().get(0).getType_by() + " " + detailsResponse.getResult().get(0).getAuthor().get(0).getName() + "</strong>";
                    String author_other_name = "<strong>" + detailsResponse.getResult().get(0).getAuthor().get(1).getType_by() + " " + detailsResponse.getResult().get(0).getAuthor().get(1).getName() + "</strong>";


                    author_name_txt.setText(HtmlCompat.fromHtml(author_name, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    author_other_txt.setText(HtmlCompat.fromHtml(author_other_name, HtmlCompat.FROM_HTML_MODE_LEGACY));

                } else {
                    author_other_txt.setVisibility(View.GONE);
                    if (detailsResponse.getResult().get(0).getAuthor().get(0).getName().contains(",")) {
                        author_img.setVisibility(View.GONE);
                    }
                    String author_name = "<strong>" + detailsResponse.getResult().get(0).getAuthor().get(0).getType_by() + " " + detailsResponse.getResult().get(0).getAuthor().get(0).getName() + "</strong>";
                    author_name_txt.setText(HtmlCompat.fromHtml(author_name, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    Common.LoadImage(detailsResponse.getResult().get(0).getAuthor().get(0).getImage(), author_img,null);
                }
            }

            // The live icon depends on a positive live-blog id. The fetch below depends on the
            // separate live_blog string, which must be non-empty and not the text "null".
            if (detailsResponse.getResult().get(0).getLiveBlogId() > 0) {
                live_icon.setVisibility(View.VISIBLE);
            } else {
                live_icon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(detailsResponse.getResult().get(0).getLive_blog()) && !detailsResponse.getResult().get(0).getLive_blog().equalsIgnoreCase("null")) {
                // The first live-blog fetch sets the request's dialog flag to true; timed
                // refreshes pass false.
                getLiveBlog(responseDO.getApi_base_url(), detailsResponse.getResult().get(0).getLive_blog(), true);
            }

            title_txt.setText(Html.fromHtml((detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail")) ? detailsResponse.getResult().get(0).getMovieTitle() : detailsResponse.getResult().get(0).getTitle()));

            if (!detailsResponse.getResult().get(0).getModifiedDate().equalsIgnoreCase("")) {
                // The modified date is in epoch seconds; multiplying by 1000 gives milliseconds,
                // e.g. "60" becomes 60000. A non-numeric value throws NumberFormatException.
                time_txt.setText(Common.timestampToDate(Long.parseLong(detailsResponse.getResult().get(0).getModifiedDate()) * 1000L, "MMMM dd, yyyy HH:mm 'IST'"));
            }


            relatesttags_txt.setVisibility(View.GONE);
            if (detailsResponse.getResult().get(0).getNtags().size() > 0) {
                relatesttags_txt.setVisibility(View.VISIBLE);
                tags_layout.removeAllTags();
                // Tags with empty names are removed from the response list itself before display.
                // This way the positions passed to onTagClick index the same filtered list.
                detailsResponse.getResult().get(0).getNtags().removeIf(tag -> tag.getName().equalsIgnoreCase(""));
                tags_layout.setTags(detailsResponse.getResult().get(0).getNtags());

                tags_layout.setOnTagClickListener(new TagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int tagPos, String tagContent) {
                        Common.trackEvent(detailsResponse.getResult().get(0).getNtags().get(tagPos).getName(), "Tags");
                        // A tag tap opens search with that tag's name and id.
                        Common.lunchSearchActivity(VideoDetailsActivity.this, responseDO.getApi_base_url(), detailsResponse.getResult().get(0).getNtags().get(tagPos).getName(), detailsResponse.getResult().get(0).getNtags().get(tagPos).getId(), true);


                    }


                    @Override
                    public void onTagLongClick(int position, String text) {

                    }

                    @Override
                    public void onSelectedTagDrag(int position, String text) {

                    }

                    @Override
                    public void onTagCrossClick(int position) {

                    }
                });
            }


            // The recommendation widget loads on every successful details reply, before the
            // related list is built.
            loadTaboola();
            // Related items with empty titles are dropped and the filtered list is written back.
            // It is then wrapped as the only section handed to NewsListAdapter, which reports
            // view-all taps to this activity.
            if (detailsResponse.getResult().get(0).getRelated().getItems().size() > 0) {

                ArrayList<ItemsItem> relatedlist = new ArrayList<>();
                for (int i = 0; i < detailsResponse.getResult().get(0).getRelated().getItems().size(); i++) {
                    if (!detailsResponse.getResult().get(0).getRelated().getItems().get(i).getTitle().equalsIgnoreCase("")) {
                        relatedlist.add(detailsResponse.getResult().get(0).getRelated().getItems().get(i));
                    }

                }
                detailsResponse.getResult().get(0).getRelated().setItems(relatedlist);
                related_rv.setLayoutManager(new LinearLayoutManager(this));
                ArrayList<com.quanetor.livetv.bean.home.ResultItem> resultItems = new ArrayList<>();
                resultItems.add(detailsResponse.getResult().get(0).getRelated());
                resultItems.get(0).setApi_base_url(responseDO.getApi_base_url());
                NewsListAdapter newsListAdapter = new NewsListAdapter(VideoDetailsActivity.this, resultItems, VideoDetailsActivity.this, null);
                newsListAdapter.setBaseUrl(responseDO.getApi_base_url());
                related_rv.setAdapter(newsListAdapter);

            }


            // The banner needs a non-null section with display status on and at least one item.
            // Only item 0 is used, with its height converted from dp to pixels.
            if (detailsResponse.getResult().get(0).getArticleBanner() != null && detailsResponse.getResult().get(0).getArticleBanner().isDisplayStatus() && detailsResponse.getResult().get(0).getArticleBanner().getItems().size() > 0) {
                banner_ll.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(VideoDetailsActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) Common.ConvertdptpPx(VideoDetailsActivity.this, detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getHeight()));
                imageView.setLayoutParams(layoutParams);
                Common.LoadImage(detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getImageName(), imageView,null);
                banner_ll.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Web items open their URL and do nothing when it is empty. Other items
                        // need a non-empty id, which is routed as in handleMessage: a deep link
                        // for one segment or a numeric last segment, otherwise the main screen.
                        if (detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getViewType().equalsIgnoreCase("web")) {
                            if(detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getWebUrl().equalsIgnoreCase("")){
                                return;
                            }
                            Common.lunchWebviewActivity(VideoDetailsActivity.this,detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getWebUrl(),"");

                        } else {

                            if(detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getId().equalsIgnoreCase("")){
                                return;
                            }
                            String[] out = detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getId().split("/");
                            if (out.length == 1 && !out[out.length - 1].equalsIgnoreCase("") || (Common.isNumeric(out[out.length - 1]))) {
                                Common.lunchDeeplinkScreen(VideoDetailsActivity.this, detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getId(), base_url, out[out.length - 1]);
                            } else {
                                onViewClickListner(base_url, detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getTitle(), detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getId());
                            }
                        }
                    }
                });
            }

            // The iframe card is shown under the same three conditions as the banner and is
            // rebuilt from item 0 by setSettingsOnIframeWebview.
            if (detailsResponse.getResult().get(0).getIframeArticle() != null && detailsResponse.getResult().get(0).getIframeArticle().isDisplayStatus() && detailsResponse.getResult().get(0).getIframeArticle().getItems().size() > 0) {
                iframe_cardview.setVisibility(View.VISIBLE);
                setSettingsOnIframeWebview(iframe_cardview, detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getIframeUrl(), detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getViewType(), detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getIsScroll(),detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getId(),detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getHeight());
            }
        } else  if (responseDO.getServiceMethods() == ServiceMethods.WS_LIVEBLOG) {

                // A null result list retries after 5 seconds, and an empty list stops refreshing.
                // With items, a fresh adapter is set. If refreshStatus is on, the next fetch is
                // scheduled after refreshTime seconds; 30 gives 30000 ms.
                LiveBlogResponse liveBlogResponse = new Gson().fromJson(responseDO.getResponse(), LiveBlogResponse.class);

                if (liveBlogResponse.getResult() != null) {
                    if (liveBlogResponse.getResult().size() > 0) {
                        live_blog_rv.setVisibility(View.VISIBLE);
                        live_blog_txt.setVisibility(View.VISIBLE);
                        live_blog_txt.setText(liveBlogResponse.getTitle());
                        live_blog_rv.setHasFixedSize(true);
                        live_blog_rv.setLayoutManager(new LinearLayoutManager(this));
                        adapter = new LiveBlogAdapter(VideoDetailsActivity.this, liveBlogResponse.getResult());
                        live_blog_rv.setAdapter(adapter);

                        if (liveBlogResponse.isRefreshStatus()) {
                            // Marking the refresh as pending lets onResume post it again if
                            // onPause removes it before it runs.
                            liveBlogRefreshPending = true;
                            handler.postDelayed(runnable, liveBlogResponse.getRefreshTime() * 1000);
                        }
                    }
                } else {
                    liveBlogRefreshPending = true;
                    handler.postDelayed(runnable, 5000);
                }

            }
        } else {
            if (responseDO.getErrorCode() <= 500) {
                if (responseDO.getServiceMethods() == ServiceMethods.WS_NEWS_DETAILS) {
                    no_record_txt.setVisibility(View.VISIBLE);
                    headset_mic_iv.setVisibility(View.GONE);
                    fontsize_iv.setVisibility(View.GONE);
                    social_ll.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Sets the unit's extra properties, passing night mode as the string "true" or "false", sets
     * the target type "mix", and adds the unit to the page under a fixed placement name and mode.
     * The click listener returns the default result, so item clicks keep the library's own
     * handling.
     */
    private void configureBelowArticleWidget(TBLClassicUnit unit, TBLClassicPage page) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("useOnlineTemplate", "true");
        extras.put("detailedErrorCodes", "true");

        extras.put("darkMode", App.getInstance().isNightModeEnabled() + "");

        unit.setTargetType("mix");

        TBLClassicListener listener = new TBLClassicListener() {
            @Override
            public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String thumbnailUrl) {

                return super.onItemClick(placementName, itemId, clickUrl, isOrganic, thumbnailUrl);
            }
        };
        unit.setUnitExtraProperties(extras);
        page.addUnitToPage(unit, "Mobile App Below Article Thumbnails", "thumbnails-a", 2, listener);
    }

    /**
     * Sends the live-blog request with base_url and Id parameters. The reply comes back to
     * onResponseReceived because this activity is passed as the listener.
     */
    private void getLiveBlog(String base_url, String id, boolean isDialog) {
        NetworkRequest request = new NetworkRequest(this, this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("base_url", base_url);
        params.put("Id", id);
        request.callWebServices(ServiceMethods.WS_LIVEBLOG, params, isDialog);

    }

    /**
     * Same request shape for the article details, always with the dialog flag set.
     */
    private void getNewsDetails(String base_url, String id) {
        NetworkRequest request = new NetworkRequest(this, this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("base_url", base_url);
        params.put("Id", id);
        request.callWebServices(ServiceMethods.WS_NEWS_DETAILS, params, true);

    }

    /**
     * Creates the engine bound to a named engine package. Once the engine reports success, this
     * sets the language to the ISO 639-2 code "hin" (Hindi), installs the utterance listener and
     * sets pitch 0.6 at normal rate. If the language data is missing or unsupported, a toast is
     * shown and no listener is installed.
     */
    private void initTextToSpeech() {
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(new Locale("hin"));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Common.showToast(VideoDetailsActivity.this, "This language is not supported!");
                    } else {
                        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {

                            @Override
                            public void onStart(String utteranceId) {
                                // Utterance callbacks arrive off the main thread, so view changes
                                // are posted with runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        stop_iv.setVisibility(View.VISIBLE);
                                        progressbar.setVisibility(View.GONE);
                                    }
                                });

                            }


                            // After the first chunk, this rebuilds the full text and speaks what
                            // follows the first ". " found beyond position 3000, the part the
                            // first chunk did not cover. isLongText is cleared after that call, so
                            // when the second chunk ends its onDone sees empty text and restores
                            // the play button. Text of 3000 characters or fewer also ends here.
                            @Override
                            public void onDone(String utteranceId) {

                                String text = "";
                                if (isLongText) {
                                    if (detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail")) {
                                        text = title_txt.getText().toString() + Common.html2text(detailsResponse.getResult().get(0).getShortDescription()) + Common.html2text(detailsResponse.getResult().get(0).getDescription());
                                    }else{
                                        text = title_txt.getText().toString() + Common.html2text(detailsResponse.getResult().get(0).getBody());
                                    }

                                } else {
                                    text = "";
                                }

                                if (text.length() > 3000) {
                                    String str = text.substring(3000);
                                    String subtext = "";
                                    if (str.contains(". ")) {
                                        // A limit of 2 splits only at the first ". ", so out[1]
                                        // holds everything after it; the tail "abc. def. ghi"
                                        // gives "def. ghi".
                                        String[] out = str.split("\\. ", 2);
                                        subtext = out[1];
                                    }

                                    speak(subtext);
                                    isLongText = false;
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            stop_iv.setVisibility(View.GONE);
                                            headset_mic_iv.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(String utteranceId) {
                                Common.showLog("===onError==" + utteranceId);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        stop_iv.setVisibility(View.GONE);
                                        progressbar.setVisibility(View.GONE);
                                        headset_mic_iv.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                        textToSpeech.setPitch(0.6f);
                        textToSpeech.setSpeechRate(1.0f);

                    }
                }
            }
        }, "com.google.android.tts");


    }

    /**
     * Builds a new page keyed by the intent's baseurl extra and the "article" type, configures the
     * widget view found by id, and fetches its content. Each call creates a new page object.
     */
    private void loadTaboola() {
        TBLClassicPage classicPage = Taboola.getClassicPage(getIntent().getStringExtra("baseurl"), "article");
        TBLClassicUnit tblClassicUnit = findViewById(R.id.taboola_view);
        configureBelowArticleWidget(tblClassicUnit, classicPage);
        tblClassicUnit.fetchContent();
    }

    /**
     * Shows the HLS PlayerView and sizes the video area to 28% of the display height; a
     * 2000-pixel-high display gives 560, matching the portrait branch of onConfigurationChanged.
     * It then hands a one-item playlist with the stream and poster image to a new
     * VODPlayerManager, which App also stores.
     */
    private void playVideo(String url, String imageUrl) {
        playerView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) video_cl.getLayoutParams();
        layoutParams.height = (int) ((Util.getDisplayMetrics(this).heightPixels) * 0.28);
        video_cl.setLayoutParams(layoutParams);
        video_cl.setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.28));

        listOfVOD = new ArrayList<>();
        listOfVOD.clear();
        listOfVOD.add(new VODModel("", url, imageUrl, ""));

        vodPlayerManager = new VODPlayerManager(VideoDetailsActivity.this, getString(R.string.channelName), playerView, listOfVOD);
        App.getInstance().setPlayer(vodPlayerManager);


    }

    /**
     * Rebuilds the iframe card as a progress bar above a WebView loading iframeurl. The isScroll
     * value picks the view: "auto" gives a plain WebView filling the parent, "fit" a plain WebView
     * of the given dp height, and any other value a TouchyWebView of that height. Links other than
     * the iframe URL leave the card. Native items with a numeric id open a deep link, other native
     * ids go to the main screen, and everything else opens the web view screen.
     */
    private void setSettingsOnIframeWebview(CardView relativeLayout, String iframeurl, String viewType, String scrollEnbale, String nativeId,int height) {

        relativeLayout.removeAllViews();

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // progress bar for the webview
        final ProgressBar pb = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Progress tint needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pb.setProgressTintList(ColorStateList.valueOf(getColor(R.color.purple_500)));
        }
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        LinearLayout.LayoutParams layoutParams;
        WebView webView = new TouchyWebView(this);
        if (scrollEnbale.toLowerCase().equalsIgnoreCase("auto")) {
            webView = new WebView(this);
            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (scrollEnbale.toLowerCase().equalsIgnoreCase("fit")) {
            webView = new WebView(this);
            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) Common.ConvertdptpPx(VideoDetailsActivity.this, height));
        } else {
            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) Common.ConvertdptpPx(VideoDetailsActivity.this, height));

        }
        webView.setLayoutParams(layoutParams);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (App.getInstance().isNightModeEnabled()) {

            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true);
                }
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(webSettings,
                            WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                }
            }
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, final SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigating to the iframe URL itself reloads the current page. Returning true
                // below keeps the WebView from following any other link.
                if (url.equalsIgnoreCase(iframeurl)) {
                    view.loadUrl(view.getUrl());
                } else {
                    if (viewType.equalsIgnoreCase("native")) {
                        if (nativeId.equalsIgnoreCase("")) {
                            return true;
                        }
                        // Splitting on "/" drops trailing empty segments, so "a/123/" ends in
                        // "123". An id made only of slashes splits to nothing and falls through to
                        // the web view screen. Splitting the last segment again on "/" returns it
                        // unchanged.
                        String[] out = nativeId.split("/");
                        if (out.length > 0) {

                            String[] idOut = out[out.length - 1].split("/");
                            if ( Common.isNumeric(idOut[idOut.length - 1])) {
                                // Numeric ids open a deep link with a fixed API base chosen by
                                // current language 0 or 1; any other language value drops the
                                // click.
                                if (Common.getCurrentLanguage(getApplicationContext()) == 0) {
                                    Common.lunchDeeplinkScreen(VideoDetailsActivity.this, url, "https://fapi-eng.newsapp.example/v1/en/YOUR_API_KEY/", idOut[idOut.length - 1]);
                                } else if (Common.getCurrentLanguage(getApplicationContext()) == 1) {
                                    Common.lunchDeeplinkScreen(VideoDetailsActivity.this, url, "https://fapi-hi.newsapp.example/v1/hi/YOUR_API_KEY/", idOut[idOut.length - 1]);
                                } else {
                                    return true;
                                }
                            } else {
                                onViewClickListner(base_url, "", nativeId);
                            }
                            return true;
                        }

                    }
                    Common.lunchWebviewActivity(VideoDetailsActivity.this, url, "");
                }
                return true;
            }
        });

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // Default font sizes for preferences L, M and S are 20, 18 and 16; any other stored value
        // keeps the WebView default.
        String fontSize = utils.getStringFromPreference(PreferenceUtils.FONT_NAME, "M");

        if ("L".equalsIgnoreCase(fontSize)) {
            webSettings.setDefaultFontSize(20);
        } else if ("M".equalsIgnoreCase(fontSize)) {
            webSettings.setDefaultFontSize(18);

        } else if ("S".equalsIgnoreCase(fontSize)) {
            webSettings.setDefaultFontSize(16);

        }
        webView.setWebChromeClient(new WebChromeClient() {

            // A page that opens a new window gets a bare WebView. Its first navigation is passed
            // to Common.LoadDeepLink instead of being loaded, so window targets are routed by the
            // app.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Common.LoadDeepLink(VideoDetailsActivity.this, url);
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar hides only at 100 and reappears for any later load.
                pb.setProgress(progress);
                if (progress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setHorizontalScrollBarEnabled(false);

        // Page scripts can call the methods of JavaScriptShareInterface through the global object
        // AndroidShareHandler.
        webView.addJavascriptInterface(new JavaScriptShareInterface(this), "AndroidShareHandler");
        webView.loadUrl(iframeurl);
        linearLayout.addView(pb);
        linearLayout.addView(webView);
        relativeLayout.addView(linearLayout);
    }

    /**
     * Loads an HTML fragment into the given WebView with a null base URL, after wrapping it with
     * Common.getWebviewDataWithFont at the preferred font size. Every link goes to
     * Common.LoadDeepLink, except that a current URL equal to viewType reloads the page; every
     * caller passes "" as viewType. Each call also reloads both mid-article ad slots.
     */
    private void setSettingsOnWebview(WebView webView, String viewType, String data) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setFixedFontFamily("icomoon");




        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // The comparison uses the WebView's current URL, not the requested one.
                if (view.getUrl().equalsIgnoreCase(viewType)) {
                    view.loadUrl(view.getUrl());
                } else {
                    Common.LoadDeepLink(VideoDetailsActivity.this, request.getUrl().toString());
                }
                return true;


            }
        });

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        // Body font sizes are 17, 15 and 13 for L, M and S, each smaller than the iframe card's
        // 20, 18 and 16.
        String fontSize = utils.getStringFromPreference(PreferenceUtils.FONT_NAME, "M");

        if ("L".equalsIgnoreCase(fontSize)) {
            webSettings.setDefaultFontSize(17);
        } else if ("M".equalsIgnoreCase(fontSize)) {
            webSettings.setDefaultFontSize(15);

        } else if ("S".equalsIgnoreCase(fontSize)) {
            webSettings.setDefaultFontSize(13);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Common.LoadDeepLink(VideoDetailsActivity.this, url);
                        return true;
                    }
                });

                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.addJavascriptInterface(new JavaScriptShareInterface(this), "AndroidShareHandler");

       webView.loadDataWithBaseURL(null, Common.getWebviewDataWithFont(VideoDetailsActivity.this, data, fontSize,"",true), "text/html; charset=UTF-8", "UTF-8", null);

        // Both middle ad slots are rebuilt each time a web view is filled. A movie review fills
        // two web views, so its slots load twice, and the second load replaces the first.
        loadAds(showAds_ll, getString(R.string.artical_middle_ads1), AdSize.MEDIUM_RECTANGLE);
        loadAds(taboola_adsView, getString(R.string.artical_middle_ads2), AdSize.MEDIUM_RECTANGLE);

    }

    /**
     * Toolbar back, with its own order. Speech and the pending refresh are cleared first. A
     * landscape HLS player returns to normal size and the screen stays. Otherwise the player is
     * only paused here, and release is left to onDestroy. Then the main screen opens, or the
     * screen finishes and clears the cache.
     */
    @SuppressLint("SuspiciousIndentation")
    @OnClick(R.id.back_iv)
    public void OnBackClick(View v) {

        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (handler.hasCallbacks(runnable)) {
                handler.removeCallbacks(runnable);
            }
        }
        if (vodPlayerManager != null) {


            if (isInLandscape) {
                vodPlayerManager.closeFullScreenMode(VideoDetailsActivity.this, playerView, playerView.getOverlayFrameLayout());
                isInLandscape = false;
                return;
            } else {
                vodPlayerManager.pausePlayer();
            }

        }
        if (getIntent().getBooleanExtra("isLunchHome", false)) {
            Common.loadMainScreen(VideoDetailsActivity.this);

        } else {


            finish();

            Common.deleteCache(VideoDetailsActivity.this);
        }

    }

    /**
     * Toggles the bookmark for result item 0. Adding stores a compact ItemsItem as JSON with the
     * current language; for movie reviews the title and image come from movieTitle and imagePath.
     * Removing deletes the row. The icon and bookMarkIds change together with the database, and
     * TabsFragment.isBookmarkChange is set in both cases.
     */
    @OnClick(R.id.bookmark_iv)
    public void OnBookMarkClick(View v) {
        if (detailsResponse != null) {
            TabsFragment.isBookmarkChange = true;
            if (!bookMarkIds.contains(detailsResponse.getResult().get(0).getId())) {


                ItemsItem itemsItem = new ItemsItem();
                itemsItem.setId(detailsResponse.getResult().get(0).getId());
                itemsItem.setCategoryName(detailsResponse.getResult().get(0).getCategoryName());
                itemsItem.setTitle((detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail")) ? detailsResponse.getResult().get(0).getMovieTitle() : detailsResponse.getResult().get(0).getTitle());
                itemsItem.setModifiedDate(detailsResponse.getResult().get(0).getModifiedDate());
                itemsItem.setImageDomain(detailsResponse.getResult().get(0).getImageDomain());
                itemsItem.setImageName((detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail")) ? detailsResponse.getResult().get(0).getImagePath() : detailsResponse.getResult().get(0).getImage());
                itemsItem.setContentType(detailsResponse.getResult().get(0).getContentType());
                itemsItem.setResize(detailsResponse.getResult().get(0).isResize());
                itemsItem.setWebUrl(detailsResponse.getResult().get(0).getWeb_url());
                String jsonResponse = new Gson().toJson(itemsItem);
                App.getInstance().getDbManager().insertBookMark(detailsResponse.getResult().get(0).getId(), jsonResponse, Common.getLanguage(this));

                bookmark_iv.setImageResource(R.drawable.ic_bookmark_active);

                bookMarkIds.add(detailsResponse.getResult().get(0).getId());


            } else {
                App.getInstance().getDbManager().deleteBookMark(detailsResponse.getResult().get(0).getId());
                bookMarkIds.remove(detailsResponse.getResult().get(0).getId());
                bookmark_iv.setImageResource(R.drawable.ic_bookmark_inactive);
            }

        }

    }

    /**
     * API 23 is required because the picker calls Context.getColor.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.fontsize_iv)
    public void OnFontSizeClick(View v) {
        selectFontSizeDialog(VideoDetailsActivity.this);

    }

    /**
     * Shares the displayed title, which is the movie title for reviews, with the article's web URL
     * through Common.shortedLink. The WhatsApp variant passes true and always uses getTitle.
     */
    @OnClick(R.id.share_iv)
    public void OnShareClick(View v) {
        if (detailsResponse != null) {
            Common.trackEvent("All Share", "Share");
            Common.shortedLink(VideoDetailsActivity.this, title_txt.getText().toString(), detailsResponse.getResult().get(0).getWeb_url(), false);

        }

    }


    @OnClick(R.id.whatsapp_iv)
    public void OnShareOnWahtsAppClick(View v) {
        if (detailsResponse != null) {
            Common.trackEvent("WhatsApp Share", "Share");
            Common.shortedLink(VideoDetailsActivity.this, detailsResponse.getResult().get(0).getTitle(), detailsResponse.getResult().get(0).getWeb_url(), true);
        }
    }

    /**
     * Stops speech without shutting the engine down, so the play button can start it again.
     */
    @OnClick(R.id.stop_iv)
    public void OnStopClick(View v) {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }

        stop_iv.setVisibility(View.GONE);
        headset_mic_iv.setVisibility(View.VISIBLE);
    }

    /**
     * Resizes only for HLS pages, meaning a non-empty m3u8 path, and does nothing before details
     * arrive. Landscape in picture-in-picture wraps the video. Landscape otherwise fills the
     * display height, hides the toolbar, share bar, bottom ad and scrolling content, tells the
     * player and sets isInLandscape. Portrait restores the 28% height and the hidden views.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (detailsResponse == null) {
            return;
        }
        if (!detailsResponse.getResult().get(0).getM3u8Path().equalsIgnoreCase("")) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) video_cl.getLayoutParams();
                if (isInPictureInPictureMode()) {
                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    video_cl.setLayoutParams(layoutParams);
                } else {

                    layoutParams.height = Util.getDisplayMetrics(this).heightPixels;
                    video_cl.setLayoutParams(layoutParams);
                    video_cl.setMaxHeight(Util.getDisplayMetrics(this).heightPixels);
                    actionbar_rl.setVisibility(View.GONE);
                    social_ll.setVisibility(View.GONE);
                    adsView.setVisibility(View.GONE);

                    nested_scroll.setVisibility(View.GONE);


                    if (vodPlayerManager != null) {
                        vodPlayerManager.isInLandscape(true, false);
                    }

                    isInLandscape = true;
                }

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) video_cl.getLayoutParams();
                layoutParams.height = (int) ((Util.getDisplayMetrics(this).heightPixels) * 0.28);
                video_cl.setLayoutParams(layoutParams);
                video_cl.setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.28));

                actionbar_rl.setVisibility(View.VISIBLE);
                social_ll.setVisibility(View.VISIBLE);
                nested_scroll.setVisibility(View.VISIBLE);
                adsView.setVisibility(View.VISIBLE);

                if (vodPlayerManager != null) {
                    vodPlayerManager.isInLandscape(false, false);
                }
                isInLandscape = false;

            }
        }
    }


    /**
     * Binds views, loads bookmark ids and preferences, requests the details, and prepares speech,
     * the refresh runnable and the bottom ad. ButterKnife binding must follow setContentView, and
     * utils is assigned before the request whose reply reads it. handler and runnable are assigned
     * after the request is sent, and they are needed by the time a reply schedules a refresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setMode(this);

        setContentView(R.layout.activity_news_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ButterKnife.bind(this);

        // Without a connection the font button starts hidden; a successful reply shows it again.
        if (!NetworkUtils.isNetworkConnectionAvailable(this)) {
            fontsize_iv.setVisibility(View.GONE);
        }


        this.mActivity = VideoDetailsActivity.this;

        App.getInstance().setDetailsActivity(VideoDetailsActivity.this);

        bookMarkIds = App.getInstance().getDbManager().fetchAllBookMarkIDs();
        utils = new PreferenceUtils(this);

        getNewsDetails(getIntent().getStringExtra("baseurl"), getIntent().getStringExtra("id"));

        initTextToSpeech();
        handler = new Handler();
        handler2 = new Handler(this);

        runnable = new Runnable() {
            @Override
            public void run() {
                // A refresh firing while not resumed does nothing and leaves
                // liveBlogRefreshPending true, so onResume fetches instead.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                liveBlogRefreshPending = false;
                // Reads base_url from the details reply and the live_blog string of result item 0.
                getLiveBlog(base_url, detailsResponse.getResult().get(0).getLive_blog(), false);
            }
        };


        // An is_tablet dimension of 1 gives 425, anything else 325.
        valueInPixels = (int) getResources().getDimension(R.dimen.is_tablet);

        valueInPixels = valueInPixels == 1 ? 425 : 325;

        loadAds(adsView, getString(R.string.artical_bottom_sticky), AdSize.BANNER);
    }

    /**
     * Final cleanup removes the refresh runnable, shuts down the speech engine, and pauses and
     * releases the HLS player. These calls repeat whatever back navigation already did.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (vodPlayerManager != null) {
            vodPlayerManager.pausePlayer();
            vodPlayerManager.release();

        }
    }



    /**
     * Clears the app cache through Common.deleteCache whenever the system reports low memory.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Common.deleteCache(this);
    }

    /**
     * Restarts a refresh that was scheduled but then cancelled or skipped, running it at once;
     * removing it first avoids two copies in the queue.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (liveBlogRefreshPending) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    /**
     * Cancels the refresh, keeping the pending flag for onResume, and stops any speech and resets
     * its buttons. It then pauses the HLS player unless picture-in-picture is permitted and
     * supported and the activity is already in it. Exceptions from these checks are printed and
     * ignored, and super.onPause runs last.
     */
    @Override
    public void onPause() {
        handler.removeCallbacks(runnable);
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            stop_iv.setVisibility(View.GONE);
            headset_mic_iv.setVisibility(View.VISIBLE);
            textToSpeech.stop();
        }


        try {
            if (vodPlayerManager != null && vodPlayerManager.hasPIPModePermission(this, getPackageName())
                    && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if (!isInPictureInPictureMode()) {

                    vodPlayerManager.pausePlayer();
                }
            } else {
                if (vodPlayerManager != null) {
                    vodPlayerManager.pausePlayer();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * From API 26, and only when isYoutubePip is set and a YouTube view exists, this hides the
     * toolbar, share bar and bottom ad in picture-in-picture and shows them again on leaving.
     */
    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
            if (isYoutubePip) {
                if (youTubePlayerView == null) {
                    return;
                }

                if (isInPictureInPictureMode) {
                    actionbar_rl.setVisibility(View.GONE);
                    social_ll.setVisibility(View.GONE);
                    adsView.setVisibility(View.GONE);
                } else {
                    actionbar_rl.setVisibility(View.VISIBLE);
                    social_ll.setVisibility(View.VISIBLE);
                    adsView.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * Stores the title and id in Common's static fields, then opens the main screen.
     */
    @Override
    public void onViewClickListner(String base_url, String mTitle, String mId) {
        Common.mTitle = mTitle;
        Common.mId = mId;
        Common.loadMainScreen(VideoDetailsActivity.this);
    }

    /**
     * Pauses the HLS player and shows a dialog with a transparent background offering three sizes,
     * with the current one colored. Picking a different size saves S, M or L, flags the change in
     * App and calls recreate(). The rebuilt activity then requests the article again, and its web
     * views read the new size. Picking the current size only closes the dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void selectFontSizeDialog(Context context) {
        if (vodPlayerManager != null) {
            vodPlayerManager.pausePlayer();

        }

        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.select_fontsize_dialog, null);
        dialog.setView(dialogView);

        final AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        CardView font_small = dialogView.findViewById(R.id.font_small);
        CardView font_medium = dialogView.findViewById(R.id.font_medium);
        CardView font_large = dialogView.findViewById(R.id.font_large);

        TextView font_small_tv = dialogView.findViewById(R.id.font_small_tv);
        TextView font_medium_tv = dialogView.findViewById(R.id.font_medium_tv);
        TextView font_large_tv = dialogView.findViewById(R.id.font_large_tv);

        PreferenceUtils utils = new PreferenceUtils(context);
        String fontname = utils.getStringFromPreference(PreferenceUtils.FONT_NAME, "M");

        if (fontname.equalsIgnoreCase("S")) {
            font_small_tv.setTextColor(context.getColor(R.color.purple_500));
        } else if (fontname.equalsIgnoreCase("M")) {
            font_medium_tv.setTextColor(context.getColor(R.color.purple_500));
        } else if (fontname.equalsIgnoreCase("L")) {
            font_large_tv.setTextColor(context.getColor(R.color.purple_500));
        }

        font_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (!fontname.equalsIgnoreCase("S")) {
                    font_small_tv.setTextColor(context.getColor(R.color.purple_500));
                    utils.saveString(PreferenceUtils.FONT_NAME, "S");
                    Common.trackEvent("Small Font", "Font Change");
                    App.getInstance().setFontChange(true);
                    recreate();
                }

            }
        });
        font_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (!fontname.equalsIgnoreCase("M")) {
                    font_medium_tv.setTextColor(context.getColor(R.color.purple_500));
                    utils.saveString(PreferenceUtils.FONT_NAME, "M");
                    Common.trackEvent("Medium Font", "Font Change");
                    App.getInstance().setFontChange(true);
                    recreate();
                }


            }
        });
        font_large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (!fontname.equalsIgnoreCase("L")) {
                    font_large_tv.setTextColor(context.getColor(R.color.purple_500));
                    utils.saveString(PreferenceUtils.FONT_NAME, "L");
                    Common.trackEvent("Large Font", "Font Change");
                    App.getInstance().setFontChange(true);
                    recreate();
                }

            }
        });

        alertDialog.show();

    }


}
