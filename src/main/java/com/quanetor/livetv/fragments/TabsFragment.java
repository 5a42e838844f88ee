/*
 * Shows one menu entry, read from the fragment arguments, in one of three modes: a ViewPager of
 * sub-tabs when the entry has submenus, a WebView when its view type is "web", or else a paged
 * RecyclerView of home sections fetched from the WS_HOME service. newInstance packs the entry and
 * base URL into arguments and stores the listeners statically; onCreate reads the arguments back,
 * and onCreateView binds the views and calls loadView. In list mode, requests go out through
 * getHomeData and return to onResponseReceived. Page 1 replaces the list and later pages append to
 * it, with a scroll listener and the isLoading flag driving the next request. When page 1 of a
 * "home/" endpoint fails, a cached copy of the JSON stored in DBManager is shown instead.
 */
package com.quanetor.livetv.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.NewsListAdapter;
import com.quanetor.livetv.adapters.SubTabsFragmentPageAdapter;
import com.quanetor.livetv.bean.home.HomeResponse;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.bean.home.ResultItem;
import com.quanetor.livetv.bean.leftmenu.MenuItem;
import com.quanetor.livetv.bean.leftmenu.SubmenuItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.interfaces.BannerTickerListner;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public class TabsFragment extends Fragment implements ResponseListner, NewsListAdapter.ViewAllClickListner {

    /**
     * Static, so each newInstance call overwrites the instance held here.
     */
    private static TabsFragment fragment;
    /**
     * Static and shared by every instance. onCreate and setBASE_URL overwrite it. It is passed to
     * the sub-tab adapter and sent as "base_url" with each request.
     */
    private static String BASE_URL = "";

    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.web_ll)
    public LinearLayout web_ll;
    @BindView(R.id.tabs_layout)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.submenu_ll)
    public LinearLayout submenu_ll;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_view)
    public SwipeRefreshLayout swipe_view;

    private YouTubePlayer initializedYouTubePlayer;
    /**
     * Static, so every instance reports tickers to the listener given to the latest newInstance
     * call. It receives a ticker section, or null when page 1 has none.
     */
    private static BannerTickerListner mListner;
    /**
     * Static like mListner; it is handed to each NewsListAdapter created in list mode.
     */
    private static NewsListAdapter.ViewAllClickListner mAllClickListner;
    private NewsListAdapter adapter;
    private SubTabsFragmentPageAdapter pageAdapter;
    private DBManager dbManager;
    private FragmentActivity context;

    /**
     * PAGENO is the 1-based page being requested or last shown. TOTAL_PAGENO comes from the
     * server, and while it is 0 the scroll listener never asks for more pages.
     */
    private int PAGENO = 1, TOTAL_PAGENO = 0;
    private MenuItem item;
    /**
     * Set before a scroll-triggered page request and cleared once a response is handled, so
     * repeated scroll callbacks don't send duplicate requests.
     */
    private boolean isLoading = false;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Static flag; when true, onResume rebuilds the view from page 1. The list-mode path of
     * loadView resets it.
     */
    public static boolean isBookmarkChange = false;
    private ItemsItem liveData;

    /**
     * Needs item set by onCreate and views bound by ButterKnife. It can run again from onResume,
     * and each run builds new adapters.
     */
    private void loadView() {
        Common.initJWPlayer(getActivity());
        // A non-empty submenu takes precedence over the view type; the list area is hidden and the
        // tab area shown.
        if (item.getSubmenu().size() > 0) {
            swipe_view.setVisibility(View.GONE);
            submenu_ll.setVisibility(View.VISIBLE);
            List<String> ids = new ArrayList<>();
            List<SubmenuItem> menu = item.getSubmenu();
            // This fragment is passed as the adapter's listener argument, so clicks from sub-tab
            // pages can reach onViewClickListner.
            pageAdapter = new SubTabsFragmentPageAdapter(getChildFragmentManager(), menu, BASE_URL, this);
            viewpager.setAdapter(pageAdapter);
            // Tabs are created from the adapter's pages here, which is why the tab count is
            // checked only after this call.
            tabs.setupWithViewPager(viewpager);

            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Common.initJWPlayer(getActivity());
                }

                @Override
                public void onPageSelected(int position) {
                    // Each page change clears the cache before reinitialising the player.
                    Common.deleteCache(getActivity());
                    Common.initJWPlayer(getActivity());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Common.initJWPlayer(getActivity());
                }
            });

            // The icon font is applied only when tabs exist, and the tab listener below reapplies
            // it on every select, unselect or reselect.
            if (tabs.getTabCount() > 0) {
                Common.setTabTypeface(tabs, ResourcesCompat.getFont(getActivity(), R.font.icomoon));
            }

            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Common.setTabTypeface(tabs, ResourcesCompat.getFont(getActivity(), R.font.icomoon));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    Common.setTabTypeface(tabs, ResourcesCompat.getFont(getActivity(), R.font.icomoon));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    Common.setTabTypeface(tabs, ResourcesCompat.getFont(getActivity(), R.font.icomoon));
                }
            });

        } else {
            submenu_ll.setVisibility(View.GONE);
            // The view type is compared case-insensitively; any value other than "web" falls
            // through to list mode.
            if (item.getViewType().equalsIgnoreCase("web")) {
                web_ll.setVisibility(View.VISIBLE);
                webview.setVisibility(View.VISIBLE);
                swipe_view.setVisibility(View.GONE);
                // Settings, clients and the JavaScript interface are installed before loadUrl, so
                // they are in place for the first page.
                setSettingsOnWebview(webview, item.getWebUrl());
                webview.loadUrl(item.getWebUrl());
            } else {
                web_ll.setVisibility(View.GONE);
                webview.setVisibility(View.GONE);
                swipe_view.setVisibility(View.VISIBLE);
                // List mode starts with an empty adapter; onResponseReceived fills it.
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new NewsListAdapter(getActivity(), new ArrayList<>(), mAllClickListner, getLifecycle());
                recyclerView.setAdapter(adapter);

                // setScrollListner must run first, because it creates the scrollListener object
                // that the next line registers.
                setScrollListner();
                recyclerView.addOnScrollListener(scrollListener);
                swipe_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting to page 1 makes the response replace the list instead of
                        // appending to it.
                        PAGENO = 1;
                        Common.releasePlayer();
                        Common.deleteCache(getActivity());
                        getHomeData(true);
                    }
                });
                getHomeData(true);
                isBookmarkChange = false;
            }
        }
    }

    /**
     * Handles WS_HOME results only. Success runs parse, filter, then replace on page 1 or append
     * on later pages. Failure falls back to cache on page 1 and rolls the page back otherwise. The
     * API N requirement comes from Collection.removeIf.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onResponseReceived(ResponseDO rdo) {
        // The refresh spinner stops for both success and error.
        swipe_view.setRefreshing(false);
        if (!rdo.isError()) {
            if (rdo.getServiceMethods() == ServiceMethods.WS_HOME) {
                HomeResponse response = new Gson().fromJson(rdo.getResponse(), HomeResponse.class);
                if (response == null) {
                    return;
                }

                TOTAL_PAGENO = rdo.getTotalPages();
                boolean tickerFound = false;

                // "ads" sections flagged for Android are forced to displayed, so the filter below
                // keeps them.
                for (int k = 0; k < response.getResult().size(); k++) {
                    if (response.getResult().get(k).getDesignType().equalsIgnoreCase("ads") && response.getResult().get(k).isAndroidDisplayStatus()) {
                        response.getResult().get(k).setDisplayStatus(true);
                    }
                }

                // Drops sections that have no items or are not marked for display.
                response.getResult().removeIf(collection -> {
                    return collection.getItems().size() == 0 || !collection.isDisplayStatus();
                });


                // Keeps an item if its title or banner is non-empty, or if its section is flagged
                // for Android. For example, in an unflagged section an item with an empty title
                // and empty banner is dropped. A section can end up empty here, because the
                // empty-section filter already ran.
                for (int j = 0; j < response.getResult().size(); j++) {
                    ArrayList<ItemsItem> items = new ArrayList<>();
                    for (int m = 0; m < response.getResult().get(j).getItems().size(); m++) {
                        if (!response.getResult().get(j).getItems().get(m).getTitle().equalsIgnoreCase("")
                                || !response.getResult().get(j).getItems().get(m).getBanner().equalsIgnoreCase("") || response.getResult().get(j).isAndroidDisplayStatus()) {
                            items.add(response.getResult().get(j).getItems().get(m));
                        }
                    }
                    response.getResult().get(j).setItems(items);
                }


                // Page 1 rebuilds the whole list.
                if (PAGENO == 1) {
                    if (item.getId().startsWith("home")) {
                        // Only entries whose id starts with "home" cache the raw JSON, under the
                        // service name plus "_EN" for language 0 or "_HI" otherwise. The error
                        // branch reads this key.
                        dbManager.insert((rdo.getServiceMethods().name() + (Common.getCurrentLanguage(getActivity()) == 0 ? "_EN" : "_HI")), rdo.getResponse());
                    }

                    // The first "breaking_ticker" section is taken out of the list and sent to the
                    // listener. The break right after remove keeps the index shift harmless.
                    for (int n = 0; n < response.getResult().size(); n++) {
                        if (response.getResult().get(n).getDesignType().equalsIgnoreCase("breaking_ticker")) {
                            tickerFound = true;
                            ResultItem ticker = response.getResult().get(n);
                            response.getResult().remove(n);
                            if (mListner != null) {
                                mListner.onBannerTickerListner(ticker);
                            }
                            break;
                        }
                    }

                    // When no ticker was found, only a fragment whose menu is visible tells the
                    // listener to clear it.
                    if (!tickerFound && isMenuVisible()) {
                        if (mListner != null) {
                            mListner.onBannerTickerListner(null);
                        }
                    }

                    //Change Template Type
                    for (int i = 0; i < response.getResult().size(); i++) {
                        // Only the first "bigstories" section whose first item is live is renamed
                        // "bigstories_live"; later matches keep their type.
                        if (response.getResult().get(i).getDesignType().toLowerCase().equalsIgnoreCase("bigstories")) {
                            if (response.getResult().get(i).getItems().size() > 0 && response.getResult().get(i).getItems().get(0).isLivetv()) {
                                response.getResult().get(i).setDesignType("bigstories_live");
                                break;
                            }
                        }
                    }

                    // If page 1 is empty after filtering, page 2 is requested directly, and its
                    // response takes the append branch.
                    if (response.getResult().size() == 0) {
                        PAGENO = PAGENO + 1;
                        getHomeData(true);
                        return;
                    }

                    // Removing before adding keeps the listener registered only once.
                    recyclerView.removeOnScrollListener(scrollListener);
                    recyclerView.addOnScrollListener(scrollListener);
                    adapter.setIsShowViewAll(true);
                    adapter.setBaseUrl(rdo.getApi_base_url());
                    // The wrapper copies the sections and appends an empty "blank_section" footer.
                    adapter.refreshList(getHomeData(response.getResult()));
                } else {
                    // The listener stays detached while appending and is reattached only when more
                    // pages remain.
                    recyclerView.removeOnScrollListener(scrollListener);
                    if (response.getResult().size() == 0) {
                        // An empty later page skips ahead to the next page when more exist.
                        // Otherwise the listener stays detached and paging ends.
                        if (TOTAL_PAGENO > PAGENO) {
                            PAGENO = PAGENO + 1;
                            getHomeData(true);
                        }
                        return;
                    }

                    // Swaps the footer to the end. For example, [A, B, footer] with lastIdnex 2
                    // becomes [A, B], then [A, B, C, D], then [A, B, C, D, footer].
                    List<ResultItem> list = adapter.getListdata();
                    ResultItem newsItem = new ResultItem();
                    newsItem.setDesignType("blank_section");
                    newsItem.setItems(new ArrayList<>());
                    int lastIdnex = list.size() - 1;

                    if (list.size() > 0) {
                        list.remove(lastIdnex);
                    }
                    list.addAll(response.getResult());
                    list.add(newsItem);

                    adapter.setIsShowViewAll(true);
                    // The refresh starts at the new footer's index, size minus one.
                    adapter.refreshListFromLastIndex(list, adapter.getListdata().size() - 1);
                    // On the last page, or when the total is 0, this returns before clearing
                    // isLoading, so scroll paging stays off.
                    if (PAGENO >= rdo.getTotalPages() || rdo.getTotalPages() == 0) {
                        return;
                    } else {
                        recyclerView.addOnScrollListener(scrollListener);
                    }
                }
                isLoading = false;
            }

        } else {
            // Errors on page 1 fall back to the cache; errors on later pages undo the page step.
            if (PAGENO == 1) {
                // Only endpoints ending in "home/" have a cached copy to fall back on.
                if (rdo.getApiEndPoint().endsWith("home/")) {
                    // Both keys carry the same language suffix as the one used when caching.
                    String base_url = dbManager.fetch("API_BASE_URL" +
                            (Common.getCurrentLanguage(getActivity()) == 0 ? "_EN" : "_HI"));
                    String cache = dbManager.fetch(rdo.getServiceMethods().name()
                            + (Common.getCurrentLanguage(getActivity()) == 0 ? "_EN" : "_HI"));

                    // Gson returns null for a null JSON string, so a missing cache entry ends
                    // here.
                    HomeResponse response = new Gson().fromJson(cache, HomeResponse.class);
                    if (response == null) {
                        return;
                    }

                    for (int k = 0; k < response.getResult().size(); k++) {
                        if (response.getResult().get(k).getDesignType().equalsIgnoreCase("ads") && response.getResult().get(k).isAndroidDisplayStatus()) {
                            response.getResult().get(k).setDisplayStatus(true);
                        }
                    }

                    response.getResult().removeIf(collection -> {
                        return collection.getItems().size() == 0 || !collection.isDisplayStatus();
                    });

                    // Same ticker extraction as on success, but without sending null when no
                    // ticker exists.
                    for (int n = 0; n < response.getResult().size(); n++) {
                        if (response.getResult().get(n).getDesignType().equalsIgnoreCase("breaking_ticker")) {
                            ResultItem ticker = response.getResult().get(n);
                            response.getResult().remove(n);
                            if (mListner != null) {
                                mListner.onBannerTickerListner(ticker);
                            }
                            break;
                        }
                    }

                    //Change Template Type
                    for (int i = 0; i < response.getResult().size(); i++) {
                        if (response.getResult().get(i).getDesignType().toLowerCase().equalsIgnoreCase("bigstories")) {
                            if (response.getResult().get(i).getItems().get(0).isLivetv()) {
                                response.getResult().get(i).setDesignType("bigstories_live");
                                break;
                            }
                        }
                    }

                    // A non-zero total lets the scroll listener ask for page 2 once the end of the
                    // list is reached.
                    TOTAL_PAGENO = 2;

                    adapter.setIsShowViewAll(true);
                    adapter.setBaseUrl(base_url);
                    adapter.refreshList(getHomeData(response.getResult()));
                    recyclerView.addOnScrollListener(scrollListener);
                    isLoading = false;
                    PAGENO = 1;
                }
            } else {
                // Steps back so the next scroll retries the page that failed, and re-enables
                // paging.
                PAGENO = PAGENO - 1;
                isLoading = false;
                recyclerView.removeOnScrollListener(scrollListener);
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * Returns a new list with a footer section appended; for example, 3 sections produce 4
     * entries.
     */
    private List<ResultItem> getHomeData(List<ResultItem> response) {
        List<ResultItem> list = new ArrayList<>();
        list.addAll(response);

        ResultItem newsItem = new ResultItem();
        newsItem.setDesignType("blank_section");
        newsItem.setItems(new ArrayList<>());
        list.add(newsItem);

        return list;
    }

    /**
     * Sends the page number, base URL and entry id. The result returns through onResponseReceived,
     * because this fragment is passed as the listener.
     */
    private void getHomeData(boolean isProgress) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Page_no", PAGENO);
        map.put("base_url", BASE_URL);
        map.put("page_name", item.getId());
        new NetworkRequest(getActivity(), this).callWebServices(ServiceMethods.WS_HOME, map, isProgress);
    }


    /**
     * Overwrites the static fragment and listeners, so listeners given to earlier calls are
     * replaced for all instances.
     */
    public static TabsFragment newInstance(MenuItem item, BannerTickerListner listner, NewsListAdapter.ViewAllClickListner clickListner, String baseUrl) {
        fragment = new TabsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        bundle.putString("apiurl", baseUrl);
        fragment.setArguments(bundle);
        mListner = listner;
        mAllClickListner = clickListner;
        return fragment;
    }

    public static void setBASE_URL(String BASE_URL) {
        TabsFragment.BASE_URL = BASE_URL;
    }

    /**
     * Builds the listener but doesn't register it; loadView and onResponseReceived attach and
     * detach it.
     */
    private void setScrollListner() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                if (!isLoading) {
                    // Fires when the last completely visible row is the adapter's last position,
                    // the footer. For example, with 11 items and a last visible index of 10,
                    // PAGENO goes from 1 to 2 and a request is sent.
                    if (TOTAL_PAGENO != 0 && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition()
                            == (adapter.getItemCount() - 1)) {
                        {
                            isLoading = true;
                            PAGENO = PAGENO + 1;
                            getHomeData(true);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
    }

    /**
     * Configures a WebView that loads its given URL in place, hands every other navigation to
     * Common.LoadDeepLink, and exposes a share bridge to page scripts.
     */
    @SuppressLint("JavascriptInterface")
    private void setSettingsOnWebview(WebView webview, String url) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setFixedFontFamily("icomoon");
        }

        // Darkening is applied only in the app's night mode and only when the WebView supports it.
        if (App.getInstance().isNightModeEnabled() && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true);
            }
            // Dark strategy
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(webSettings,
                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
            }
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url1) {
                // Only a URL equal to the start URL, compared case-insensitively, loads inside the
                // view. Returning true stops the WebView's own navigation either way.
                if (url1.getUrl().toString().equalsIgnoreCase(url)) {
                    view.loadUrl(url1.getUrl().toString());
                } else {
                    Common.LoadDeepLink(getActivity(), url1.getUrl().toString());
                }
                return true;
            }
        });

        webSettings.setJavaScriptEnabled(true);
        // Pop-ups are allowed so that onCreateWindow below can intercept them.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webview.setVerticalScrollBarEnabled(true);

        PreferenceUtils utils = new PreferenceUtils(getActivity());
        // The default is "M". L, M and S map to 20, 18 and 16; any other value leaves the
        // WebView's default size.
        String font_name = utils.getStringFromPreference(PreferenceUtils.FONT_NAME, "M");

        if ("L".equalsIgnoreCase(font_name)) {
            webSettings.setDefaultFontSize(20);
        } else if ("M".equalsIgnoreCase(font_name)) {
            webSettings.setDefaultFontSize(18);
        } else if ("S".equalsIgnoreCase(font_name)) {
            webSettings.setDefaultFontSize(16);
        }
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The new window is a throwaway WebView whose navigations all go to
                // Common.LoadDeepLink instead of being displayed.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Common.LoadDeepLink(getActivity(), url);
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                // Sending the message hands the new WebView back to the page that requested it;
                // the window isn't created until this is sent.
                resultMsg.sendToTarget();
                return true;
            }
        });

        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setScrollContainer(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Pages are always fetched from the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);

        // Lets embedded media start playing without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Page scripts reach the share interface through the name "AndroidShareHandler".
        webview.addJavascriptInterface(new JavaScriptShareInterface(getActivity()), "AndroidShareHandler");
    }

    public ViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Reads the menu entry and the API URL, which also replaces the static BASE_URL shared by all
     * instances.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            item = (MenuItem) getArguments().getSerializable("data");
            BASE_URL = getArguments().getString("apiurl");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflates with the context returned by Common.setModeFragment rather than the fragment's
        // own inflater context.
        View rootView = inflater.cloneInContext(Common.setModeFragment(getActivity())).inflate(R.layout.fragment_tabs, container, false);
        // Views must be bound before loadView, which uses them.
        ButterKnife.bind(this, rootView);
        // Each new view starts from page 1.
        PAGENO = 1;
        dbManager = new DBManager(getActivity());
        loadView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Common.deleteCache(getActivity());
        PAGENO = 1;
        if (adapter != null) {
            adapter.refreshList(new ArrayList<>());
            if (adapter.getmPlayerView() != null)
                adapter.getmPlayerView().release();
        }

        if (pageAdapter != null) {
            pageAdapter.refreshTabs(new ArrayList<>());
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Common.deleteCache(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (initializedYouTubePlayer != null) {
            initializedYouTubePlayer.pause();
        }
    }

    /**
     * Reapplies portrait orientation, and rebuilds from page 1 when isBookmarkChange is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (isBookmarkChange) {
            PAGENO = 1;
            loadView();
        }
    }


    @Override
    public void onViewClickListner(String baseUrl, String type, String id) {
        if (item.getSubmenu().size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isIdFound = false;
                    for (int i = 0; i < item.getSubmenu().size(); i++) {
                        if (item.getSubmenu().get(i).getId().equalsIgnoreCase(id)) {
                            TabLayout.Tab tabAt = tabs.getTabAt(i);
                            tabAt.select();
                            isIdFound = true;
                            break;
                        }
                    }

                    if (!isIdFound) {
                        Common.lunchSearchActivity(getActivity(), baseUrl, type, id, true);
                    }
                }
            }, 1000);
        }
    }

    /**
     * In tab mode, page is a tab index; in list mode the call does nothing.
     */
    public void setCurrentPage(int page) {
        if (item.getSubmenu().size() > 0) {
            TabLayout.Tab tabAt = tabs.getTabAt(page);
            tabAt.select();
        }
    }

    /**
     * Hiding this fragment pauses the adapter's YouTube player and this fragment's own player,
     * when either exists.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if (adapter != null && !menuVisible) {
            if (adapter.getInitializedYouTubePlayer() != null) {
                adapter.getInitializedYouTubePlayer().pause();
            }
        }

        if (!menuVisible) {
            if (initializedYouTubePlayer != null) {
                initializedYouTubePlayer.pause();
            }
        }
    }

    public void setPAGENO(int PAGENO) {
        this.PAGENO = PAGENO;
    }
}
