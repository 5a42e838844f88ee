/*
 * Runs the app's main screen. It shows a tabbed news pager built from the top-header menu, left
 * and right drawers and a five-slot bottom bar built from the config menus, a breaking-news
 * ticker, a consent-gated banner ad and a first-run showcase tour. onCreate binds the views,
 * creates the preference and database helpers, then getTopHeader filters the menus held by App and
 * fills the drawers and the pager. Network replies come back through onResponseReceived: a
 * language switch chains the left-menu request into the top-header request and then reloads the
 * screen, and a failure rebuilds everything from data cached per language in DBManager. Click,
 * back and activity-result handlers share topHeaderData and the static CURRENTTAB, and most of
 * them select a tab after a Handler delay.
 */
package com.quanetor.livetv.screens;

import com.github.florent37.tutoshowcase.TutoShowcase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.BreakingTickerAdapter;
import com.quanetor.livetv.adapters.DrawerListAdapter;
import com.quanetor.livetv.adapters.DrawerSubListAdapter;
import com.quanetor.livetv.adapters.NewsListAdapter;
import com.quanetor.livetv.adapters.RightDrawerAdapter;
import com.quanetor.livetv.adapters.TabsFragmentPageAdapter;
import com.quanetor.livetv.bean.FeedbackRequestModel;
import com.quanetor.livetv.bean.SettingAlarmDB;
import com.quanetor.livetv.bean.home.HomeResponse;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.bean.home.ResultItem;
import com.quanetor.livetv.bean.leftmenu.Data;
import com.quanetor.livetv.bean.leftmenu.MenuItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.fragments.TabsFragment;
import com.quanetor.livetv.interfaces.BannerTickerListner;
import com.quanetor.livetv.interfaces.DialogStatusMessageListner;
import com.quanetor.livetv.startup.LoginActivity;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.floatingPlayer.FloatingEvvolinPlayer;
import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManager;
import com.evvolin.model.ChannelModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;
import com.evvolin.screen_handler.ScreenReceiver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.ump.FormError;

/**
 * Implements every callback its adapters, ticker, feedback dialog and network layer report back
 * through. Each one ends by selecting a pager tab, opening another screen or updating the bottom
 * bar.
 */
public class MainActivity extends AppCompatActivity implements ResponseListner, DrawerListAdapter.ListClickBtn, DrawerSubListAdapter.SubItemClickBtn, RightDrawerAdapter.OnRightMenuClick, BannerTickerListner, NewsListAdapter.ViewAllClickListner, DialogStatusMessageListner {

