/*
 * Shows a live TV screen with a video player above a news list, fed by one page request that is
 * sent on every resume and every tab tap. getLiveTvData sends the request, and onResponseReceived
 * parses the result with Gson, prunes sections and items, and calls setLiveData. setLiveData reads
 * the video source from the first "livetvdetail" section of the selected tab's list into shared
 * fields, then passes the remaining sections to the adapter. The enable flags then pick playVideo,
 * which plays the m3u8 path on the PlayerView, or setupCustomUI, which plays the YouTube key. Back
 * presses and rotation read the same player fields to leave full screen or resize the video area.
 */
package com.quanetor.livetv.screens;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.NewsListAdapter;
import com.quanetor.livetv.bean.home.HomeResponse;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManager;
import com.evvolin.model.VODModel;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Receives request results through ResponseListner and the adapter's view-all taps through
 * NewsListAdapter.ViewAllClickListner.
 */
public class LivetvVideoActivity extends AppCompatActivity implements ResponseListner, NewsListAdapter.ViewAllClickListner {

    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.quanetor_iv)
    public ImageView quaneTorIv;
    @BindView(R.id.speedNews_iv)
    public ImageView speedNewsIv;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;

    @BindView(R.id.actionbar_rl)
    public RelativeLayout actionbar_rl;
    @BindView(R.id.title_ll)
    public LinearLayout title_ll;

    @BindView(R.id.news_title_txt)
    public TextView livetv_title;
    /**
     * Video source fields written by setLiveData and read after each response;
     * onConfigurationChanged uses a non-empty path as its signal that the stream player is in use.
     */
    public String getM3u8Path = "";
    public String getYoutubeVideoKey = "";
    public String imgUrl = "";
    /**
     * Enable flags are compared with "1" case-insensitively, and any other value counts as off; by
     * default the m3u8 source is on and YouTube is off until a response replaces them.
     */
    public String isYoutubeEnable = "0";
    public String isM3u8Enable = "1";

    @BindView(R.id.constraintLayout)
    public ConstraintLayout video_cl;
    @BindView(R.id.youtube_player_view)
    public YouTubePlayerView youTubePlayerView;

    @BindView(R.id.img_btn_LL)
    public LinearLayout tabsLL;
    private NewsListAdapter adapter;

    @BindView(R.id.vid_player_view)
    public PlayerView playerView;
    /**
     * Set only by onConfigurationChanged when it expands the stream player to full height;
     * onBackPressed reads it to shrink the player instead of leaving the screen.
     */
    private boolean isInLandscape = false;
    private PreferenceUtils utils;

    /**
     * Replaced by each playVideo call; tab taps, onStop and back release it.
     */
    private PlayerManager vodPlayerManager;
    /** Set while the YouTube player is full screen: leaves full screen when invoked. */
    private Function0<Unit> exitYouTubeFullScreen;
    /** The YouTube player once the view has initialised it. */
    private YouTubePlayer readyYouTubePlayer;
    private ArrayList<VODModel> listOfVOD;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display awake while this window is visible, so a playing stream does not let
        // the screen sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetv_video);
        // Must follow setContentView, because binding looks views up in the inflated layout; until
        // it runs every @BindView field is null.
        ButterKnife.bind(this);
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "LiveTv Screen", "LiveTvActivity");
        // On a fresh start neither tab is selected, so the first tab is made the default;
        // setLiveData relies on one of the two being selected to choose its list.
        if(!quaneTorIv.isSelected() && !speedNewsIv.isSelected() ){
            quaneTorIv.setSelected(true);
            quaneTorIv.setBackgroundResource(R.drawable.livetv_btn_bg_selector);
            speedNewsIv.setBackgroundResource(R.drawable.livetv_btn_bg_selector);
        }
        // A tab tap moves the selection, stops the current stream and fetches again, so the next
        // response is read for the newly selected tab.
        quaneTorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quaneTorIv.setSelected(true);
                speedNewsIv.setSelected(false);
                if (vodPlayerManager != null) {
                    vodPlayerManager.release();
                }
                getLiveTvData();
            }
        });
        speedNewsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quaneTorIv.setSelected(false);
                speedNewsIv.setSelected(true);
                if (vodPlayerManager != null) {
                    vodPlayerManager.release();
                }
                getLiveTvData();
            }
        });
        initView();
    }

    /**
     * Asks for page 1 of "livetv/". A saved language of "hi" in any letter case selects the first
     * base URL; any other value, including the empty default, selects the second. The answer
     * arrives in onResponseReceived because this activity is passed as the listener.
     */
    private void getLiveTvData() {
        PreferenceUtils preferenceUtils = new PreferenceUtils(this);
        String getLanguageSelected = preferenceUtils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "");
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("Page_no", 1);
        requestMap.put("base_url", getLanguageSelected.equalsIgnoreCase("hi") ? "https://fapi-hi.newsportal.example/v1/hi/YOUR_API_KEY/" : "https://fapi-eng.newsportal.example/v1/en/YOUR_API_KEY/");
        requestMap.put("page_name", "livetv/");
        NetworkRequest networkRequest = new NetworkRequest(LivetvVideoActivity.this, this);
        networkRequest.callWebServices(ServiceMethods.WS_HOME, requestMap, true);
    }

    private void initView() {
        utils = new PreferenceUtils(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; setLiveData fills it through refreshList after each response.
        adapter = new NewsListAdapter(this, new ArrayList<>(), this, getLifecycle());
        recyclerView.setAdapter(adapter);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Shows the stream view and hides the YouTube view, pausing its player so only one source
     * plays. It then builds a new PlayerManager for the path and registers it with App.
     */
    private void playVideo(String m3u8Path, String imgUrl) {
        playerView.setVisibility(View.VISIBLE);
        youTubePlayerView.setVisibility(View.GONE);
        if (readyYouTubePlayer != null) {
            readyYouTubePlayer.pause();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) video_cl.getLayoutParams();
        // The video area is 28% of the display height; for a 2000 px tall display that is
        // (int)(2000 * 0.28) = 560 px, set both as height and as maximum height.
        layoutParams.height = (int) (Util.getDisplayMetrics(this).heightPixels * 0.28);
        video_cl.setLayoutParams(layoutParams);
        video_cl.setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.28));
        vodPlayerManager = new PlayerManager(this, playerView, getString(R.string.channelName), m3u8Path, true);
        // Gives the selected tab its button background.
        if (quaneTorIv.isSelected())
            quaneTorIv.setBackgroundResource(R.drawable.livetv_btn_bg_selector);
        else
            speedNewsIv.setBackgroundResource(R.drawable.livetv_btn_bg_selector);
        App.getInstance().setPlayerManager(vodPlayerManager);
    }

    /**
     * removeIf is a Java 8 Collection default method, which exists on Android only from API 24
     * (N).
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // Error responses and responses for other service methods are ignored, leaving the screen
        // as it was.
        if (!responseDO.isError() && responseDO.getServiceMethods() == ServiceMethods.WS_HOME) {
            HomeResponse homeResponse;
            Gson jsonCovertor = new Gson();
            homeResponse = jsonCovertor.fromJson(responseDO.getResponse(), HomeResponse.class);
            // Gson yields null for a null or empty body, which ends handling here.
            if (homeResponse == null)
                return;
            //if home response is not null
            if (homeResponse.getLivetvDetail().size() > 0) {
                // Marks ads sections that carry the Android display flag as displayed, so the
                // removeIf pass below keeps them.
                for (int i = 0; i < homeResponse.getLivetvDetail().size(); i++) {
                    if (homeResponse.getLivetvDetail().get(i).getDesignType().equalsIgnoreCase("ads") && homeResponse.getLivetvDetail().get(i).isAndroidDisplayStatus()) {
                        homeResponse.getLivetvDetail().get(i).setDisplayStatus(true);
                    }
                }
                // The tab row is shown, and the speed news list pruned of empty or hidden
                // sections, only when that list's first section is a displayed "livetvdetail"
                // section.
                if (homeResponse.getSpeedNewsDetail() != null && !homeResponse.getSpeedNewsDetail().isEmpty()) {
                    if (homeResponse.getSpeedNewsDetail().get(0).getDesignType().toLowerCase().equalsIgnoreCase("livetvdetail") && homeResponse.getSpeedNewsDetail().get(0).isDisplayStatus()) {
                        tabsLL.setVisibility(View.VISIBLE);
                        homeResponse.getSpeedNewsDetail().removeIf(ele -> ele.getItems().size() == 0 || ele.isDisplayStatus() == false);
                    }
                }

                // Drops sections with no items or not marked displayed; this must follow the ads
                // loop above, or those ads sections would be dropped.
                homeResponse.getLivetvDetail().removeIf(ele -> ele.getItems().size() == 0 || ele.isDisplayStatus() == false);

                // Rebuilds each section's items into a list of those to keep. "livetvdetail"
                // sections keep all items; in other sections an item with both title and banner
                // empty is skipped when the section's Android flag is off.
                for (int i = 0; i < homeResponse.getLivetvDetail().size(); i++) {
                    ArrayList<ItemsItem> removeItemList = new ArrayList<>();
                    for (int j = 0; j < homeResponse.getLivetvDetail().get(i).getItems().size(); j++) {
                        if (!homeResponse.getLivetvDetail().get(i).getDesignType().toLowerCase().equalsIgnoreCase("livetvdetail")) {
                            if (homeResponse.getLivetvDetail().get(i).getItems().get(j).getTitle().equalsIgnoreCase("") && homeResponse.getLivetvDetail().get(i).getItems().get(j).getBanner().equalsIgnoreCase("") && !homeResponse.getLivetvDetail().get(i).isAndroidDisplayStatus())
                                continue;
                            removeItemList.add(homeResponse.getLivetvDetail().get(i).getItems().get(j));
                        } else {
                            removeItemList.add(homeResponse.getLivetvDetail().get(i).getItems().get(j));
                        }
                    }
                    homeResponse.getLivetvDetail().get(i).setItems(removeItemList);
                }

                // Renames the first "bigstories" section whose first item is live to
                // "bigstories_live"; the break means at most one section is renamed.
                for (int i = 0; i < homeResponse.getLivetvDetail().size(); i++) {
                    if (homeResponse.getLivetvDetail().get(i).getDesignType().toLowerCase().equalsIgnoreCase("bigstories"))
                        if (!homeResponse.getLivetvDetail().get(i).getItems().isEmpty() && homeResponse.getLivetvDetail().get(i).getItems().get(0).isLivetv()) {
                            homeResponse.getLivetvDetail().get(i).setDesignType("bigstories_live");
                            break;
                        }
                }
                adapter.setIsShowViewAll(true);
                adapter.setBaseUrl(responseDO.getApi_base_url());
                // Must run before the choice below, because it sets the flags and source fields
                // that the choice reads.
                setLiveData(homeResponse);
                // With the m3u8 flag on, the path wins and the YouTube key is the fallback;
                // otherwise, with the YouTube flag on, the key wins and the path is the fallback.
                // For example, m3u8 "0", YouTube "1", empty key and a set path gives playVideo;
                // with both flags off nothing starts.
                if (isM3u8Enable.equalsIgnoreCase("1")) {
                    if (!getM3u8Path.equalsIgnoreCase("")) {
                        playVideo(getM3u8Path, imgUrl);
                    } else {
                        if (!getYoutubeVideoKey.equalsIgnoreCase("")) {
                            setupCustomUI(getYoutubeVideoKey);
                        }
                    }
                } else {
                    if (isYoutubeEnable.equalsIgnoreCase("1")) {
                        if (!getYoutubeVideoKey.equalsIgnoreCase("")) {
                            setupCustomUI(getYoutubeVideoKey);
                        } else {
                            if (!getM3u8Path.equalsIgnoreCase("")) {
                                playVideo(getM3u8Path, imgUrl);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the list for the selected tab. When its first section is "livetvdetail", copies that
     * section's flags and its first item's path, key and title into the fields, then removes the
     * section so the list shows only the rest. Otherwise every field keeps its value from an
     * earlier response.
     */
    private void setLiveData(HomeResponse homeResponse) {
        if (quaneTorIv.isSelected()) {
            if (homeResponse.getLivetvDetail().size() > 0) {
                if (homeResponse.getLivetvDetail().get(0).getDesignType().equalsIgnoreCase("livetvdetail")) {
                    isM3u8Enable = homeResponse.getLivetvDetail().get(0).getJw_player();
                    isYoutubeEnable = homeResponse.getLivetvDetail().get(0).getYoutube();
                    if (homeResponse.getLivetvDetail().get(0).getItems().size() > 0) {
                        getM3u8Path = homeResponse.getLivetvDetail().get(0).getItems().get(0).getM3u8Path();
                        getYoutubeVideoKey = homeResponse.getLivetvDetail().get(0).getItems().get(0).getYoutubeVideoKey();
                        // A non-empty title is shown in the title view; the flags above change
                        // even when the section has no items, but the path and key do not.
                        if (!homeResponse.getLivetvDetail().get(0).getItems().get(0).getTitle().equalsIgnoreCase("")) {
                            livetv_title.setText(homeResponse.getLivetvDetail().get(0).getItems().get(0).getTitle());
                            livetv_title.setVisibility(View.VISIBLE);
                        } else {
                            // An empty title hides the title view. A later non-empty title shows
                            // it again.
                            livetv_title.setVisibility(View.GONE);
                        }
                    }
                    // Removed only after its values are read, so the player section never appears
                    // in the list.
                    homeResponse.getLivetvDetail().remove(0);
                }
            }
            adapter.refreshList(homeResponse.getLivetvDetail());
        } else {
            // Same steps as above for the speed news tab.
            if (homeResponse.getSpeedNewsDetail().size() > 0) {
                if (homeResponse.getSpeedNewsDetail().get(0).getDesignType().equalsIgnoreCase("livetvdetail")) {
                    isM3u8Enable = homeResponse.getSpeedNewsDetail().get(0).getJw_player();
                    isYoutubeEnable = homeResponse.getSpeedNewsDetail().get(0).getYoutube();
                    if (homeResponse.getSpeedNewsDetail().get(0).getItems().size() > 0) {
                        getM3u8Path = homeResponse.getSpeedNewsDetail().get(0).getItems().get(0).getM3u8Path();
                        getYoutubeVideoKey = homeResponse.getSpeedNewsDetail().get(0).getItems().get(0).getYoutubeVideoKey();
                        if (!homeResponse.getSpeedNewsDetail().get(0).getItems().get(0).getTitle().equalsIgnoreCase("")) {
                            livetv_title.setText(homeResponse.getSpeedNewsDetail().get(0).getItems().get(0).getTitle());
                            livetv_title.setVisibility(View.VISIBLE);
                        } else {
                            livetv_title.setVisibility(View.GONE);
                        }
                    }
                    homeResponse.getSpeedNewsDetail().remove(0);
                }
            }
            adapter.refreshList(homeResponse.getSpeedNewsDetail());
        }
    }

    /**
     * Hides the stream view and shows the YouTube view. The first call initialises the view with a
     * listener whose onReady stores the player, attaches the default custom controls, registers
     * the player with App and loads the video.
     */
    private void setupCustomUI(String anyVideoId) {
        playerView.setVisibility(View.GONE);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.setVisibility(View.VISIBLE);
        if (youTubePlayerView == null) return;
        // The view takes one initialise: once its player is ready, a later response (a resume or a
        // tab tap) only cues its video.
        if (readyYouTubePlayer != null) {
            // In the library used here, loadOrCueVideo plays the video if the lifecycle is resumed
            // and only cues it otherwise.
            YouTubePlayerUtils.loadOrCueVideo(readyYouTubePlayer, getLifecycle(), anyVideoId, 0f);
            return;
        }

        //To make youtube player view follow the lifecycle of this UI we must register it just like we would do with a normal YouTubePlayerView.
        getLifecycle().addObserver(youTubePlayerView);
        AbstractYouTubePlayerListener youTubePlayerReady = new AbstractYouTubePlayerListener() {

            //Once we regain a reference to the YouTubePlayer we can initialize the custom player ui.
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                readyYouTubePlayer = youTubePlayer;
                DefaultPlayerUiController c_ui = new DefaultPlayerUiController(youTubePlayerView, youTubePlayer);
                //We get the root of our custom ui and pass it to the YouTubePlayerView.
                youTubePlayerView.setCustomPlayerUi(c_ui.getRootView());
                App.getInstance().setmYouTubePlayer(youTubePlayer);
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), anyVideoId, 0f);
            }
        };

        boolean youTubeSettings = true;

        //We must disable the normal ui.
        IFramePlayerOptions.Builder bu_op = new IFramePlayerOptions.Builder();
        // Turns off the embedded player's own controls, so the DefaultPlayerUiController attached
        // in onReady is the only control layer.
        bu_op.controls(0);
        IFramePlayerOptions options = bu_op.build();

        youTubePlayerView.initialize(youTubePlayerReady, youTubeSettings, options);


        // Entering full screen stores the exit callback and forces landscape; leaving clears it
        // and forces portrait. onBackPressed checks the callback to leave full screen on back.
        youTubePlayerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NonNull View fullscreenView, @NonNull Function0<Unit> exitFullscreen) {
                exitYouTubeFullScreen = exitFullscreen;
                LivetvVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onExitFullscreen() {
                exitYouTubeFullScreen = null;
                LivetvVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    public void onViewClickListner(String title, String url, String designType) {
        Common.lunchSearchActivity(this, title, url, designType, true);
    }

    @Override
    public void onStop() {
        // Releases the stream player whenever the screen stops being visible; the next response
        // creates a new one.
        super.onStop();
        if (vodPlayerManager != null) {
            vodPlayerManager.release();
        }
    }

    @Override
    public void onPause() {
        // Pauses playback through the player held by Common, first setting it back to
        // non-landscape.
        super.onPause();
        if (Common.getPlayerManager() != null) {
            Common.getPlayerManager().isInLandscape(false, false);
            Common.stopPlayer();
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("isLunchHome", false)) {
            Common.loadMainScreen(LivetvVideoActivity.this);
            return;
        }

        if (vodPlayerManager != null) {
            if (isInLandscape) {
                vodPlayerManager.closeFullScreenMode(LivetvVideoActivity.this, playerView, playerView.getOverlayFrameLayout());
                isInLandscape = false;
                return;
            } else {
                vodPlayerManager.pausePlayer();
                vodPlayerManager.release();
            }
        }
        if (youTubePlayerView != null) {
            // While the YouTube player is full screen, back leaves full screen and keeps the screen open.
            if (exitYouTubeFullScreen != null) {
                // Invoking the stored callback makes the library call onExitFullscreen, which
                // clears the field and restores portrait.
                exitYouTubeFullScreen.invoke();
                return;
            } else {
                if (App.getInstance().getmYouTubePlayer() != null) {
                    App.getInstance().getmYouTubePlayer().pause();
                }
            }
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        getLiveTvData();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!getM3u8Path.equalsIgnoreCase("")) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                tabsLL.setVisibility(View.GONE);
                // In picture-in-picture the video area wraps its content instead of filling the
                // display, and the landscape flag stays unset.
                if (LivetvVideoActivity.this.isInPictureInPictureMode()) {
                    ViewGroup.LayoutParams layoutParams = video_cl.getLayoutParams();
                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    video_cl.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) video_cl.getLayoutParams();
                    // Landscape outside picture-in-picture gives the video area the full display
                    // height and hides the action bar and title.
                    layoutParams.height = Util.getDisplayMetrics(this).heightPixels;
                    video_cl.setLayoutParams(layoutParams);
                    video_cl.setMaxHeight(Util.getDisplayMetrics(this).heightPixels);
                    actionbar_rl.setVisibility(View.GONE);
                    title_ll.setVisibility(View.GONE);
                    if (vodPlayerManager != null) {
                        vodPlayerManager.isInLandscape(true, false);
                    }
                    isInLandscape = true;
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                tabsLL.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) video_cl.getLayoutParams();
                // Portrait restores the 28% height, for example 560 px on a 2000 px display, and
                // shows the tabs, action bar and title again.
                layoutParams.height = (int) (Util.getDisplayMetrics(this).heightPixels * 0.28);
                video_cl.setLayoutParams(layoutParams);
                video_cl.setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.28));
                actionbar_rl.setVisibility(View.VISIBLE);
                title_ll.setVisibility(View.VISIBLE);
                if (vodPlayerManager != null) {
                    vodPlayerManager.isInLandscape(false, false);
                }
                isInLandscape = false;
            }
        }
    }
}
