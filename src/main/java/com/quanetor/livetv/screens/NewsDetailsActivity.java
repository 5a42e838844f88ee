/*
 * Shows one article, video or movie review fetched from a news-details web service, and surrounds
 * it with read-aloud, font sizing, bookmarking, sharing, tags, related items, a live blog, a
 * banner, an iframe card and ad and recommendation slots. onCreate reads the base URL and id
 * extras and requests the details. onResponseReceived parses the JSON into detailsResponse, picks
 * a layout by design type, rewrites the HTML and loads it into WebViews, then may start a
 * live-blog request. A live-blog reply with a refresh flag schedules a Runnable on a Handler, and
 * onPause, onResume and the back handlers cancel or re-post it through liveBlogRefreshPending. The
 * share, bookmark and read-aloud handlers read the first result of detailsResponse, so they do
 * nothing until a details response has arrived.
 */
package com.quanetor.livetv.screens;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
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

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Serves as the network callback for both web-service calls, as the view-all listener for the
 * related list, and as the Handler.Callback of handler2, whose handleMessage opens the first
 * iframe-article item.
 */
public class NewsDetailsActivity extends AppCompatActivity implements ResponseListner, NewsListAdapter.ViewAllClickListner, Handler.Callback {
    @BindView(R.id.live_blog_rv)
    public RecyclerView live_blog_rv;
    @BindView(R.id.related_rv)
    public RecyclerView related_rv;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.title_txt)
    public TextView title_txt;
    @BindView(R.id.author_name_txt)
    public TextView author_name_txt;
    @BindView(R.id.author_other_txt)
    public TextView author_other_txt;
    @BindView(R.id.time_txt)
    public TextView time_txt;
    @BindView(R.id.image_caption_txt)
    public TextView image_caption_txt;
    @BindView(R.id.image_source_txt)
    public TextView image_source_txt;
    @BindView(R.id.director_name_txt)
    public TextView director_name_txt;
    @BindView(R.id.genre_txt)
    public TextView genre_txt;
    @BindView(R.id.release_date_txt)
    public TextView release_date_txt;
    @BindView(R.id.movie_name_txt)
    public TextView movie_name_txt;
    @BindView(R.id.rating_txt)
    public TextView rating_txt;
    @BindView(R.id.live_blog_txt)
    public TextView live_blog_txt;
    @BindView(R.id.no_record_txt)
    public TextView no_record_txt;
    @BindView(R.id.relatesttags_txt)
    public TextView relatesttags_txt;
    @BindView(R.id.desc_webview)
    public WebView desc_webview;
    @BindView(R.id.desc_txt)
    public TextView desc_txt;
    @BindView(R.id.movies_review_desc_webview)
    public WebView movies_review_desc_webview;
    @BindView(R.id.tags_layout)
    public TagContainerLayout tags_layout;
    @BindView(R.id.bookmark_iv)
    public ImageView bookmark_iv;
    @BindView(R.id.author_img)
    public ImageView author_img;
    @BindView(R.id.big_img)
    public ImageView big_img;
    @BindView(R.id.live_icon)
    public ImageView live_icon;
    @BindView(R.id.blur_img)
    public View blur_img;
    @BindView(R.id.author_rv)
    public RelativeLayout author_rv;
    @BindView(R.id.actionbar_rl)
    public RelativeLayout actionbar_rl;
    @BindView(R.id.headset_mic_iv)
    public ImageView headset_mic_iv;
    @BindView(R.id.fontsize_iv)
    public ImageView fontsize_iv;
    @BindView(R.id.stop_iv)
    public ImageView stop_iv;
    @BindView(R.id.ratingbar)
    public CustomRatingBar ratingbar;
    /**
     * Parsed details payload. It stays null until the first successful details response and is
     * reset to null when that response has an empty result list. Every reader then calls
     * getResult().get(0), so it depends on that list being non-empty.
     */
    public Data detailsResponse;
    @BindView(R.id.movie_review_ll)
    public LinearLayout movie_review_ll;
    @BindView(R.id.banner_ll)
    public LinearLayout banner_ll;
    @BindView(R.id.social_ll)
    public LinearLayout social_ll;
    /**
     * Holds the video players. onConfigurationChanged switches its height between valueInPixels
     * and the full display height.
     */
    @BindView(R.id.video_cl)
    public ConstraintLayout video_ll;
    @BindView(R.id.vid_player_view)
    public PlayerView playerView;
    @BindView(R.id.iframe_webview)
    public WebView iframe_webview;
    @BindView(R.id.iframe_cardview)
    public CardView iframe_cardview;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    /**
     * Stream player created by playVideo. It is also registered with App, and
     * onConfigurationChanged reaches it through App.getInstance().getPlayer().
     */
    public VODPlayerManager player;
    /**
     * API base URL reported by the latest details response. The live-blog Runnable, the banner
     * routing and the iframe routing read this field, not the base URL extra that onCreate reads
     * into a local variable.
     */
    private String base_url = "";
    private YouTubePlayerView youTubePlayerView;
    /**
     * Filled once the YouTube player reports ready. Both back handlers pause it when it is
     * non-null.
     */
    private YouTubePlayer mYouTubePlayer;
    /**
     * Read and written by OnHeadsetClick, speak and onDone. It is true while the first part of a
     * text of 3000 or more characters is being spoken, so that onDone knows a second part must
     * follow.
     */
    public boolean isLongText=false;

    //Taboola
    public TBLClassicPage classicPage;
    @BindView(R.id.taboola_view)
    public TBLClassicUnit tblClassicUnit;
    @BindView(R.id.adsView)
    public LinearLayout adsView;
    @BindView(R.id.showAds_ll)
    public LinearLayout showAds_ll;
    @BindView(R.id.taboola_adsView)
    public LinearLayout taboola_adsView;

    private PreferenceUtils utils;
    private TextToSpeech textToSpeech;
    /**
     * Portrait height of the video container. onCreate sets it to 425 when the is_tablet dimension
     * resolves to 1 and to 325 otherwise.
     */
    private int valueInPixels;
    /**
     * In-memory copy of the bookmarked ids, loaded from the database in onCreate. OnBookMarkClick
     * updates it on each insert and delete, so the icon state is decided without another query.
     */
    private List<String> bookMarkIds = new ArrayList<>();

    /**
     * Main-thread handler on which the live-blog Runnable is posted and removed.
     */
    private Handler handler;
    /**
     * Its messages are delivered to this activity's handleMessage, because the activity is passed
     * as the callback.
     */
    private Handler handler2;
    /**
     * Re-fetches the live blog. onCreate builds it only after the base URL check has passed.
     */
    private Runnable runnable;
    /**
     * Set to true when a live-blog refresh is scheduled and cleared when the Runnable actually
     * runs. This lets onResume re-post a refresh that onPause removed.
     */
    private boolean liveBlogRefreshPending;
    /**
     * Replaced with a new LiveBlogAdapter on each live-blog response that has entries.
     */
    private LiveBlogAdapter adapter;
    /**
     * Static reference that onCreate points at the most recently created instance.
     */
    public static Activity mActivity;
    public static boolean isPipMode;

    @OnClick(R.id.headset_mic_iv)
    public void OnHeadsetClick(View view) {
        // Keeps the display awake during read-aloud. No code in this class clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        String text = "";
        if (detailsResponse != null) {
            Common.trackEvent("TextToSpeech", "TextToSpeech");
            // Shows the spinner and hides the play icon. The engine's onStart callback later swaps
            // the spinner for the stop icon.
            progressbar.setVisibility(View.VISIBLE);
            headset_mic_iv.setVisibility(View.GONE);
            // A movie review is read as its title, then the short description, then the full
            // description, each converted from HTML to text. Every other type is read as the title
            // followed by the body.
            if (detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail")) {
                text = title_txt.getText().toString() + "." + Common.html2text(detailsResponse.getResult().get(0).getShortDescription() + ".") + Common.html2text(detailsResponse.getResult().get(0).getDescription());
            } else {
                text = title_txt.getText().toString() + "." + Common.html2text(detailsResponse.getResult().get(0).getBody());
            }
            // Speech input is capped near 3000 characters. The first 3000 are kept and extended to
            // the end of the sentence that straddles the cut. Example: for a 3500-character text
            // whose remainder has its first ". " at offset 40, 3000 + 40 + 1 = 3041 characters are
            // spoken. If the remainder has no ". ", exactly 3000 are spoken.
            if (text.length() >= 3000) {
                String remaining = text.substring(3000);

                String lastSentence = "";
                if (remaining.contains(". ")) {
                    // The pattern escapes the dot, so it splits on a literal period followed by a
                    // space.
                    String[] parts = remaining.split("\\. ");
                    lastSentence = parts[0];
                    lastSentence += ".";
                }
                text = text.substring(0, 3000);
                text += lastSentence;
            }
            // Cleared before calling speak. speak then marks this call as the long first part
            // whenever the capped text is still 3000 or more characters, and onDone uses that mark
            // to continue with the rest.
            isLongText = false;
            speak(text);

        }
    }
    @OnClick(R.id.fontsize_iv)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void OnFontSizeClick(View view) {
        // The dialog colours its labels with Context.getColor, which needs API 23; that is why
        // this handler carries the RequiresApi annotation.
        selectFontSizeDialog(this);
    }

    @OnClick(R.id.stop_iv)
    public void OnStopClick(View view) {
        // Stopping an engine that failed to initialise may throw, so the exception is only logged.
        try {
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Puts the play icon back immediately. The engine's onStop callback makes the same change
        // on the UI thread.
        stop_iv.setVisibility(View.GONE);
        headset_mic_iv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.whatsapp_iv)
    public void OnShareOnWahtsAppClick(View view) {
        // Common.shortedLink receives the raw result title and web URL, with the last argument
        // true. OnShareClick instead passes the displayed title, which for movie reviews is the
        // movie title, with false.
        if (detailsResponse != null) {
            Common.trackEvent("WhatsApp Share", "Share");
            Common.shortedLink(this, detailsResponse.getResult().get(0).getTitle(), detailsResponse.getResult().get(0).getWeb_url(), true);
        }
    }

    @OnClick(R.id.share_iv)
    public void OnShareClick(View view) {
        if (detailsResponse != null) {
            Common.trackEvent("All Share", "Share");
            Common.shortedLink(this, title_txt.getText().toString(), detailsResponse.getResult().get(0).getWeb_url(), false);
        }
    }

    @OnClick(R.id.bookmark_iv)
    public void OnBookMarkClick(View view) {
        if (detailsResponse != null) {
            // Sets the shared TabsFragment flag on every toggle, whether the bookmark is added or
            // removed.
            TabsFragment.isBookmarkChange = true;
            // Decides the toggle by membership in bookMarkIds. An unknown id is stored as the JSON
            // of an ItemsItem built from the first result; a known id is deleted from the database
            // and from the list.
            if (!bookMarkIds.contains(detailsResponse.getResult().get(0).getId())) {
                ItemsItem item = new ItemsItem();
                item.setId(detailsResponse.getResult().get(0).getId());
                item.setCategoryName(detailsResponse.getResult().get(0).getCategoryName());
                // A movie review stores its movie title and image path; every other type stores
                // its title and image name.
                item.setTitle(detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail") ? detailsResponse.getResult().get(0).getMovieTitle() : detailsResponse.getResult().get(0).getTitle());
                item.setModifiedDate(detailsResponse.getResult().get(0).getModifiedDate());
                item.setImageDomain(detailsResponse.getResult().get(0).getImageDomain());
                item.setImageName(detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail") ? detailsResponse.getResult().get(0).getImagePath() : detailsResponse.getResult().get(0).getImage());
                item.setContentType(detailsResponse.getResult().get(0).getContentType());
                item.setResize(detailsResponse.getResult().get(0).isResize());
                item.setWebUrl(detailsResponse.getResult().get(0).getWeb_url());
                // The id, the JSON item and the language from Common.getLanguage are stored
                // together.
                App.getInstance().getDbManager().insertBookMark(detailsResponse.getResult().get(0).getId(), new Gson().toJson(item), Common.getLanguage(this));
                bookmark_iv.setImageResource(R.drawable.ic_bookmark_active);
                bookMarkIds.add(detailsResponse.getResult().get(0).getId());
            } else {
                App.getInstance().getDbManager().deleteBookMark(detailsResponse.getResult().get(0).getId());
                bookMarkIds.remove(detailsResponse.getResult().get(0).getId());
                bookmark_iv.setImageResource(R.drawable.ic_bookmark_inactive);
            }
        }
    }

    @OnClick(R.id.back_iv)
    public void OnBackClick(View view) {
        // Stops and shuts down the speech engine before the screen is left.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        // Handler.hasCallbacks exists only from API 29, so older devices skip this removal.
        // onPause removes the callback on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (handler.hasCallbacks(runnable)) {
                handler.removeCallbacks(runnable);
            }
        }
        if (mYouTubePlayer != null) {
            mYouTubePlayer.pause();
        }
        // When the screen was opened with isLunchHome set, back opens the main screen. Otherwise
        // the activity finishes and the cache is cleared.
        if (getIntent().getBooleanExtra("isLunchHome", false)) {
            Common.loadMainScreen(this);
        } else {
            finish();
            Common.deleteCache(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears the cache whenever the system reports low memory.
        Common.deleteCache(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void selectFontSizeDialog(Context context) {
        // Builds a dialog with a transparent background and three size cards. The saved FONT_NAME
        // preference, default "M", selects which label is coloured as the current choice.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.select_fontsize_dialog, null);
        dialog.setView(dialogLayout);
        AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        CardView small_font_card = (CardView) dialogLayout.findViewById(R.id.font_small);
        CardView medium_font_card = (CardView) dialogLayout.findViewById(R.id.font_medium);
        CardView large_font_card = (CardView) dialogLayout.findViewById(R.id.font_large);
        TextView font_small_tv = (TextView) dialogLayout.findViewById(R.id.font_small_tv);
        TextView font_medium_tv = (TextView) dialogLayout.findViewById(R.id.font_medium_tv);
        TextView font_large_tv = (TextView) dialogLayout.findViewById(R.id.font_large_tv);

        // Read once when the dialog is built. All three click listeners compare against this
        // captured value.
        String fontname = new PreferenceUtils(context).getStringFromPreference(PreferenceUtils.FONT_NAME, "M");
        if (fontname.equalsIgnoreCase("S")) font_small_tv.setTextColor(context.getColor(R.color.purple_500));
        else if (fontname.equalsIgnoreCase("M"))
            font_medium_tv.setTextColor(context.getColor(R.color.purple_500));
        else if (fontname.equalsIgnoreCase("L"))
            font_large_tv.setTextColor(context.getColor(R.color.purple_500));

        // Each card first dismisses the dialog. Only when a different size is picked does it save
        // S, M or L, flag the font change on App and recreate the activity. The recreated screen
        // fetches again, and setSettingsOnWebview applies the new default font size. Picking the
        // current size only closes the dialog.
        small_font_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (!fontname.equalsIgnoreCase("S")) {
                    font_small_tv.setTextColor(context.getColor(R.color.purple_500));
                    new PreferenceUtils(context).saveString(PreferenceUtils.FONT_NAME, "S");
                    Common.trackEvent("Small Font", "Font Change");
                    App.getInstance().setFontChange(true);
                    recreate();
                }
            }
        });
        medium_font_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (!fontname.equalsIgnoreCase("M")) {
                    font_medium_tv.setTextColor(context.getColor(R.color.purple_500));
                    new PreferenceUtils(context).saveString(PreferenceUtils.FONT_NAME, "M");
                    Common.trackEvent("Medium Font", "Font Change");
                    App.getInstance().setFontChange(true);
                    recreate();
                }
            }
        });
        large_font_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (!fontname.equalsIgnoreCase("L")) {
                    font_large_tv.setTextColor(context.getColor(R.color.purple_500));
                    new PreferenceUtils(context).saveString(PreferenceUtils.FONT_NAME, "L");
                    Common.trackEvent("Large Font", "Font Change");
                    App.getInstance().setFontChange(true);
                    recreate();
                }
            }
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Unlike OnBackClick, this removes the live-blog callback on every API level, and it uses
        // the same isLunchHome branching.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        handler.removeCallbacks(runnable);
        if (mYouTubePlayer != null) {
            mYouTubePlayer.pause();
        }
        if (getIntent().getBooleanExtra("isLunchHome", false)) {
            Common.loadMainScreen(this);
        } else {
            super.onBackPressed();
            Common.deleteCache(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applies the app's display mode before super.onCreate and before the layout is inflated.
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        // The screen is locked to portrait. onConfigurationChanged still has a landscape branch
        // for the video container.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // ButterKnife binds the annotated view fields and click handlers here; every view field is
        // null before this call.
        ButterKnife.bind(this);
        mActivity = this;

        // When the device is offline at start, the font-size button is hidden. A successful
        // response shows it again.
        if (!NetworkUtils.isNetworkConnectionAvailable(this)) {
            fontsize_iv.setVisibility(View.GONE);
        }

        bookMarkIds = App.getInstance().getDbManager().fetchAllBookMarkIDs();
        utils = new PreferenceUtils(this);

        // This local base_url hides the field of the same name. The field is filled later from the
        // API base URL of the response.
        String base_url = getIntent().getStringExtra("baseurl");
        String id = getIntent().getStringExtra("id");

        handler = new Handler();
        // Passes this activity as the callback, so messages sent to handler2 reach handleMessage.
        handler2 = new Handler(this);

        // With no base URL, nothing is requested and the screen stays empty. In that case runnable
        // and the speech engine are never created and valueInPixels stays 0.
        if (base_url == null || base_url.isEmpty()) {
            Log.e("NewsDetailsActivity", "Invalid base URL received: " + base_url);
            return;
        }

        getNewsDetails(base_url, id);
        initTextToSpeech();

        runnable = new Runnable() {
            @Override
            public void run() {
                // Does nothing unless the activity is resumed. liveBlogRefreshPending then stays
                // true, so onResume posts the refresh again.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                liveBlogRefreshPending = false;
                // Fetches with the live-blog id of the loaded article and the base URL field from
                // the last details response. The timed refresh passes false to callWebServices,
                // while the first load passes true.
                getLiveBlog(NewsDetailsActivity.this.base_url,
                        detailsResponse.getResult().get(0).getLive_blog(),
                        false);
            }
        };

        // The is_tablet dimension serves as a flag here: a value of 1 selects 425, any other value
        // selects 325.
        valueInPixels = (int) getResources().getDimension(R.dimen.is_tablet);
        if (valueInPixels == 1)
            valueInPixels = 425;
        else valueInPixels = 325;
    }

    private void getNewsDetails(String base_url, String id) {
        // Sends base_url and Id to the details service. The reply arrives in onResponseReceived
        // because this activity is passed as the listener.
        HashMap<String, Object> request = new HashMap<>();
        request.put("base_url", base_url);
        request.put("Id", id);
        NetworkRequest networkRequest = new NetworkRequest(this, this);
        networkRequest.callWebServices(ServiceMethods.WS_NEWS_DETAILS, request, true);
    }

    private void getLiveBlog(String base_url, String id, boolean isLoadind) {
        // Uses the same request keys as getNewsDetails. The boolean flag is passed straight
        // through to callWebServices.
        HashMap<String, Object> request = new HashMap<>();
        request.put("base_url", base_url);
        request.put("Id", id);
        NetworkRequest networkRequest = new NetworkRequest(this, this);
        networkRequest.callWebServices(ServiceMethods.WS_LIVEBLOG, request, isLoadind);
    }

    @Override
    public void onViewClickListner(String base_url, String movietitle, String mId) {
        // Stores the title and id in static fields of Common, then opens the main screen. Ids that
        // are not deep-link ids, from banners, iframe links and handleMessage, are routed this
        // way.
        Common.mTitle = movietitle;
        Common.mId = mId;
        Common.loadMainScreen(this);
    }

    private void initTextToSpeech() {
        // Creates the engine asynchronously with an explicit engine package name. Language,
        // listener, rate and pitch are applied only once onInit reports success.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Language 0 selects the en-IN locale; any other value selects the "hin" tag.
                    int result = Common.getCurrentLanguage(NewsDetailsActivity.this) == 0 ? textToSpeech.setLanguage(Locale.forLanguageTag("en-in")) : textToSpeech.setLanguage(Locale.forLanguageTag("hin"));


                    // A missing or unsupported language shows only a toast and installs no
                    // progress listener. In that case the icons are not swapped back by engine
                    // callbacks.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Common.showToast(NewsDetailsActivity.this, "This language is not supported!");
                    } else {
                        // Engine callbacks arrive off the main thread, so each view change is
                        // wrapped in runOnUiThread.
                        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        stop_iv.setVisibility(View.VISIBLE);
                                        progressbar.setVisibility(View.GONE);
                                    }
                                });
                            }

                            @Override
                            public void onDone(String utteranceId) {
                                // Continues a long read. When isLongText is set, the full text is
                                // rebuilt. If it is over 3000 characters, everything after the
                                // first ". " past index 3000 becomes a second utterance. Example:
                                // rebuilt text of 3500 characters, whose 500-character tail has ".
                                // " at offset 40, speaks the 458 characters after that boundary.
                                // When isLongText is false, text stays empty and the icons are
                                // restored.
                                String text = "";
                                if (isLongText) {
                                    if (detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail")) {
                                        text = title_txt.getText().toString() + Common.html2text(detailsResponse.getResult().get(0).getShortDescription()) + Common.html2text(detailsResponse.getResult().get(0).getDescription());
                                    } else {
                                        text = title_txt.getText().toString() + Common.html2text(detailsResponse.getResult().get(0).getBody());
                                    }
                                }
                                if (text.length() > 3000) {
                                    text = text.substring(3000);
                                    String lastSentence = "";
                                    if (text.contains(". ")) {
                                        String[] parts = text.split("\\. ", 2);
                                        // A limit of 2 keeps everything after the first boundary
                                        // in parts[1], even when that boundary is at the very end.
                                        lastSentence = parts[1];
                                    }
                                    // speak sees isLongText still true and clears it, so the next
                                    // onDone ends the read. With no ". " in the tail, an empty
                                    // string is spoken.
                                    speak(lastSentence);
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

                            @Override
                            public void onStop(String utteranceId, boolean interrupted) {
                                super.onStop(utteranceId, interrupted);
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

                        // The slower rate and raised pitch apply only to language 0.
                        if (Common.getCurrentLanguage(NewsDetailsActivity.this) == 0) {
                            textToSpeech.setSpeechRate(0.8f);
                            textToSpeech.setPitch(1.05f);
                        }
                    }
                }
            }
        }, "com.google.android.tts");
    }

    @Override
    public void onPause() {
        // Removes a scheduled live-blog refresh but leaves liveBlogRefreshPending set, so onResume
        // re-posts it at once.
        handler.removeCallbacks(runnable);
        if (textToSpeech != null) {
            try {
                // Speech that is stopped here is not resumed later. The icons are reset directly
                // because the stop happens on this thread.
                if (textToSpeech.isSpeaking()) {
                    stop_iv.setVisibility(View.GONE);
                    headset_mic_iv.setVisibility(View.VISIBLE);
                    textToSpeech.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clears the cache each time the screen is paused.
        Common.deleteCache(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes a refresh only if one was scheduled and has not yet run.
        if (liveBlogRefreshPending) {
            // Removing the callback first keeps a refresh from sitting in the queue twice.
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending refreshes and releases the speech engine when the activity is destroyed.
        handler.removeCallbacks(runnable);
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Calls super only on API 26 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only articles with a non-empty m3u8 path react. That path is the stream that playVideo
        // plays.
        if (detailsResponse != null && !detailsResponse.getResult().get(0).getM3u8Path().equalsIgnoreCase("")) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The player and the player manager held by App are each told about the
                // orientation when they exist.
                if (App.getInstance().getPlayer() != null)
                    App.getInstance().getPlayer().isInLandscape(true, true);
                if (App.getInstance().getPlayerManager() != null)
                    App.getInstance().getPlayerManager().isInLandscape(true, true);
                // In picture-in-picture mode the container keeps its portrait height. Otherwise it
                // fills the display height and the action bar and social row are hidden until
                // portrait restores them.
                if (isInPictureInPictureMode()) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) video_ll.getLayoutParams();
                    params.height = valueInPixels;
                    video_ll.setLayoutParams(params);
                } else {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) video_ll.getLayoutParams();
                    params.height = Util.getDisplayMetrics(this).heightPixels;
                    video_ll.setLayoutParams(params);
                    video_ll.setMinimumHeight(Util.getDisplayMetrics(this).heightPixels);
                    actionbar_rl.setVisibility(View.GONE);
                    social_ll.setVisibility(View.GONE);
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) video_ll.getLayoutParams();
                params.height = valueInPixels;
                video_ll.setLayoutParams(params);
                if (App.getInstance().getPlayer() != null)
                    App.getInstance().getPlayer().isInLandscape(false, false);
                if (App.getInstance().getPlayerManager() != null)
                    App.getInstance().getPlayerManager().isInLandscape(false, false);
                actionbar_rl.setVisibility(View.VISIBLE);
                social_ll.setVisibility(View.VISIBLE);
            }
        }
    }


    private void speak(String message) {
        // Speaks message after flushing anything queued, using a bundle that carries the utterance
        // id "FINISH STORY". isLongText becomes true only for a message of 3000 or more characters
        // spoken while it was false, which is the first part of a long read. Every other call
        // clears it.
        HashMap<String, String> myHashAlarm = new HashMap<>();
        myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                "FINISH STORY");
        Bundle bundle = new Bundle();
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "FINISH STORY");
        if (message.length() >= 3000 && !isLongText) {
            isLongText = true;
        } else {
            isLongText = false;
        }
        // The progress listener does not compare utterance ids, so the id argument here only
        // labels the utterance.
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, bundle, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
    }

    public void reloadData(Intent data) {
        // Fetches details again using the baseurl and id extras of the given intent. The reply
        // goes through onResponseReceived like the first load.
        getNewsDetails(data.getStringExtra("baseurl"), data.getStringExtra("id"));
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Opens the first iframe-article item. Native items are routed by their id, and any other
        // view type opens its web URL in the webview screen. Always returns false.
        if (detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getViewType().equalsIgnoreCase("native")) {
            String[] idwithfapi = detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getId().split("/");
            //for direct id
            if (idwithfapi.length == 1 && !idwithfapi[idwithfapi.length - 1].equalsIgnoreCase("") || Common.isNumeric(idwithfapi[idwithfapi.length - 1])) {
                Common.lunchDeeplinkScreen(this, detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getId(), base_url, idwithfapi[idwithfapi.length - 1]);
            }//for fapi url and webview
            else {
                onViewClickListner(base_url, "", detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getId());
            }
        } else {
            Common.lunchWebviewActivity(this, detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getWebUrl(), "");
        }
        return false;
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // Any successful response, details or live blog, shows the read-aloud, font and social
        // controls again and hides the no-record text.
        if (!responseDO.isError()) {
            headset_mic_iv.setVisibility(View.VISIBLE);
            fontsize_iv.setVisibility(View.VISIBLE);
            social_ll.setVisibility(View.VISIBLE);
            no_record_txt.setVisibility(View.GONE);
            if (responseDO.getServiceMethods() == ServiceMethods.WS_NEWS_DETAILS) {
                // The base URL the server reports replaces the field, and later routing and
                // live-blog refreshes use it.
                detailsResponse = new Gson().fromJson(responseDO.getResponse(), Data.class);
                base_url = responseDO.getApi_base_url();
                // An empty result list leaves the screen unfilled and resets detailsResponse, so
                // the null-guarded buttons stay inert.
                if (detailsResponse.getResult().size() == 0) {
                    detailsResponse = null;
                    return;
                }
                // The sticky slot loads a plain banner, which loadAds shows without an
                // "Advertisement" label.
                if (detailsResponse.getAds() != null && detailsResponse.getAds().isAndroidAdSlotStickyDisplayStatus()) {
                    loadAds(adsView, detailsResponse.getAds().getAndroidAdSlotSticky(), AdSize.BANNER);
                }
                if (bookMarkIds.contains(detailsResponse.getResult().get(0).getId())) {
                    bookmark_iv.setImageResource(R.drawable.ic_bookmark_active);
                } else {
                    bookmark_iv.setImageResource(R.drawable.ic_bookmark_inactive);
                }
                title_tv.setText(detailsResponse.getResult().get(0).getCategoryName());

                // Each "WIDTH_" placeholder in the body becomes the screen width followed by an
                // underscore; for example, on a 1080-pixel screen it becomes "1080_".
                detailsResponse.getResult().get(0).setBody(detailsResponse.getResult().get(0).getBody().replace("WIDTH_", String.valueOf(Common.getScreenWidth(this)) + "_"));

                // Embed height is 250 on phones and 450 when the is_tablet dimension is 1.
                int height = 250;
                if ((int) getResources().getDimension(R.dimen.is_tablet) == 1) {
                    height = 450;
                }
                // In bodies with a YouTube embed, every "<iframe" gets "width=100%, height=250"
                // inserted, or 450 on tablets.
                if (detailsResponse.getResult().get(0).getBody().contains("class=\"youtube embed\"")) {
                    detailsResponse.getResult().get(0).setBody(detailsResponse.getResult().get(0).getBody().replace("<iframe", "<iframe width=100%, height=" + height));
                }
                // Percentage heights become a fixed 250 on every device. Percentage widths become
                // the value from Common.getScreenWidthDetailsWebview.
                if (detailsResponse.getResult().get(0).getBody().contains("height=\"100%\"")) {
                    detailsResponse.getResult().get(0).setBody(detailsResponse.getResult().get(0).getBody().replace("height=\"100%\"", "height=\"" + "250" + "\""));
                }
                if (detailsResponse.getResult().get(0).getBody().contains("width=\"100%\"")) {
                    detailsResponse.getResult().get(0).setBody(detailsResponse.getResult().get(0).getBody().replace("width=\"100%\"", "width=\"" + (String.valueOf(Common.getScreenWidthDetailsWebview(this)) + "\"")));
                }
                // The default image URL is the domain followed by the image. Resizable images
                // insert "-_", the size and "/" between them, so domain D and image a.jpg at size
                // 225 give D-_225/a.jpg.
                String imageurls = detailsResponse.getResult().get(0).getImageDomain() + detailsResponse.getResult().get(0).getImage();
                if (detailsResponse.getResult().get(0).isResize()) {
                    int size = 225;
                    if ((int) getResources().getDimension(R.dimen.is_tablet) == 1) {
                        size = 425;
                    }
                    imageurls = detailsResponse.getResult().get(0).getImageDomain() + "-_" + size + "/" + detailsResponse.getResult().get(0).getImage();
                }

                // Three layouts are chosen by design type: video_detail, movie_review_detail, and
                // every other value, which is treated as an article.
                if (detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("video_detail")) {
                    App.getInstance().getmFirebaseAnalytics().setCurrentScreen(NewsDetailsActivity.this, "Video Details Screen", "VideoDetailsActivity");
                    big_img.setVisibility(View.GONE);
                    blur_img.setVisibility(View.GONE);
                    video_ll.setVisibility(View.VISIBLE);
                    headset_mic_iv.setVisibility(View.GONE);
                    // With JWPLAYER at "1" (the default), the m3u8 stream is preferred and a
                    // YouTube key is the fallback. Otherwise, with YOUTUBE at "1", the key is
                    // preferred and the stream is the fallback. Otherwise the stream comes first,
                    // then the key, and then only the image. In the first two cases nothing is
                    // shown when both are empty.
                    if (utils.getStringFromPreference(PreferenceUtils.JWPLAYER, "1").equalsIgnoreCase("1")) {
                        if (detailsResponse.getResult().get(0).getM3u8Path().equalsIgnoreCase("")) {
                            if (!detailsResponse.getResult().get(0).getYoutubeVideoKey().equalsIgnoreCase("")) {
                                setupCustomUI(detailsResponse.getResult().get(0).getYoutubeVideoKey());
                            }
                        } else {
                            playVideo(detailsResponse.getResult().get(0).getM3u8Path(), imageurls);
                        }
                    } else {
                        if (utils.getStringFromPreference(PreferenceUtils.YOUTUBE, "1").equalsIgnoreCase("1")) {
                            if (!detailsResponse.getResult().get(0).getYoutubeVideoKey().equalsIgnoreCase("")) {
                                setupCustomUI(detailsResponse.getResult().get(0).getYoutubeVideoKey());
                            } else {
                                if (!detailsResponse.getResult().get(0).getM3u8Path().equalsIgnoreCase("")) {
                                    playVideo(detailsResponse.getResult().get(0).getM3u8Path(), imageurls);
                                }
                            }
                        } else {
                            if (detailsResponse.getResult().get(0).getM3u8Path().equalsIgnoreCase("")) {
                                if (!detailsResponse.getResult().get(0).getYoutubeVideoKey().equalsIgnoreCase("")) {
                                    setupCustomUI(detailsResponse.getResult().get(0).getYoutubeVideoKey());
                                } else {
                                    big_img.setVisibility(View.VISIBLE);
                                    blur_img.setVisibility(View.VISIBLE);
                                    Common.LoadImage(imageurls, big_img, blur_img);
                                }
                            } else {
                                playVideo(detailsResponse.getResult().get(0).getM3u8Path(), imageurls);
                            }
                        }
                    }
                    // The body is loaded before the emptiness check, and the WebView is hidden
                    // when the body is empty.
                    setSettingsOnWebview(desc_webview, "", detailsResponse.getResult().get(0).getBody());
                    if (detailsResponse.getResult().get(0).getBody().equalsIgnoreCase("")) {
                        desc_webview.setVisibility(View.GONE);
                    }
                } else if (detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail")) {
                    // A movie review builds its image URL from the image path with the same resize
                    // rule, and fills the review fields below.
                    bookmark_iv.setVisibility(View.VISIBLE);
                    blur_img.setVisibility(View.VISIBLE);
                    App.getInstance().getmFirebaseAnalytics().setCurrentScreen(NewsDetailsActivity.this, "Movie Review Details Screen", "MovieReviewDetailsActivity");
                    String imageurl = detailsResponse.getResult().get(0).getImageDomain() + detailsResponse.getResult().get(0).getImagePath();
                    if (detailsResponse.getResult().get(0).isResize()) {
                        int size = 225;
                        if ((int) getResources().getDimension(R.dimen.is_tablet) == 1) {
                            size = 425;
                        }
                        imageurl = detailsResponse.getResult().get(0).getImageDomain() + "-_" + size + "/" + detailsResponse.getResult().get(0).getImagePath();
                    }

                    // The same WIDTH_ placeholder rewrite is applied to both review HTML fields.
                    detailsResponse.getResult().get(0).setShortDescription(detailsResponse.getResult().get(0).getShortDescription().replace("WIDTH_", String.valueOf(Common.getScreenWidth(this)) + "_"));
                    detailsResponse.getResult().get(0).setDescription(detailsResponse.getResult().get(0).getDescription().replace("WIDTH_", String.valueOf(Common.getScreenWidth(this)) + "_"));

                    Common.LoadImage(imageurl, big_img, blur_img);
                    if (detailsResponse.getResult().get(0).getDescription().contains("class=\"youtube embed\""))
                        detailsResponse.getResult().get(0).setDescription(detailsResponse.getResult().get(0).getDescription().replace("<iframe", "<iframe width=100%, height=" + height));
                    setSettingsOnWebview(desc_webview, "", detailsResponse.getResult().get(0).getDescription());
                    // Night mode forces dark rendering on both review WebViews when the WebView
                    // supports FORCE_DARK.
                    if (App.getInstance().isNightModeEnabled())
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                            WebSettingsCompat.setForceDark(desc_webview.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                            WebSettingsCompat.setForceDark(movies_review_desc_webview.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                        }
                    movie_review_ll.setVisibility(View.VISIBLE);
                    movies_review_desc_webview.getSettings().setJavaScriptEnabled(true);
                    if (detailsResponse.getResult().get(0).getShortDescription().contains("class=\"youtube embed\""))
                        detailsResponse.getResult().get(0).setShortDescription(detailsResponse.getResult().get(0).getShortDescription().replace("<iframe", "<iframe width=100%, height=" + height));
                    setSettingsOnWebview(movies_review_desc_webview, "", detailsResponse.getResult().get(0).getShortDescription());
                    // The short-description WebView is loaded first and hidden afterwards when its
                    // text is empty.
                    if (TextUtils.isEmpty(detailsResponse.getResult().get(0).getShortDescription())) {
                        movies_review_desc_webview.setVisibility(View.GONE);
                    }
                    // Each metadata row is shown only when its value is present; a rating of
                    // exactly 0.0 hides both the rating text and the bar.
                    if (!TextUtils.isEmpty(detailsResponse.getResult().get(0).getMovieName())) {
                        movie_name_txt.setVisibility(View.VISIBLE);
                    } else {
                        movie_name_txt.setVisibility(View.GONE);
                    }
                    if (detailsResponse.getResult().get(0).getStarRating() != 0.0) {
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
                    // Each label is set even when hidden, using bold HTML prefixes; the rating
                    // reads as "x/5".
                    movie_name_txt.setText(Html.fromHtml("<strong>Movie Name: </strong>" + detailsResponse.getResult().get(0).getMovieName()));
                    rating_txt.setText(Html.fromHtml("<strong>Critics Rating: </strong>" + detailsResponse.getResult().get(0).getStarRating() + "/5"));
                    ratingbar.setRating((float) detailsResponse.getResult().get(0).getStarRating());
                    ratingbar.setEnabled(false);
                    release_date_txt.setText(Html.fromHtml("<strong>Release Date: </strong>" + detailsResponse.getResult().get(0).getReleasedOn()));
                    // The director and the music director are joined with "|".
                    director_name_txt.setText(Html.fromHtml("<strong>Director: </strong>" + detailsResponse.getResult().get(0).getDirector() + "|" + detailsResponse.getResult().get(0).getMusicDirector()));
                    genre_txt.setText(Html.fromHtml("<strong>Genre: </strong>" + detailsResponse.getResult().get(0).getGenre()));
                    // The caption is shown only when it is non-empty and is rendered from HTML.
                    if (!detailsResponse.getResult().get(0).getImageCaption().equalsIgnoreCase("")) {
                        image_caption_txt.setVisibility(View.VISIBLE);
                        image_caption_txt.setText(HtmlCompat.fromHtml(detailsResponse.getResult().get(0).getImageCaption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }
                    // The source is appended to whatever the caption view already holds. With a
                    // caption the text reads "caption ( Source: X )"; without one it starts from
                    // the view's existing text.
                    if (!detailsResponse.getResult().get(0).getImageSource().equalsIgnoreCase("")) {
                        image_caption_txt.setVisibility(View.VISIBLE);
                        image_caption_txt.setText(image_caption_txt.getText().toString() + " ( Source: " + HtmlCompat.fromHtml(detailsResponse.getResult().get(0).getImageSource(), HtmlCompat.FROM_HTML_MODE_LEGACY) + " )");
                    }
                } else {
                    // Articles show the big image, the blurred background and the bookmark button,
                    // and load the body into desc_webview.
                    App.getInstance().getmFirebaseAnalytics().setCurrentScreen(NewsDetailsActivity.this, "Article Details Screen", "ArticleDetailsActivity");
                    big_img.setVisibility(View.VISIBLE);
                    blur_img.setVisibility(View.VISIBLE);
                    bookmark_iv.setVisibility(View.VISIBLE);
                    Common.LoadImage(imageurls, big_img, blur_img);
                    setSettingsOnWebview(desc_webview, "", detailsResponse.getResult().get(0).getBody());
                    if (App.getInstance().isNightModeEnabled())
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                            WebSettingsCompat.setForceDark(desc_webview.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                        }
                    if (!detailsResponse.getResult().get(0).getImageCaption().equalsIgnoreCase("")) {
                        image_caption_txt.setVisibility(View.VISIBLE);
                        image_caption_txt.setText(HtmlCompat.fromHtml(detailsResponse.getResult().get(0).getImageCaption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }
                    if (!detailsResponse.getResult().get(0).getImageSource().equalsIgnoreCase("")) {
                        image_caption_txt.setVisibility(View.VISIBLE);
                        image_caption_txt.setText(image_caption_txt.getText().toString() + " ( Source: " + HtmlCompat.fromHtml(detailsResponse.getResult().get(0).getImageSource(), HtmlCompat.FROM_HTML_MODE_LEGACY) + " )");
                    }
                }

                if (detailsResponse.getResult().get(0).getAuthor().size() > 0) {
                    author_rv.setVisibility(View.VISIBLE);
                    // With exactly two authors, both are shown by type and name and the avatar is
                    // hidden. Any other non-zero count shows only the first author.
                    if (detailsResponse.getResult().get(0).getAuthor().size() == 2) {
                        author_img.setVisibility(View.GONE);
                        author_other_txt.setVisibility(View.VISIBLE);
                        String name = "<strong>" + detailsResponse.getResult().get(0).getAuthor().get(0).getType_by() + " " + detailsResponse.getResult().get(0).getAuthor().get(0).getName() + "</strong>";
                        String author_other = "<strong>" + detailsResponse.getResult().get(0).getAuthor().get(1).getType_by() + " " + detailsResponse.getResult().get(0).getAuthor().get(1).getName() + "</strong>";
                        author_name_txt.setText(HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY));
                        author_other_txt.setText(HtmlCompat.fromHtml(author_other, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    } else {
                        author_other_txt.setVisibility(View.GONE);
                        // A first author name containing a comma hides the avatar, but the image
                        // is still loaded into the hidden view.
                        if (detailsResponse.getResult().get(0).getAuthor().get(0).getName().contains(","))
                            author_img.setVisibility(View.GONE);
                        String name = "<strong>" + detailsResponse.getResult().get(0).getAuthor().get(0).getType_by() + " " + detailsResponse.getResult().get(0).getAuthor().get(0).getName() + "</strong>";
                        author_name_txt.setText(HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY));
                        Common.LoadImage(detailsResponse.getResult().get(0).getAuthor().get(0).getImage(), author_img, null);
                    }
                }
                // The live icon depends on LiveBlogId, while the live-blog request depends on the
                // separate live_blog string.
                if (detailsResponse.getResult().get(0).getLiveBlogId() > 0) {
                    live_icon.setVisibility(View.VISIBLE);
                } else {
                    live_icon.setVisibility(View.GONE);
                }
                // Requested only when live_blog is non-empty and is not the literal text "null".
                if (!TextUtils.isEmpty(detailsResponse.getResult().get(0).getLive_blog()) && !detailsResponse.getResult().get(0).getLive_blog().equalsIgnoreCase("null")) {
                    getLiveBlog(responseDO.getApi_base_url(), detailsResponse.getResult().get(0).getLive_blog(), true);
                }
                title_txt.setText(Html.fromHtml(detailsResponse.getResult().get(0).getDesignType().equalsIgnoreCase("movie_review_detail") ? detailsResponse.getResult().get(0).getMovieTitle() : detailsResponse.getResult().get(0).getTitle()));
                try {
                    // The modified date is in seconds and is multiplied by 1000 into milliseconds
                    // before formatting. Any parse failure blanks the time text.
                    if (!detailsResponse.getResult().get(0).getModifiedDate().equalsIgnoreCase("")) {
                        time_txt.setText(Common.timestampToDate(Long.parseLong(detailsResponse.getResult().get(0).getModifiedDate()) * 1000, "MMMM dd, yyyy HH:mm 'IST'"));
                    }
                } catch (Exception e) {
                    time_txt.setText("");
                }
                relatesttags_txt.setVisibility(View.GONE);
                if (detailsResponse.getResult().get(0).getNtags().size() > 0) {
                    relatesttags_txt.setVisibility(View.VISIBLE);
                    tags_layout.removeAllTags();
                    // Tags with empty names are removed from the model list itself before display,
                    // so the positions in onTagClick index that same filtered list.
                    detailsResponse.getResult().get(0).getNtags().removeIf(tags -> tags.getName().equalsIgnoreCase(""));
                    tags_layout.setTags(detailsResponse.getResult().get(0).getNtags());
                    tags_layout.setOnTagClickListener(new TagView.OnTagClickListener() {
                        @Override
                        public void onTagClick(int position, String text) {
                            Common.trackEvent(detailsResponse.getResult().get(0).getNtags().get(position).getName(), "Tags");
                            Common.lunchSearchActivity(NewsDetailsActivity.this, responseDO.getApi_base_url(), detailsResponse.getResult().get(0).getNtags().get(position).getName(), detailsResponse.getResult().get(0).getNtags().get(position).getId(), true);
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

                // Recommendations are fetched for each details response.
                loadTaboola();

                // Related items with empty titles are dropped and written back. The list is then
                // wrapped as a single ResultItem, tagged with the base URL, for NewsListAdapter.
                if (detailsResponse.getResult().get(0).getRelated().getItems().size() > 0) {
                    ArrayList<ItemsItem> itemsItems = new ArrayList<>();
                    for (int j = 0; j < detailsResponse.getResult().get(0).getRelated().getItems().size(); j++) {
                        if (!detailsResponse.getResult().get(0).getRelated().getItems().get(j).getTitle().equalsIgnoreCase("")) {
                            itemsItems.add(detailsResponse.getResult().get(0).getRelated().getItems().get(j));
                        }
                    }
                    detailsResponse.getResult().get(0).getRelated().setItems(itemsItems);
                    related_rv.setLayoutManager(new LinearLayoutManager(this));
                    ArrayList<com.quanetor.livetv.bean.home.ResultItem> resultItems = new ArrayList<com.quanetor.livetv.bean.home.ResultItem>();
                    resultItems.add(detailsResponse.getResult().get(0).getRelated());
                    resultItems.get(0).setApi_base_url(responseDO.getApi_base_url());
                    NewsListAdapter adapter = new NewsListAdapter(this, resultItems, this, null);
                    adapter.setBaseUrl(responseDO.getApi_base_url());
                    related_rv.setAdapter(adapter);
                }

                // The banner needs to exist, be enabled and have items, and only its first item is
                // used. Each details response adds another ImageView to banner_ll without clearing
                // it.
                if (detailsResponse.getResult().get(0).getArticleBanner() != null && detailsResponse.getResult().get(0).getArticleBanner().isDisplayStatus() && detailsResponse.getResult().get(0).getArticleBanner().getItems().size() > 0) {
                    banner_ll.setVisibility(View.VISIBLE);
                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) Common.ConvertdptpPx(this, detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getHeight())));
                    Common.LoadImage(detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getImageName(), imageView, null);
                    banner_ll.addView(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Web banners open their URL and ignore an empty one. Other banners
                            // route their id by the same deep-link rule as handleMessage and
                            // ignore an empty id.
                            if (detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getViewType().equalsIgnoreCase("web")) {
                                if (detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getWebUrl().equalsIgnoreCase("")) {
                                    return;
                                }
                                Common.lunchWebviewActivity(NewsDetailsActivity.this, detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getWebUrl(), "");
                            } else {
                                if (detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getId().equalsIgnoreCase("")) {
                                    return;
                                }
                                String[] idwithfapi = detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getId().split("/");
                                //for direct id
                                if (idwithfapi.length == 1 && !idwithfapi[idwithfapi.length - 1].equalsIgnoreCase("") || Common.isNumeric(idwithfapi[idwithfapi.length - 1])) {
                                    Common.lunchDeeplinkScreen(NewsDetailsActivity.this, detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getId(), base_url, idwithfapi[idwithfapi.length - 1]);

                                }//for fapi url and webview
                                else {
                                    onViewClickListner(base_url, detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getTitle(), detailsResponse.getResult().get(0).getArticleBanner().getItems().get(0).getId());
                                }
                            }
                        }
                    });
                }

                // The iframe card is built only when the iframe article exists, is enabled and has
                // items, and it uses the first item's URL, view type, scroll mode, id and height.
                if (detailsResponse.getResult().get(0).getIframeArticle() != null && detailsResponse.getResult().get(0).getIframeArticle().isDisplayStatus() && detailsResponse.getResult().get(0).getIframeArticle().getItems().size() > 0) {
                    iframe_cardview.setVisibility(View.VISIBLE);
                    setSettingsOnIframeWebview(iframe_cardview, detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getIframeUrl(),
                            detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getViewType(),
                            detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getIsScroll(),
                            detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getId(),
                            detailsResponse.getResult().get(0).getIframeArticle().getItems().get(0).getHeight());
                }


            } else if (responseDO.getServiceMethods() == ServiceMethods.WS_LIVEBLOG) {
                // A live-blog reply with entries replaces the list adapter and shows the section
                // title.
                LiveBlogResponse liveBlogResponse = new Gson().fromJson(responseDO.getResponse(), LiveBlogResponse.class);
                if (liveBlogResponse.getResult() != null) {
                    if (liveBlogResponse.getResult().size() > 0) {
                        live_blog_rv.setVisibility(View.VISIBLE);
                        live_blog_txt.setVisibility(View.VISIBLE);
                        live_blog_txt.setText(liveBlogResponse.getTitle());
                        live_blog_rv.setHasFixedSize(true);
                        live_blog_rv.setLayoutManager(new LinearLayoutManager(this));
                        adapter = new LiveBlogAdapter(this, liveBlogResponse.getResult());
                        live_blog_rv.setAdapter(adapter);
                        // A refresh flag schedules the next fetch after getRefreshTime seconds,
                        // converted to milliseconds; for example, 30 gives 30000 ms.
                        if (liveBlogResponse.isRefreshStatus()) {

                            liveBlogRefreshPending = true;
                            handler.postDelayed(runnable, (liveBlogResponse.getRefreshTime() * 1000));

                        }
                    }
                } else {
                    // A reply whose result is null is retried after 5 seconds.
                    liveBlogRefreshPending = true;
                    handler.postDelayed(runnable, (5000));
                }
            }
        } else {
            // Only details errors with a code of 500 or less show the no-record state. Higher
            // codes and live-blog errors change nothing.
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

    private void playVideo(String url, String thumb) {
        // Plays one stream entry built from the URL and thumbnail. The player is registered with
        // App, so orientation changes can reach it.
        ArrayList<com.evvolin.model.VODModel> vodModels = new ArrayList<>();
        vodModels.clear();
        vodModels.add(new VODModel("", url, thumb, ""));
        player = new VODPlayerManager(this, getString(R.string.channelName), playerView, vodModels);
        App.getInstance().setPlayer(player);
    }

    private void setupCustomUI(String videoId) {
        // Does nothing if the layout has no YouTube player view.
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        if (youTubePlayerView == null) return;

        // Registers the view as a lifecycle observer so that the player follows this activity's
        // lifecycle.
        getLifecycle().addObserver(youTubePlayerView);

        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                mYouTubePlayer = youTubePlayer;
                // loadOrCueVideo starts playback from 0 seconds when the lifecycle is resumed, and
                // only cues the video otherwise.
                YouTubePlayerUtils.loadOrCueVideo(mYouTubePlayer, getLifecycle(), videoId, 0f);
            }
        };

        youTubePlayerView.initialize(listener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Configures a WebView for article HTML and loads the data after Common.getWebviewDataWithFont
     * wraps it. It reads detailsResponse, so it must only run after a details response has been
     * parsed.
     */
    private void setSettingsOnWebview(WebView webView, final String href, final String data) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every article WebView reports this fixed user-agent string.
        String newUA = "Mozilla/5.0 (iPhone; CPU iPhone OS 8_3 like Mac OS X) AppleWebKit/600.14 (KHTML, like Gecko) Chrome/12F70";
        webSettings.setUserAgentString(newUA);
        webSettings.getBuiltInZoomControls();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Caching is disabled and the existing cache and history are cleared, so each load fetches
        // fresh resources.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webView.clearHistory();
        webView.clearCache(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setFixedFontFamily("icomoon");
        }

        // In night mode, algorithmic darkening is allowed on API 29 and newer, and pages are
        // darkened only through their own dark theme when that strategy is supported.
        if (App.getInstance().isNightModeEnabled()) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true);
                }
                // FORCE_DARK_STRATEGY
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(webSettings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                }
            }
        }
        // Returning true stops the WebView from navigating itself. The current URL is reloaded
        // when it equals href, which callers here pass as empty; any other link goes to
        // Common.LoadDeepLink.
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Common.showLog("view.getUrl()=====" + view.getUrl());
                if (view.getUrl().equalsIgnoreCase(href)) {
                    view.loadUrl(view.getUrl());
                } else {
                    Common.LoadDeepLink(NewsDetailsActivity.this, request.getUrl().toString());
                }
                return true;
            }
        });

        // Default font size is 20 for L, 18 for M and 16 for S. Any other saved value keeps the
        // WebView default.
        String fontname = utils.getStringFromPreference(PreferenceUtils.FONT_NAME, "M");
        if ("L".equalsIgnoreCase(fontname)) {
            webSettings.setDefaultFontSize(20);
        } else if ("M".equalsIgnoreCase(fontname)) {
            webSettings.setDefaultFontSize(18);
        } else if ("S".equalsIgnoreCase(fontname)) {
            webSettings.setDefaultFontSize(16);
        }

        // Pages may open windows automatically. A new window gets a throwaway WebView whose
        // navigations are all passed to Common.LoadDeepLink.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg) {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Common.LoadDeepLink(NewsDetailsActivity.this, url);
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        // Page scripts can call JavaScriptShareInterface under the name AndroidShareHandler.
        webView.addJavascriptInterface(new JavaScriptShareInterface(this), "AndroidShareHandler");
        Common.showLog("before");
        // With ad settings present, the top ad slot and its display status go into the wrapped
        // HTML, and the in-article slots are loaded as native views. Without ad settings the HTML
        // gets an empty slot.
        if (detailsResponse.getAds() != null) {
            Common.showLog("after");
            // The base URL is the app's resource directory, so relative references in the HTML
            // resolve against packaged resources.
            webView.loadDataWithBaseURL("file:///android_res/", Common.getWebviewDataWithFont(this, data, fontname, detailsResponse.getAds().getAndroidAdSlotTop(), detailsResponse.getAds().isAndroidAdSlotTopDisplayStatus()), "text/html; charset=UTF-8", "UTF-8", null);
            if (detailsResponse.getAds().isAndroidAdSlotInarticleDisplayStatus()) {
                // loadAds clears its container first, so this runs once per WebView, twice for
                // movie reviews, and still leaves one ad in each slot.
                loadAds(showAds_ll,detailsResponse.getAds().getAndroidAdSlotInarticle(), AdSize.MEDIUM_RECTANGLE);
            }
            if (detailsResponse.getAds().isAndroidAdSlotInarticleBtfDisplayStatus()) {
                loadAds(taboola_adsView,detailsResponse.getAds().getAndroidAdSlotInarticleBtf(), AdSize.MEDIUM_RECTANGLE);
            }
        } else {
            webView.loadDataWithBaseURL("file:///android_res/", Common.getWebviewDataWithFont(this, data, fontname, "", false), "text/html; charset=UTF-8", "UTF-8", null);
        }
    }


    /**
     * Replaces the card's content with a progress bar above a WebView that loads url. isscroll
     * picks the view class and height: "auto" uses a plain WebView that fills its parent, "fit"
     * uses a plain WebView of the given height, and any other value keeps a TouchyWebView of the
     * given height.
     */
    private void setSettingsOnIframeWebview(CardView cardView, String url, String viewtype, String isscroll, String id, int height) {
        cardView.removeAllViews();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // The horizontal bar tracks page load progress through onProgressChanged.
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            progressBar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.purple_500)));
        }
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        WebView webView = new TouchyWebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) Common.ConvertdptpPx(this, height));
        if (isscroll.toLowerCase().equalsIgnoreCase("auto")) {
            webView = new WebView(this);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (isscroll.toLowerCase().equalsIgnoreCase("fit")) {
            webView = new WebView(this);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) Common.ConvertdptpPx(this, height));
        }

        webView.setLayoutParams(params);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (App.getInstance().isNightModeEnabled()) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true);
                }
                // FORCE_DARK_STRATEGY
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(webSettings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                }
            }
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Invalid certificates are rejected
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadingUrl) {
                // A request for the card's own URL reloads the current page. Other links go to a
                // deep link for native cards, or to the webview screen.
                if (loadingUrl.equalsIgnoreCase(url)) {
                    view.loadUrl(view.getUrl());
                } else {
                    if (viewtype.equalsIgnoreCase("native")) {
                        if (id.equalsIgnoreCase("")) {
                            return true;
                        }
                        // Splitting drops trailing empty strings, so an id made only of slashes
                        // yields an empty array and falls through to the webview screen.
                        String[] idwithfapi = id.split("/");
                        if (idwithfapi.length > 0) {
                            // The last segment contains no "/", so this second split returns it
                            // unchanged as a single element.
                            String[] deeplinkidarray = idwithfapi[idwithfapi.length - 1].split("/");
                            if (Common.isNumeric(deeplinkidarray[(deeplinkidarray.length) - 1])) {
                                // The numeric id opens the deep-link screen with a fixed base URL
                                // for language 0 or 1. Any other language opens nothing but the
                                // link is still consumed.
                                if (Common.getCurrentLanguage(getApplicationContext()) == 0) {
                                    //for direct id
                                    Common.lunchDeeplinkScreen(NewsDetailsActivity.this, loadingUrl, "https://fapi-eng.news.example/v1/en/API_KEY_PLACEHOLDER/", deeplinkidarray[(deeplinkidarray.length) - 1]);

                                } else if (Common.getCurrentLanguage(getApplicationContext()) == 1) {
                                    //for direct id
                                    Common.lunchDeeplinkScreen(NewsDetailsActivity.this, loadingUrl, "https://fapi-hi.news.example/v1/hi/API_KEY_PLACEHOLDER/", deeplinkidarray[(deeplinkidarray.length) - 1]);
                                }
                                return true;
                            }//for fapi url and webview
                            else {
                                onViewClickListner(base_url, "", id);
                                return true;
                            }
                        }
                    }
                    Common.lunchWebviewActivity(NewsDetailsActivity.this, loadingUrl, "");
                }
                return true;
            }
        });

        // These settings are applied after the client is set but before loadUrl, so they take
        // effect for the first load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        String fontname = utils.getStringFromPreference(PreferenceUtils.FONT_NAME, "M");
        if ("L".equalsIgnoreCase(fontname)) {
            webSettings.setDefaultFontSize(20);
        } else if ("M".equalsIgnoreCase(fontname)) {
            webSettings.setDefaultFontSize(18);
        } else if ("S".equalsIgnoreCase(fontname)) {
            webSettings.setDefaultFontSize(16);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, android.os.Message resultMsg) {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String pestedUrl) {
                        Common.LoadDeepLink(NewsDetailsActivity.this, pestedUrl);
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
                progressBar.setProgress(progress);
                // The bar is hidden at 100 percent and shown again whenever a new load reports
                // less.
                progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.setHorizontalScrollBarEnabled(false);
        webView.addJavascriptInterface(new JavaScriptShareInterface(this), "AndroidShareHandler");
        // Loading starts before the views are attached to the card.
        webView.loadUrl(url);
        layout.addView(progressBar);
        layout.addView(webView);
        cardView.addView(layout);
    }

    /**
     * Loads an Ad in the given LinearLayout
     */
    private void loadAds(LinearLayout linearLayout, String androidadSlot, AdSize taboola) {
        // Clears the container so that repeated calls leave one ad. Sizes other than BANNER get an
        // "Advertisement" label above the ad in a vertical layout.
        linearLayout.removeAllViews();
        if (!taboola.equals(AdSize.BANNER)) {
            TextView textView = new TextView(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            textView.setText("Advertisement");
            textView.setTextSize(14);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.black_color));
            linearLayout.addView(textView);
        }
        // The ad view gets the given unit id and the AdSize passed as taboola, then loads a
        // default request.
        AdView adView = new AdView(this);
        adView.setAdUnitId(androidadSlot);
        adView.setAdSize(taboola);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        linearLayout.addView(adView);
    }


    private void configureBelowArticleWidget(TBLClassicUnit taboolaWidget, TBLClassicPage taboolaPage) {
        // Configures the unit as "mix" and enables online templates and detailed error codes. Its
        // dark mode follows the app's night-mode setting.
        taboolaWidget.setTargetType("mix");
        HashMap<String, String> welcome = new HashMap<>();
        welcome.put("useOnlineTemplate", "true");
        welcome.put("detailedErrorCodes", "true");
        welcome.put("darkMode", String.valueOf(App.getInstance().isNightModeEnabled()));
        // The click override returns the default result, so the library's normal click handling
        // applies.
        TBLClassicListener listsener = new TBLClassicListener() {
            @Override
            public boolean onItemClick(String placement, String itemId, String clickUrl, boolean isOrganic, String itemJson) {
                return super.onItemClick(placement, itemId, clickUrl, isOrganic, itemJson);
            }
        };
        taboolaWidget.setUnitExtraProperties(welcome);
        // Adds the unit under the "Mobile App Below Article Thumbnails" placement with mode
        // "thumbnails-a" and placement type 2.
        taboolaPage.addUnitToPage(taboolaWidget, "Mobile App Below Article Thumbnails", "thumbnails-a", 2, listsener);
    }

    private void loadTaboola() {

        // These locals hide the classicPage and tblClassicUnit fields. A new page is created on
        // each call, and the unit is looked up by id before content is fetched.
        TBLClassicPage classicPage = Taboola.getClassicPage("https://www.news.example", "article");
        TBLClassicUnit tblClassicUnit = findViewById(R.id.taboola_view);
        configureBelowArticleWidget(tblClassicUnit, classicPage);
        tblClassicUnit.fetchContent();
    }
}