    @BindView(R.id.drawer_iv)
    public ImageView drawer_iv;
    @BindView(R.id.discover_iv)
    public ImageView discover_iv;
    @BindView(R.id.home_iv)
    public ImageView home_iv;
    @BindView(R.id.live_iv)
    public ImageView live_iv;
    @BindView(R.id.video_iv)
    public ImageView video_iv;
    @BindView(R.id.search_iv)
    public ImageView search_iv;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.divider_tv)
    public TextView divider_tv;
    @BindView(R.id.register_tv)
    public TextView register_tv;
    @BindView(R.id.login_tv)
    public TextView login_tv;
    @BindView(R.id.lang_iv)
    public ImageView lang_iv;
    @BindView(R.id.explore_iv)
    public ImageView explore_iv;
    @BindView(R.id.profile_img)
    public ImageView profile_img;
    @BindView(R.id.breakingticker_ll)
    public LinearLayout breakingticker_ll;
    @BindView(R.id.default_img_ll)
    public LinearLayout default_img_ll;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer_layout;
    @BindView(R.id.nav_view_left)
    public NavigationView headerViewLeft;
    @BindView(R.id.drawer_rv)
    public RecyclerView drawer_rv;
    @BindView(R.id.right_drawer_rv)
    public RecyclerView right_drawer_rv;
    @BindView(R.id.nav_view_right)
    public NavigationView headerViewRight;
    @BindView(R.id.tabs_layout)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.breaking_tiker_vp)
    public ViewPager2 breaking_tiker_vp;
    @BindView(R.id.default_img_card)
    public CardView default_img_card;
    @BindView(R.id.home_ll)
    public LinearLayout home_ll;
    @BindView(R.id.discover_ll)
    public LinearLayout discover_ll;
    @BindView(R.id.live_ll)
    public LinearLayout live_ll;
    @BindView(R.id.video_ll)
    public LinearLayout video_ll;
    @BindView(R.id.search_ll)
    public LinearLayout search_ll;
    @BindView(R.id.app_bar_layout)
    public LinearLayout action_bar_rl;
    @BindView(R.id.home_tv)
    public TextView home_tv;
    @BindView(R.id.discover_tv)
    public TextView discover_tv;
    @BindView(R.id.live_tv)
    public TextView live_tv;
    @BindView(R.id.video_tv)
    public TextView video_tv;
    @BindView(R.id.search_tv)
    public TextView search_tv;
    @BindView(R.id.logo_iv)
    public ImageView logo_iv;
    public static boolean isPortrait = false;
    @BindView(R.id.unread_count_txt)
    public TextView unread_count_txt;
    /**
     * Next ticker page for the auto-pager to show. It only grows, wrapping to 0 once it reaches
     * Integer.MAX_VALUE.
     */
    private int currentPage = 0;
    private RightDrawerAdapter rightDrawerAdapter;
    /**
     * Built by loadTopHeader from the top-header menu list, so pager positions match topHeaderData
     * menu indices. Null until that first runs, which is why onBackPressed and onDestroy check it
     * before stopping the player.
     */
    private TabsFragmentPageAdapter adapter;
    /**
     * Content base URL passed to pages, search and settings. It is filled from App in
     * getTopHeader, or from the per-language cache when a config request fails.
     */
    private String base_url = "";
    private TutoShowcase tutoShowcase;
    private DBManager dbManager;
    public PreferenceUtils utils;
    private Timer timer;
    private NetworkRequest.DProgressbar loaderUtils;
    /**
     * Bottom-bar slot last highlighted: 0 home, 1 discover, 2 live, 3 video, 4 search, or 6 when a
     * menu item is not in the bottom menu. Only 0 to 3 get a highlight. It is static, so it
     * outlives this instance and is also readable through getCURRENTTAB.
     */
    private static int CURRENTTAB;
    /**
     * topHeaderData drives the pager tabs and every id-to-tab lookup. configsResponse drives both
     * drawers and the bottom-bar labels. Both are filtered in place down to items whose display
     * status is set before use.
     */
    private Data topHeaderData, configsResponse;
    private DrawerListAdapter drawerListAdapter;
    private final static int IMMEDIATE_APP_UPDATE_REQ_CODE = 124;
    /**
     * Written by onPictureInPictureModeChanged and read by the delayed check in onStop, which uses
     * it to decide whether to release the player and close the task.
     */
    private static boolean isInPIPMode;
    private AppUpdateManager appUpdateManager;

    private FrameLayout adContainerView;
    public static final String AD_UNIT = "/6499/example/banner";
    private AdManagerAdView adView;
    /**
     * Ensures MobileAds.initialize runs once, although both loadAds and the consent callback may
     * ask for it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Becomes true on the first global layout of the ad container. A banner is loaded only once
     * this is set, either by the layout listener or later by initializeMobileAdsSdk.
     */
    private final AtomicBoolean initialLayoutComplete = new AtomicBoolean(false);

    /**
     * Result callback of the consent form. It logs any error as "code: message", starts the ads
     * SDK once consent allows requests, and rebuilds the options menu so a privacy-options entry
     * can show.
     */
    private void updateConsentState(FormError consentError) {
        // If an error occurred, log it.
        if (consentError != null) {
            String message = String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage());
            Common.showLog(message);
        }

        // Check if the user's consent choices allow ads to be requested.
        if (App.getInstance().getGoogleMobileAdsConsentManager().canRequestAds()) {
            initializeMobileAdsSdk();
        }

        // Show the privacy options to users who can update their consent choices.
        if (App.getInstance().getGoogleMobileAdsConsentManager().isPrivacyOptionsRequired()) {
            // Trigger the display of the privacy options button in the action bar.
            invalidateOptionsMenu();
        }
    }
    /**
     * Starts ad loading along two paths. gatherConsent asks for consent asynchronously, while the
     * check below reuses consent already stored from an earlier session so ads need not wait for
     * the form. The banner is created only after the container has a layout.
     */
    private void loadAds() {
        App.getInstance().getGoogleMobileAdsConsentManager()
                .gatherConsent(
                        this,
                        consentError -> updateConsentState(consentError)
                );

        // Attempt to load ads using consent obtained in the previous session.
        if (App.getInstance().getGoogleMobileAdsConsentManager().canRequestAds()) {
            initializeMobileAdsSdk();
        }

        // Load the banner once the container has been laid out.
        adContainerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        () -> {
                            // getAndSet makes only the first layout pass count, and later passes
                            // of this listener, which is never removed, do nothing. If consent is
                            // missing at that moment, the banner is loaded later by
                            // initializeMobileAdsSdk instead.
                            if (!initialLayoutComplete.getAndSet(true)
                                    && App.getInstance().getGoogleMobileAdsConsentManager().canRequestAds()) {
                                loadBanner();
                            }
                        });
        // Register the test devices that receive test ads.
        List<String> testDeviceIds = Arrays.asList("B22662D4E52D54EC76958E96D49CFC10");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }
    /**
     * Load a banner ad.
     */
    private void loadBanner() {
        // Create a new ad view.
        adView = new AdManagerAdView(this);
        // Each call builds a new ad view with the fixed AD_UNIT and standard banner size, then
        // swaps it into the container below, replacing any earlier view.
        adView.setAdUnitId(AD_UNIT);
        adView.setAdSize(AdSize.BANNER);

        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Start loading the ad.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Shows one step of the first-run tour: a circle around the view with the given id and the
     * given overlay layout. The tutoShowcase field always holds the overlay on screen so the
     * button handlers can dismiss it before building the next step.
     */
    private void showCase(int view, int layout) {
        TutoShowcase showcase = TutoShowcase.from(this);
        tutoShowcase = showcase;
        showcase.setContentView(layout);
        showcase.setListener(new TutoShowcase.Listener() {
            @Override
            public void onDismissed() {
                // Any dismissal stores the seen flag, so onCreate does not start the tour again.
                utils.saveBoolean(PreferenceUtils.SHOWCASE_MAINSCREEN, true);
            }
        });
        // highlight the target view of this step
        View targetView = findViewById(view);
        // findViewById looks the target up when the step is built, so the tour can only start
        // after setContentView.
        showcase.on(targetView).addCircle();
        showcase.onClickContentView(R.id.skip_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tutoShowcase.dismiss();
                utils.saveBoolean(PreferenceUtils.SHOWCASE_MAINSCREEN, true);
            }
        });

        showcase.onClickContentView(R.id.next_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next walks live_ll, explore_iv, lang_iv, notification_iv. view is the target
                // this step was built with, so the first if cannot fall through into the second.
                // On the last step Next does nothing.
                if (view == R.id.live_ll) {
                    tutoShowcase.dismiss();
                    showCase(R.id.explore_iv, R.layout.explore_showcase);
                }
                if (view == R.id.explore_iv) {
                    tutoShowcase.dismiss();
                    showCase(R.id.lang_iv, R.layout.language_showcase);
                } else if (view == R.id.lang_iv) {
                    tutoShowcase.dismiss();
                    showCase(R.id.notification_iv, R.layout.notification_showcase);
                }

            }
        });

        // Prev walks the same chain backwards. On the first, live_ll, step it does nothing.
        showcase.onClickContentView(R.id.prev_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view == R.id.notification_iv) {
                    tutoShowcase.dismiss();
                    showCase(R.id.lang_iv, R.layout.language_showcase);
                } else if (view == R.id.lang_iv) {
                    tutoShowcase.dismiss();
                    showCase(R.id.explore_iv, R.layout.explore_showcase);
                } else if (view == R.id.explore_iv) {
                    tutoShowcase.dismiss();
                    showCase(R.id.live_ll, R.layout.livetv_showcase);
                }

            }
        });
        // show the overlay with a fade-in
        showcase.show();
    }
    /**
     * Order matters here. ButterKnife.bind must come before setupView and the drawer lock because
     * they use bound views. setupView creates utils and dbManager, which getTopHeader and the
     * showcase check need. configsResponse must be read before getTopHeader filters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setMode(this);
        setContentView(R.layout.activity_main);

        adContainerView = findViewById(R.id.ad_view_container);
        // The update manager is created before checkUpdate runs. checkUpdate runs again on every
        // onPostResume.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        checkUpdate();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        // Locked closed, the drawers can't be swiped open; they open only through the openDrawer
        // calls in onViewClick.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setupView();

        configsResponse = App.getInstance().getConfigsResponse();

        getTopHeader();

        // Starts on the home slot. CURRENTTAB is static and may still hold a value from an earlier
        // instance.
        CURRENTTAB = 0;
        setUpBottomNav(CURRENTTAB);

        changeTab();


        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Dashboard Screen", "DashboardActivity");
        // The tour starts only until it has been dismissed once; the default false covers a fresh
        // install.
        if (!utils.getbooleanFromPreference(PreferenceUtils.SHOWCASE_MAINSCREEN, false)) {
            showCase(R.id.live_ll, R.layout.livetv_showcase);
        }
        loadAds();
        // On Android 13 and later, notifications need a runtime grant. The result is not handled
        // here; notification_iv checks the grant again when tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, 111);
            }
        }
    }

    /**
     * Single sink for every NetworkRequest made with this activity as listener, dispatched on the
     * service method. On success: left menu leads to the top-header request; top header stores the
     * base URL and data, then reloads the screen; home opens live TV; feedback shows a toast; live
     * TV only logs. On failure, the config requests rebuild the screen from the cache.
     */
    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (!responseDO.isError()) {
            if (responseDO.getServiceMethods() == ServiceMethods.WS_LEFT_MENU) {
                App.getInstance().setConfigsResponse(new Gson().fromJson(responseDO.getResponse(), Data.class));
                // The cache key gets a language suffix: language 0 stores under WS_LEFT_MENU_EN,
                // anything else under WS_LEFT_MENU_HI. This keeps both languages' copies for the
                // error path below.
                dbManager.insert(responseDO.getServiceMethods().name() + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"), responseDO.getResponse());
                // The second half of a language switch; the top-header reply then completes it.
                getTopHeaderData();
            } else if (responseDO.getServiceMethods() == ServiceMethods.WS_TOP_HEADER) {
                // The loader shown by the lang_iv click stays up across both requests and closes
                // here, or on either request's failure.
                if (loaderUtils != null) {
                    loaderUtils.dismiss();
                }
                String apiBaseUrl = responseDO.getApi_base_url();
                App.getInstance().setBASEURL(apiBaseUrl);
                App.getInstance().setTopHeaderData(new Gson().fromJson(responseDO.getResponse(), Data.class));
                dbManager.insert("API_BASE_URL" + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"), apiBaseUrl);
                dbManager.insert(responseDO.getServiceMethods().name() + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"), responseDO.getResponse());
                // Reloads the main screen so the new language and menus take effect; lang_iv is
                // re-enabled by that reload, not here.
                Common.loadMainScreen(this);
            } else if (responseDO.getServiceMethods() == ServiceMethods.WS_HOME) {
                HomeResponse homeResponse = new Gson().fromJson(responseDO.getResponse(), HomeResponse.class);
                if (homeResponse == null) {
                    return;
                }
                // Only the first item of the first result is used. Example: domain "d/" and name
                // "a.jpg" give "d/-_-/a.jpg" when resize is set and "d/a.jpg" otherwise.
                if (homeResponse.getResult().size() > 0 && homeResponse.getResult().get(0).getItems().size() > 0) {
                    ResultItem result = homeResponse.getResult().get(0);
                    ItemsItem item = result.getItems().get(0);
                    Intent intent = new Intent(this, LivetvActivity.class);
                    intent.putExtra("youtubekey", item.getYoutubeVideoKey());
                    intent.putExtra("jwplayerurl", item.getM3u8Path());
                    intent.putExtra("isyoutube", result.getYoutube());
                    intent.putExtra("isjwplayer", result.getJw_player());
                    intent.putExtra("screenName", "home");
                    // resized images are served from the "-_-/" path
                    intent.putExtra("placeholder", item.isResize() ? item.getImageDomain() + "-_-/" + item.getImageName() : item.getImageDomain() + item.getImageName());
                    startActivity(intent);
                }
            } else if (responseDO.getServiceMethods() == ServiceMethods.WS_FEEDBACK) {
                try {
                    Common.showToast(this, new JSONObject(responseDO.getResponse()).optString("status_massage"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (responseDO.getServiceMethods() == ServiceMethods.WS_LIVETV) {
                Common.showLog("LIVETV DATA==" + responseDO.getResponse());
            }
        } else {
            // Only the two config requests own the loader, so other failures leave it alone.
            if (responseDO.getServiceMethods() == ServiceMethods.WS_LEFT_MENU || responseDO.getServiceMethods() == ServiceMethods.WS_TOP_HEADER) {
                if (loaderUtils != null) {
                    loaderUtils.dismiss();
                }
            }
            // Re-enabled on every failure so a language switch that failed can be tried again.
            lang_iv.setEnabled(true);
            // Home and feedback failures stop here. Only the remaining methods fall through to the
            // cache rebuild.
            if (responseDO.getServiceMethods() == ServiceMethods.WS_HOME) {
                return;
            }
            if (responseDO.getServiceMethods() == ServiceMethods.WS_FEEDBACK) {
                Common.showToast(this, responseDO.getResponse());
                return;
            }
            // fall back to the data cached from the last successful load
            App.getInstance().setSECRETKEY(dbManager.fetch(ServiceMethods.WS_SECRETKEY.name()));
            // A missing or empty cached base URL means nothing was ever loaded for this language,
            // so the network error dialog is shown instead.
            String savedBaseUrl = dbManager.fetch("API_BASE_URL" + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"));
            if (savedBaseUrl == null || savedBaseUrl.equalsIgnoreCase("")) {
                Common.errorDialog(this, getResources().getString(R.string.network_error));
                return;
            }
            base_url = savedBaseUrl;
            if (savedBaseUrl.isEmpty()) {
                Common.errorDialog(this, getResources().getString(R.string.network_error));
                return;
            }
            // The cached left menu is filtered just as in getTopHeader. A null parse result,
            // meaning nothing cached for this language, stops the rebuild before drawers or pager
            // are touched.
            String leftMenuJson = dbManager.fetch(ServiceMethods.WS_LEFT_MENU.name() + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"));
            configsResponse = new Gson().fromJson(leftMenuJson, Data.class);
            if (configsResponse == null) {
                return;
            }
            configsResponse.getMenu().removeIf(item -> !item.isDisplayStatus());
            for (int i = 0; i < configsResponse.getMenu().size(); i++) {
                configsResponse.getMenu().get(i).getSubmenu().removeIf(item -> !item.isDisplayStatus());
            }
            configsResponse.getRightMenu().removeIf(item -> !item.isDisplayStatus());
            for (int i = 0; i < configsResponse.getRightMenu().size(); i++)
                configsResponse.getRightMenu().get(i).getSubmenu().removeIf(item -> !item.isDisplayStatus());
            setBottomTabText();

            drawer_rv.setHasFixedSize(true);
            drawer_rv.setLayoutManager(new LinearLayoutManager(this));
            drawerListAdapter = new DrawerListAdapter(this, configsResponse.getMenu(), this, this);
            drawer_rv.setAdapter(drawerListAdapter);

            setupRightNevBar(configsResponse.getRightMenu());

            // The cached top-header menu replaces topHeaderData. That keeps pager positions and
            // the id lookups in the click handlers in step with the tabs built below.
            String topHeaderJson = dbManager.fetch(ServiceMethods.WS_TOP_HEADER.name() + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"));
            viewpager.removeAllViews();
            topHeaderData = new Gson().fromJson(topHeaderJson, Data.class);
            topHeaderData.getMenu().removeIf(item -> !item.isDisplayStatus());
            for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
                topHeaderData.getMenu().get(i).getSubmenu().removeIf(item -> !item.isDisplayStatus());
            }
            List<MenuItem> menuItems = topHeaderData.getMenu();
            // The pager is rebuilt after 500 ms with the filtered cached menu and the cached base
            // URL.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTopHeader(base_url, menuItems);
                }
            }, 500);
        }
    }

    /**
     * Wires the pager and the tab strip. Each page change stops the player, shows the ticker only
     * on page 0 and only if it has an adapter, highlights the bottom slot for that page's menu
     * item, and deletes the cache.
     */
    @SuppressLint("SuspiciousIndentation")
    private void changeTab() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onPageSelected(int position) {
                Common.stopPlayer();
                // The breaking ticker is only shown on the first page.
                if (breaking_tiker_vp != null && position == 0) {
                    if (breaking_tiker_vp.getAdapter() != null) {
                        breakingticker_ll.setVisibility(View.VISIBLE);
                    } else {
                        breakingticker_ll.setVisibility(View.GONE);
                    }
                } else {
                    breakingticker_ll.setVisibility(View.GONE);
                }

                // Page position indexes topHeaderData's menu directly. That holds because
                // loadTopHeader builds the adapter from that same list.
                MenuItem data = topHeaderData.getMenu().get(position);
                setUpBottomNav(data);

                Common.deleteCache(MainActivity.this);
            }
        });
        // The icon font is applied now if tabs already exist. The listener below applies it again
        // on every select, unselect and reselect.
        if (tabs.getTabCount() > 0) {
            Common.setTabTypeface(tabs, ResourcesCompat.getFont(MainActivity.this, R.font.icomoon));
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Common.setTabTypeface(tabs, ResourcesCompat.getFont(MainActivity.this, R.font.icomoon));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Common.setTabTypeface(tabs, ResourcesCompat.getFont(MainActivity.this, R.font.icomoon));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Common.setTabTypeface(tabs, ResourcesCompat.getFont(MainActivity.this, R.font.icomoon));
            }
        });
    }

    /**
     * Asks Play for update info asynchronously. The dialog appears only when an update is
     * available, immediate updates are allowed, and the "update" preference holds something other
     * than "0". A missing preference defaults to "0", so no dialog is shown.
     */
    private void checkUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // an update is available and an update intent is present
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && !utils.getStringFromPreference("update", "0").equalsIgnoreCase("0")) {
                    showUpdateDialog();
                }
            }
        });

    }

    /**
     * Looks up the stream settings for a channel key in the player library's shared channel map.
     * Any exception from the lookup is logged and returns null, so callers must null-check.
     */
    private ChannelModel getAllStreamParameters(String diff) {
        try {
            return EvvolinConstants.newChannelMap.get(diff);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getCURRENTTAB() {
        return CURRENTTAB;
    }

    /**
     * First step of a language switch: asks for the left menu of the newly saved language. The
     * reply continues in onResponseReceived under WS_LEFT_MENU.
     */
    private void getConfig() {
        int size = utils.getSectionList(PreferenceUtils.SECTIONS).size();
        HashMap serviceParams = new HashMap();
        // The endpoint follows the saved language, and a missing preference counts as "hi".
        serviceParams.put("base_url", utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi") ? "https://fapi-hi.newsapp.example/v1/hi/API_KEY_PLACEHOLDER/" : "https://fapi-eng.newsapp.example/v1/en/API_KEY_PLACEHOLDER/");

        NetworkRequest networkRequest = new NetworkRequest(this, this);
        networkRequest.callWebServices(ServiceMethods.WS_LEFT_MENU, serviceParams, false);
    }

    /**
     * Builds the screen from the menus held by App. The pager is set up twice: at once with an
     * empty list, then 100 ms later with the filtered top-header menu. On the way it filters both
     * menus, syncs the per-category notification rows, labels the bottom bar and fills both
     * drawers.
     */
    private void getTopHeader() {
        base_url = App.getInstance().getBASEURL();
        List<MenuItem> menuItemList = new ArrayList<>();
        loadTopHeader(base_url, menuItemList);

        // A null top-header means the data was never loaded. Common.lunchActivity is called and
        // nothing below runs, so configsResponse is not touched.
        topHeaderData = App.getInstance().getTopHeaderData();

        if (topHeaderData == null) {
            Common.lunchActivity(this);
            return;
        }
        // drop items that are not meant to be displayed
        topHeaderData.getMenu().removeIf(item -> !item.isDisplayStatus());
        for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
            topHeaderData.getMenu().get(i).getSubmenu().removeIf(item -> !item.isDisplayStatus());
        }

        List<MenuItem> finalList = topHeaderData.getMenu();


        configsResponse.getMenu().removeIf(item -> !item.isDisplayStatus());
        for (int i = 0; i < configsResponse.getMenu().size(); i++) {
            configsResponse.getMenu().get(i).getSubmenu().removeIf(item -> !item.isDisplayStatus());
        }
        configsResponse.getRightMenu().removeIf(item -> !item.isDisplayStatus());
        for (int i = 0; i < configsResponse.getRightMenu().size(); i++)
            configsResponse.getRightMenu().get(i).getSubmenu().removeIf(item -> !item.isDisplayStatus());
        // Syncs notification topics with the stored alarm rows, skipping menu items with an empty
        // id.
        List<SettingAlarmDB> settingAlarmDBList = dbManager.fetchAllAlarm();

        // No rows yet means first run: every category is subscribed with true and stored.
        if (settingAlarmDBList.size() == 0) {
            for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
                if (!topHeaderData.getMenu().get(i).getId().equalsIgnoreCase("")) {
                    Common.setUpCategoryOnFirebase(topHeaderData.getMenu().get(i).getId(), true);
                    dbManager.insertAlarm(topHeaderData.getMenu().get(i).getId());
                }

            }
        } else {
            // For each category, a stored row decides the flag: true when its is_on is "0".
            // Example: a row with is_on "1" passes false. A category with no row gets a new row
            // and passes true.
            for (int j = 0; j < topHeaderData.getMenu().size(); j++) {
                boolean isSet = false;
                MenuItem model = topHeaderData.getMenu().get(j);
                if (!model.getId().equalsIgnoreCase("")) {
                    for (int i = 0; i < settingAlarmDBList.size(); i++) {
                        if (settingAlarmDBList.get(i).getId().equalsIgnoreCase(model.getId())) {
                            isSet = true;
                            Common.setUpCategoryOnFirebase(model.getId(), settingAlarmDBList.get(i).getIs_on().equalsIgnoreCase("0"));
                            break;
                        } else {
                            isSet = false;
                        }
                    }
                    if (!isSet) {
                        dbManager.insertAlarm(model.getId());
                        Common.setUpCategoryOnFirebase(model.getId(), true);
                    }
                }
            }
        }
        setBottomTabText();

        drawer_rv.setHasFixedSize(true);
        drawer_rv.setLayoutManager(new LinearLayoutManager(this));
        drawerListAdapter = new DrawerListAdapter(this, configsResponse.getMenu(), this, this);
        drawer_rv.setAdapter(drawerListAdapter);

        setupRightNevBar(configsResponse.getRightMenu());

        // The real pager is set 100 ms later with the filtered list. base_url is read when the
        // runnable runs, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTopHeader(base_url, finalList);
            }
        }, 100);
    }


    /**
     * Second step of a language switch: asks for the top header of the saved language. The reply
     * saves it, caches it and reloads the screen.
     */
    private void getTopHeaderData() {
        HashMap serviceParams = new HashMap();

        serviceParams.put("base_url", utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi") ? "https://fapi-hi.newsapp.example/v1/hi/API_KEY_PLACEHOLDER/" : "https://fapi-eng.newsapp.example/v1/en/API_KEY_PLACEHOLDER/");

        NetworkRequest networkRequest = new NetworkRequest(this, this);
        networkRequest.callWebServices(ServiceMethods.WS_TOP_HEADER, serviceParams, false);
    }

    private void hideSystemUI() {
        // Sticky immersive mode: hide the status bar and lay the content out
        // under the system bars so it doesn't resize when they show and hide.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The atomic getAndSet lets only the first caller in. The empty callback means nothing waits
     * for the SDK to finish before the banner request.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // If the container was laid out before consent arrived, the layout listener skipped the
        // banner, so it is loaded here.
        if (initialLayoutComplete.get()) {
            loadBanner();
        }
    }

    /**
     * Installs a new page adapter for the given menu list and links the tab strip to it. The
     * static base URL on TabsFragment is set first so new pages see it.
     */
    private void loadTopHeader(String base_url, List<MenuItem> finalList) {
        TabsFragment.setBASE_URL(base_url);
        adapter = new TabsFragmentPageAdapter(getSupportFragmentManager(), base_url, finalList, this, this);

        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
    }


    /**
     * Returns true after opening the under-construction screen for the listed icon types, compared
     * in lower case. Any other type returns false and is left to the caller.
     */
    private boolean nextScreen(MenuItem item) {
        switch (item.getIconType().toLowerCase()) {
            case "notification":
            case "settings":
            case "barc_policy":
            case "terms_and_conditions":
            case "rearrange":
                Common.lunchUnderConstructionActivity(MainActivity.this);
                return true;
            default:
                return false;
        }
    }

    /**
     * Labels the bottom bar from the first five bottom-menu entries: home, discover, live, video,
     * search. With fewer than five entries the layout's labels stay.
     */
    private void setBottomTabText() {
        if (configsResponse.getBottomMenu().size() >= 5) {
            home_tv.setText(configsResponse.getBottomMenu().get(0).getName());
            discover_tv.setText(configsResponse.getBottomMenu().get(1).getName());
            live_tv.setText(configsResponse.getBottomMenu().get(2).getName());
            video_tv.setText(configsResponse.getBottomMenu().get(3).getName());
            search_tv.setText(configsResponse.getBottomMenu().get(4).getName());
        }
    }

    /**
     * Advances the ticker one page every 2.5 s, starting after 1 s. The Timer runs on a background
     * thread, so each tick posts to a Handler made on the calling, main, thread, where the views
     * may be changed.
     */
    private void setupAutoPager() {
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                breaking_tiker_vp.setCurrentItem(currentPage, true);

                // Wraps at Integer.MAX_VALUE so the increment below can't overflow into negative
                // page numbers.
                if (currentPage == Integer.MAX_VALUE) {
                    currentPage = 0;
                } else {
                    currentPage++;
                }
            }
        };
        // Cancels any earlier timer so a new ticker result does not add a second scroll schedule.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1000, 2500);
    }

    /**
     * Fills the drawer header for a logged-in user, meaning a non-empty stored user id. The two
     * links become logout and my profile, a greeting shows the stored name, and the stored profile
     * image is shown.
     */
    @SuppressLint("SuspiciousIndentation")
    private void setupProfileData() {
        if (!utils.getStringFromPreference(PreferenceUtils.USERID, "").equalsIgnoreCase("")) {
            register_tv.setText(getString(R.string.logout));
            login_tv.setText(getString(R.string.myProfile));
            divider_tv.setText("|");
            name_tv.setText(getString(R.string.hi) + " " + utils.getStringFromPreference(PreferenceUtils.NAME, ""));
            if (!utils.getStringFromPreference(PreferenceUtils.PROFILEIMG, "").equalsIgnoreCase("")) {
                default_img_card.setVisibility(View.VISIBLE);
                default_img_ll.setVisibility(View.GONE);
                // A stored image not starting with "http" is treated as Base64 image bytes and
                // decoded in place. Otherwise it is loaded from that URL.
                if (!utils.getStringFromPreference(PreferenceUtils.PROFILEIMG, "").startsWith("http")) {
                    byte[] decodedString = Base64.decode(utils.getStringFromPreference(PreferenceUtils.PROFILEIMG, ""), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    profile_img.setImageBitmap(decodedByte);
                } else {
                    Common.LoadImage(utils.getStringFromPreference(PreferenceUtils.PROFILEIMG, ""), profile_img, null);
                }
            }
        }
    }

    /**
     * Shows the right-drawer menu in a three-column grid; clicks come back through
     * onRightMenuClickListner.
     */
    private void setupRightNevBar(List<MenuItem> finalList) {
        rightDrawerAdapter = new RightDrawerAdapter(this, finalList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        right_drawer_rv.setLayoutManager(layoutManager);
        right_drawer_rv.setAdapter(rightDrawerAdapter);
    }

    /**
     * Creates the preference, database and loader helpers that almost every other method uses, so
     * it must run before getTopHeader. It also sets the language button and logo for the saved
     * language, with "hi" as the default.
     */
    private void setupView() {
        utils = new PreferenceUtils(this);
        dbManager = new DBManager(this);
        loaderUtils = new NetworkRequest.DProgressbar(this);

        if (utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi")) {
            lang_iv.setBackgroundResource(R.drawable.ic_hindi);
            logo_iv.setImageResource(R.drawable.hin_img);
        } else {
            lang_iv.setBackgroundResource(R.drawable.ic_english);
            logo_iv.setImageResource(R.drawable.img);
        }
    }

    /**
     * Opens the live TV screen with the current base URL; the caller checks that config data
     * exists first.
     */
    private void showLiveTv() {
        Intent intent = new Intent(this, LivetvVideoActivity.class);
        intent.putExtra("baseurl", base_url);
        startActivity(intent);
    }

    private void showSystemUI() {
        // Shows the system bars again, keeping only the stable layout flag.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }


    /**
     * Offers the store page for this package. The dialog can't be cancelled by back or an outside
     * tap. Example: preference "1" adds a Later button, while any other non-"0" value, such as
     * "2", leaves only UPDATE NOW.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
        alert.setTitle("Update");
        alert.setMessage("Please update the app to enjoy the latest features.");
        alert.setPositiveButton("UPDATE NOW", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                final String appPackageName = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        if (utils.getStringFromPreference("update", "1").equalsIgnoreCase("1")) {
            alert.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        }

        Dialog dialog = alert.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Ticker item click: after 1 s, selects the tab whose id matches. For a submenu id, it selects
     * the parent tab and then that tab fragment's sub page. An id matching nothing opens search
     * for it.
     */
    public void BannerScrollClick(String id) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isSet = false;
                for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
                    if (id.equalsIgnoreCase(topHeaderData.getMenu().get(i).getId())) {
                        setCurrentPage(i);
                        isSet = true;
                        break;
                    } else {
                        for (int j = 0; j < topHeaderData.getMenu().get(i).getSubmenu().size(); j++) {
                            if (id.equalsIgnoreCase(topHeaderData.getMenu().get(i).getSubmenu().get(j).getId())) {
                                setCurrentPage(i);
                                ((TabsFragment) adapter.getRegisteredFragment(i)).setCurrentPage(j);
                                isSet = true;
                                break;
                            }
                        }
                    }
                }
                if (!isSet) {
                    Common.lunchSearchActivity(MainActivity.this, App.getInstance().getBASEURL(), "", id, true);
                }
            }
        }, 1000);
    }

    /**
     * Sends the feedback dialog's text with the stored user id, which is empty when logged out.
     * The reply is shown as a toast from onResponseReceived.
     */
    @Override
    public void dialogStatusMessage(String dialogStatusMessage) {
        FeedbackRequestModel feedbackRequestModel = new FeedbackRequestModel();
        feedbackRequestModel.setFeedback(dialogStatusMessage);
        feedbackRequestModel.setUserId(utils.getStringFromPreference(PreferenceUtils.USERID, ""));

        HashMap serviceParams = new HashMap();

        serviceParams.put("base_url", "");
        serviceParams.put("feedback", feedbackRequestModel);

        NetworkRequest networkRequest = new NetworkRequest(this, this);
        networkRequest.callWebServices(ServiceMethods.WS_FEEDBACK, serviceParams, true);
    }

    public LinearLayout getAction_bar_rl() {
        return action_bar_rl;
    }

    /**
     * Adapter callback that only closes the left drawer, and only when the call came from a click.
     */
    public void loadView(int position, boolean isClicked) {
        if (isClicked) {
            drawer_layout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Handles results by request code. 124 is the in-app update: a failure checks again. 1001
     * highlights the live slot after 1 s. 8888 is settings: the screen reloads if settings
     * changed. 1111 carries a base URL, title and id to open as a tab or search.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // Any result other than OK or cancelled checks again, so the update dialog can
                // come back.
                checkUpdate();
            }
        }
        Common.showLog(String.valueOf(requestCode));
        if (requestCode == 1001) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CURRENTTAB = 2;
                    setUpBottomNav(CURRENTTAB);
                }
            }, 1000);
        }
        // Settings clears App's change flag before it starts, so a reload happens only if
        // something changed there.
        if (requestCode == 8888) {// back from settings: reload the main screen if something changed
            if (App.getInstance().isChange()) {
                Common.loadMainScreen(this);
            }
        }
        if (requestCode == 1111) {
            // A 1111 result with no data intent is ignored.
            if (data == null)
                return;
            String baseUrl = data.getStringExtra("baseurl");
            String title = data.getStringExtra("title");
            String id = data.getStringExtra("id");

            onViewClickListner(baseUrl, title, id);
        }
    }

    /**
     * Back closes an open left drawer first, then an open right drawer. Otherwise it either hands
     * playback to a floating player or stops the player, then leaves the app from the first tab or
     * returns to the first tab from any other. Any exception falls back to the exit dialog.
     */
    @Override
    public void onBackPressed() {
        Common.deleteCache(this);
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        } else if (drawer_layout.isDrawerOpen(GravityCompat.END)) {
            drawer_layout.closeDrawer(GravityCompat.END);
        } else {
            try {
                // The floating player is used only when all of these hold: a player exists, the
                // channel named by R.string.channelName has settings with PIP enabled, the PIP
                // permission is granted and the device supports PIP.
                if (Common.getPlayerManager() != null && getAllStreamParameters(getString(R.string.channelName)) != null && getAllStreamParameters(getString(R.string.channelName)).getEnablePip() && Common.getPlayerManager().hasPIPModePermission(this, getPackageName())
                        && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    FloatingEvvolinPlayer floatingEvvolinPlayer = new FloatingEvvolinPlayer(this);
                } else {
                    if (Common.getPlayerManager() != null)
                        Common.getPlayerManager().release();
                    EvvolinNetworkManager.from(this).stop();
                    if (adapter != null)
                        Common.stopPlayer();
                    // From any tab but the first, back returns to tab 0 instead of offering to
                    // exit.
                    if (tabs.getSelectedTabPosition() == 0) {
                        Common.exitAppDialog(this);
                    } else {
                        setCurrentPage(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Common.exitAppDialog(this);
            }
        }
    }

    /**
     * Ticker data from the pages: a result shows the ticker, but only while page 0 is showing, and
     * restarts the auto-scroll. Null hides the ticker.
     */
    @Override
    public void onBannerTickerListner(ResultItem result) {
        if (result != null) {
            if (viewpager.getCurrentItem() == 0) {
                breakingticker_ll.setVisibility(View.VISIBLE);
            }
            breaking_tiker_vp.setAdapter(new BreakingTickerAdapter(this, result.getItems()));
            setupAutoPager();
        } else {
            breakingticker_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Left-drawer item click. Items of type "web" open their URL first. Otherwise the icon type
     * picks the action: known screens, sharing, feedback and live TV. Anything else is routed to a
     * matching pager tab after 1 s.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBtnClickListner(int position) {
        drawer_layout.closeDrawer(GravityCompat.START);
        if (drawerListAdapter.getListdata().get(position).getViewType().equalsIgnoreCase("web")) {
            Common.lunchWebviewActivity(this, drawerListAdapter.getListdata().get(position).getWebUrl(), drawerListAdapter.getListdata().get(position).getName());
        } else {
            switch (drawerListAdapter.getListdata().get(position).getIconType().toLowerCase()) {
                case "bookmark":
                    Common.trackEvent("BookMark", "Left Drawer");
                    Intent intent = new Intent(MainActivity.this, BookMarkActivity.class);
                    intent.putExtra("title", drawerListAdapter.getListdata().get(position).getName());
                    startActivity(intent);
                    break;
                case "podcast":
                    Common.trackEvent("Podcast", "Left Drawer");
                    Common.lunchSearchActivity(MainActivity.this, base_url, drawerListAdapter.getListdata().get(position).getName(), drawerListAdapter.getListdata().get(position).getId(), true);
                    break;
                case "invite_friend":
                    Common.trackEvent("Invite Your friend", "Left Drawer");
                    String shareSub = "Invite Your friend";
                    String shareBody = "Download NewsNow official app : https://play.google.com/store/apps/details?id=com.example.newsnow";
                    Common.shareContent(this, shareSub, shareBody);
                    break;
                case "notification":
                    Common.trackEvent("Notification", "Left Drawer");
                    Intent intentNotification = new Intent(this, NotificationSettingsActivity.class);
                    // The filtered top-header menu is passed as the category list; it is cast to
                    // Serializable for the intent extra.
                    intentNotification.putExtra("categorydata", (Serializable) topHeaderData.getMenu());
                    startActivity(intentNotification);
                    break;
                case "settings":
                    Common.trackEvent("Settings", "Left Drawer");
                    App.getInstance().setChange(false);
                    Intent intentH = new Intent(this, SettingsActivity.class);
                    intentH.putExtra("baseurl", base_url);
                    // Launched for a result so that onActivityResult code 8888 can reload the
                    // screen after settings change.
                    startActivityIfNeeded(intentH, 8888);
                    break;
                case "about_us":
                case "contact_us":
                case "privacy_policy":
                case "csr_policy":
                case "disclaimer":
                    Common.trackEvent(drawerListAdapter.getListdata().get(position).getName(), "Left Drawer");
                    if (drawerListAdapter.getListdata().get(position).getViewType().equalsIgnoreCase("web"))
                        Common.lunchWebviewActivity(this, drawerListAdapter.getListdata().get(position).getWebUrl(), drawerListAdapter.getListdata().get(position).getName());
                    else
                        Common.lunchWebviewNativeActivity(this, base_url, drawerListAdapter.getListdata().get(position).getId(), drawerListAdapter.getListdata().get(position).getName());
                    break;
                case "feedback":
                    // Feedback needs a logged-in user; without a stored user id only a toast is
                    // shown.
                    if (utils.getStringFromPreference(PreferenceUtils.USERID, "").equalsIgnoreCase("")) {
                        Common.showToast(this, getString(R.string.feedback_withoutlogin));
                        Common.trackEvent("Feedback without login", "Left Drawer");
                    } else {
                        Common.trackEvent("Feedback", "Left Drawer");
                        Common.feedbackAlertDialog(this, this);
                    }
                    break;
                case "livetv":
                    // Reuses the bottom live button's click handling rather than opening live TV
                    // directly.
                    live_ll.performClick();
                    Common.trackEvent("LiveTv", "Left Drawer");
                    break;
                default:
                    boolean status = nextScreen(drawerListAdapter.getListdata().get(position));

                    // rateapp is compared after lower-casing, so any casing of it triggers the
                    // share action.
                    if (drawerListAdapter.getListdata().get(position).getIconType().toLowerCase().equalsIgnoreCase("rateapp")) {
                        Common.shareApp(this);
                        Common.trackEvent("RateApp", "Left Drawer");
                    } else if (!status) {
                        // The bottom slot is highlighted at once, or cleared when the item isn't
                        // in the bottom menu. The tab with the same id is selected 1 s later.
                        setUpBottomNav(drawerListAdapter.getListdata().get(position));
                        Common.trackEvent(drawerListAdapter.getListdata().get(position).getName(), "Left Drawer");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
                                    if (drawerListAdapter.getListdata().get(position).getId().equalsIgnoreCase(topHeaderData.getMenu().get(i).getId())) {
                                        setCurrentPage(i);
                                        break;
                                    }
                                }
                            }
                        }, 1000);
                    }
                    break;
            }
        }
    }

    /**
     * Clears the player library's config-read flag, cancels the ticker timer, and stops the player
     * only if the pager was ever built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EvvolinConstants.isConfigReadingCompleted = false;
        if (timer != null) {
            timer.cancel();
        }
        if (adapter != null)
            Common.stopPlayer();
    }

    /**
     * Pauses the player when the screen leaves the foreground, except when this activity is in
     * PIP, where playback keeps running in the small window. Errors from the player are logged
     * only.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (Common.getPlayerManager() != null && Common.getPlayerManager().hasPIPModePermission(this, getPackageName())
                    && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                // Player is currently in PIP mode
                // so do not change the player state
                if (isInPictureInPictureMode()) {
                    return;
                } else {
                    Common.getPlayerManager().pausePlayer();
                }
            } else if (Common.getPlayerManager() != null) {
                Common.getPlayerManager().pausePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resizes the player container for PIP: wrap-content height inside PIP, and 32 % of the screen
     * height on return. Example: a 2000 px tall display gives 640 px as both height and max
     * height.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        try {
            if (Common.getPlayerManager() == null) {
                return;
            }
            if (isInPictureInPictureMode) {
                //player view changes accordingly to pip mode.
                ViewGroup.LayoutParams param =
                        Common.getConstraint().getLayoutParams();
                param.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                Common.getConstraint().setLayoutParams(param);
                isInPIPMode = true;
                Common.getPlayerManager().isPlayerInPipMode(true);
            } else {
                isInPIPMode = false;
                Common.getPlayerManager().isPlayerInPipMode(false);
                //player view changes accordingly to full screen.
                ViewGroup.LayoutParams param =
                        Common.getConstraint().getLayoutParams();
                param.height = (int) (Util.getDisplayMetrics(this).heightPixels * .32);
                Common.getConstraint().setLayoutParams(param);
                Common.getConstraint()
                        .setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.32));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the update check on every return to the foreground, so the dialog can show again after
     * Later.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        checkUpdate();
    }

    /**
     * Exactly one branch runs. A font change reloads the screen and clears its flag. A pending
     * title and id left in Common are opened as a tab or search, then cleared so they run once.
     * Otherwise the bottom bar, profile header and unread badge are refreshed.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        if (App.getInstance().isFontChange()) {
            Common.loadMainScreen(this);
            App.getInstance().setFontChange(false);
        } else if (!TextUtils.isEmpty(Common.mTitle) && !TextUtils.isEmpty(Common.mId)) {
            onViewClickListner(base_url, Common.mTitle, Common.mId);
            Common.mTitle = "";
            Common.mId = "";
        } else {
            setUpBottomNav(CURRENTTAB);
            setupProfileData();
            try {
                // Counts unread notifications for the current language, EN or HI. The badge hides
                // at zero but its text is still set.
                int count = dbManager.fetchAllUnReadNotification(Common.getCurrentLanguage(this) == 0 ? "EN" : "HI");

                if (count == 0) {
                    unread_count_txt.setVisibility(View.GONE);
                } else {
                    unread_count_txt.setVisibility(View.VISIBLE);
                }
                unread_count_txt.setText(String.valueOf(count));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Right-drawer click: the font type opens the size dialog. A web item opens its URL if one is
     * set. A native item opens news details for "news_detail" or search for any other design,
     * provided it has an id. Other types open the under-construction screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRightMenuClickListner(int position) {
        drawer_layout.closeDrawer(GravityCompat.END);
        Common.trackEvent(configsResponse.getRightMenu().get(position).getName(), "Right Drawer");
        if (configsResponse.getRightMenu().get(position).getIconType().equalsIgnoreCase("font")) {
            Common.selectFontSizeDialog(this);
        } else if (configsResponse.getRightMenu().get(position).getViewType().equalsIgnoreCase("web")) {
            if (!configsResponse.getRightMenu().get(position).getWebUrl().equalsIgnoreCase("")) {
                Common.lunchWebviewActivity(this, configsResponse.getRightMenu().get(position).getWebUrl(), configsResponse.getRightMenu().get(position).getName());
            }
        } else if (configsResponse.getRightMenu().get(position).getViewType().equalsIgnoreCase("native")) {
            if (configsResponse.getRightMenu().get(position).getDesignType().equalsIgnoreCase("news_detail")) {
                if (!configsResponse.getRightMenu().get(position).getId().equalsIgnoreCase("")) {
                    Common.lunchNewsDetailsActivity(this, configsResponse.getRightMenu().get(position).getId(), base_url, false);
                }
            } else {
                if (!configsResponse.getRightMenu().get(position).getId().equalsIgnoreCase("")) {
                    Common.lunchSearchActivity(this, base_url, configsResponse.getRightMenu().get(position).getName(), configsResponse.getRightMenu().get(position).getId(), true);
                }
            }
        } else {
            Common.lunchUnderConstructionActivity(this);
        }
    }

    /**
     * After 1.5 s, checks the screen state recorded by the screen receiver. With the screen on and
     * the player in PIP, the player is released and the task removed. With the screen off,
     * playback is paused.
     */
    @Override
    public void onStop() {
        super.onStop();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ScreenReceiver.wasScreenOn) {
                        // screen is on: close the player that was left in PIP mode
                        if (Common.getPlayerManager() != null && isInPIPMode) {
                            Common.getPlayerManager().release();
                            finishAndRemoveTask();
                        }
                    } else {
                        // screen is off: pause playback
                        if (Common.getPlayerManager() != null && PlayerManager.isVideoPlaying) {
                            Common.getPlayerManager().pausePlayer();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    /**
     * Left-drawer submenu click: closes the drawer and moves to the matching tab and sub page.
     */
    @Override
    public void onSubItemClickListner(int groupPosition, int position) {
        drawer_layout.closeDrawer(GravityCompat.START);
        setCurrentSubPage(groupPosition, position);
    }

    /**
     * Click handler for the header, drawer and bottom-bar views. Cases that return finish at once.
     * Home, discover and video set the bottom slot and fall out of the switch to run a tab
     * selection 1 s later.
     */
    @OnClick({R.id.drawer_iv, R.id.lang_iv, R.id.explore_iv, R.id.home_ll, R.id.discover_ll, R.id.live_ll, R.id.video_ll, R.id.search_ll, R.id.login_tv, R.id.register_tv, R.id.notification_iv, R.id.right_back_iv, R.id.right_back_tv})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClick(View view) {
        Handler handler;
        Runnable runnable;
        switch (view.getId()) {
            case R.id.live_ll:
                Common.deleteCache(this);
                // Live TV opens only once config data exists; otherwise the tap does nothing.
                if (configsResponse != null)
                    showLiveTv();
                return;
            case R.id.search_ll:
                Common.trackEvent("Search", "Dashboard Screen");
                Common.lunchSearchActivity(MainActivity.this, base_url, "", "search_from_home_click", false);
                return;
            case R.id.notification_iv:
                // With the notification grant, the bell opens the history screen. Without it, the
                // bell opens this app's notification settings; the extra values cover both the old
                // and the standard key names.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.POST_NOTIFICATIONS) ==
                        PackageManager.PERMISSION_GRANTED) {
                    Common.trackEvent("Bell Icon", "Dashboard Screen");
                    Intent intentNotification = new Intent(this, NotificationHistoryActivity.class);
                    intentNotification.putExtra("categorydata", (Serializable) topHeaderData.getMenu());
                    startActivity(intentNotification);
                } else {
                    // Directs to the app's notification settings.
                    Intent intentn= new Intent();
                    intentn.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intentn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentn.putExtra("app_package", getPackageName());
                    intentn.putExtra("app_uid", getApplicationInfo().uid);
                    intentn.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivity(intentn);
                }
                return;
            case R.id.drawer_iv:
                if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                    drawer_layout.closeDrawer(GravityCompat.START);
                } else {
                    drawer_layout.openDrawer(GravityCompat.START);
                }
                Common.trackEvent("Left Drawer", "Left Drawer");
                return;
            case R.id.explore_iv:
            case R.id.right_back_tv:
            case R.id.right_back_iv:
                if (drawer_layout.isDrawerOpen(GravityCompat.END)) {
                    drawer_layout.closeDrawer(GravityCompat.END);
                } else {
                    drawer_layout.openDrawer(GravityCompat.END);
                }
                Common.trackEvent("9 Dots", "Right Drawer");
                return;
            case R.id.home_ll:
                CURRENTTAB = 0;
                setUpBottomNav(CURRENTTAB);
                if (topHeaderData != null) {
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            setCurrentPage(0);
                        }
                    };
                    // Break leaves the switch so the runnable is posted 1 s later. With no
                    // top-header data yet, home and discover only update the bottom bar.
                    break;
                } else {
                    return;
                }
            // Discover selects the tab whose id matches bottom-menu entry 1. Video does the same
            // with entry 3.
            case R.id.discover_ll:
                CURRENTTAB = 1;
                setUpBottomNav(CURRENTTAB);
                if (topHeaderData != null) {
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
                                if (topHeaderData.getMenu().get(i).getId().equalsIgnoreCase(configsResponse.getBottomMenu().get(1).getId())) {
                                    setCurrentPage(i);
                                    break;
                                }
                            }
                        }
                    };
                    break;
                } else {
                    return;
                }
            // Unlike home and discover, video always posts its runnable, and the null check
            // happens inside it when it runs.
            case R.id.video_ll:
                CURRENTTAB = 3;
                setUpBottomNav(CURRENTTAB);
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (topHeaderData != null) {
                            for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
                                if (topHeaderData.getMenu().get(i).getId().equalsIgnoreCase(configsResponse.getBottomMenu().get(3).getId())) {
                                    setCurrentPage(i);
                                    return;
                                }
                            }
                            return;
                        }
                    }
                };
                break;
            case R.id.register_tv:
                drawer_layout.closeDrawer(GravityCompat.START);
                if (!utils.getStringFromPreference(PreferenceUtils.USERID, "").equalsIgnoreCase("")) {
                    Common.logoutAppDialog(this);
                    Common.trackEvent("Logout", "Left Drawer");

                } else {
                    Common.trackEvent("Login", "Left Drawer");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isLogin", false);
                    startActivity(intent);
                }
                return;
            case R.id.login_tv:
                drawer_layout.closeDrawer(GravityCompat.START);
                if (!utils.getStringFromPreference(PreferenceUtils.USERID, "").equalsIgnoreCase("")) {
                    Intent intent = new Intent(this, MyProfileActivity.class);
                    startActivity(intent);
                    Common.trackEvent("Profile", "Left Drawer");
                } else {
                    Common.trackEvent("Login", "Left Drawer");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isLogin", true);
                    startActivity(intent);
                }
                return;
            case R.id.lang_iv:
                // Disabled until the switch finishes. An error reply re-enables it; success
                // reloads the whole screen instead.
                lang_iv.setEnabled(false);
                String type;
                // Toggles the saved language. Example: saved "hi" becomes "en" and shows the
                // English icon, and the event type is "EN".
                if (utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi")) {
                    lang_iv.setBackgroundResource(R.drawable.ic_english);
                    utils.saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
                    type = "EN";

                } else {
                    lang_iv.setBackgroundResource(R.drawable.ic_hindi);
                    utils.saveString(PreferenceUtils.LANGUAGE_SELECTED, "hi");
                    type = "HI";

                }

                Common.trackEvent(type, "Change Language");
                // The loader stays up until the top-header reply or a failure of either config
                // request closes it.
                loaderUtils.show();

                Common.setUpCategoryOnFirebase("Language", utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("en") ? "English" : "Hindi");
                getConfig();
                return;
            default:
                return;
        }
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Opens content by id after 1 s: a top-level id selects its tab, and a submenu id selects its
     * parent tab and that fragment's sub page. If nothing matches, or there is no top-header data,
     * search opens with the given base URL, title and id.
     */
    @Override
    public void onViewClickListner(String base_Url, String title, String id) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isSet = false;
                if (topHeaderData != null) {
                    for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
                        if (topHeaderData.getMenu().get(i).getId().equalsIgnoreCase(id)) {
                            setCurrentPage(i);
                            isSet = true;

                            break;
                        } else {
                            for (int j = 0; j < topHeaderData.getMenu().get(i).getSubmenu().size(); j++) {
                                if (id.equalsIgnoreCase(topHeaderData.getMenu().get(i).getSubmenu().get(j).getId())) {
                                    setCurrentPage(i);
                                    ((TabsFragment) adapter.getRegisteredFragment(i)).setCurrentPage(j);
                                    isSet = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!isSet) {
                    Common.lunchSearchActivity(MainActivity.this, base_Url, title, id, true);
                }
            }
        }, 1000);
    }

    /**
     * Selects a tab only when the index is below the tab count, so indices from stale menus past
     * the end are ignored.
     */
    public void setCurrentPage(int position) {
        if (tabs.getTabCount() > position)
            tabs.getTabAt(position).select();
    }

    /**
     * Finds the tab whose id matches the drawer group and selects it now. One second later, after
     * that tab switch, it tells that tab's fragment to show the sub page whose id matches the
     * chosen drawer subitem.
     */
    public void setCurrentSubPage(int groupPosition, int position) {
        for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
            if (drawerListAdapter.getListdata().get(groupPosition).getId().equalsIgnoreCase(topHeaderData.getMenu().get(i).getId())) {
                setCurrentPage(i);
                break;
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < topHeaderData.getMenu().size(); i++) {
                    if (drawerListAdapter.getListdata().get(groupPosition).getId().equalsIgnoreCase(topHeaderData.getMenu().get(i).getId())) {
                        for (int j = 0; j < topHeaderData.getMenu().get(i).getSubmenu().size(); j++) {
                            if (drawerListAdapter.getListdata().get(groupPosition).getSubmenu().get(position).getId().equalsIgnoreCase(topHeaderData.getMenu().get(i).getSubmenu().get(j).getId())) {
                                ((TabsFragment) adapter.getRegisteredFragment(i)).setCurrentPage(j);
                                break;
                            }
                        }
                    }
                }
            }
        }, 1000);
    }

    /**
     * Maps a menu item to its bottom-bar slot by id and highlights it, returning the slot.
     * Example: an item matching bottom-menu entry 2 returns 2 and highlights live TV.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public int setUpBottomNav(MenuItem data) {
        boolean isFound = false;
        int position = 0;
        for (int i = 0; i < configsResponse.getBottomMenu().size(); i++) {
            if (data.getId().equalsIgnoreCase(configsResponse.getBottomMenu().get(i).getId())) {
                position = i;
                isFound = true;
                break;
            }
        }
        // Items outside the bottom menu get 6, which setUpBottomNav(int) treats as no highlight.
        if (!isFound) {
            position = 6;// not one of the bottom tabs
        }
        CURRENTTAB = position;
        setUpBottomNav(CURRENTTAB);
        return CURRENTTAB;
    }

    /**
     * Resets the four styled slots to inactive, then highlights the one at position and logs a
     * bottom-navigation event. Search, at 4, is never styled. Any position outside 0 to 3, such as
     * 4 or 6, leaves all four inactive and logs nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setUpBottomNav(int position) {
        home_iv.setImageResource(R.drawable.ic_home_white);
        home_tv.setTextColor(getColor(R.color.black));

        discover_iv.setImageResource(R.drawable.ic_discover_white);
        discover_tv.setTextColor(getColor(R.color.black));

        live_iv.setImageResource(R.drawable.ic_livetv_white);
        live_tv.setTextColor(getColor(R.color.black));

        video_iv.setImageResource(R.drawable.ic_video_white);
        video_tv.setTextColor(getColor(R.color.black));

        String type;

        if (position == 0) {
            home_iv.setImageResource(R.drawable.ic_home_active);
            home_tv.setTextColor(getColor(R.color.purple_500_2));
            type = "Home Tab";
        } else if (position == 1) {
            discover_iv.setImageResource(R.drawable.ic_discover_active);
            discover_tv.setTextColor(getColor(R.color.purple_500_2));
            type = "Reels Tab";
        } else if (position == 2) {
            live_iv.setImageResource(R.drawable.ic_livetv_active);
            live_tv.setTextColor(getColor(R.color.purple_500_2));
            type = "LiveTv Tab";
        } else if (position == 3) {
            video_iv.setImageResource(R.drawable.ic_video_active);
            video_tv.setTextColor(getColor(R.color.purple_500_2));
            type = "Video Tab";
        } else {
            return;
        }

        Common.trackEvent(type, "Bottom Navigation");
    }
}
