/*
 * Shows one submenu tab either as a WebView page or as a paged news list, chosen in onCreateView
 * from the item's view type. For the list, getHomeData(boolean) requests a WS_HOME page with
 * PAGENO, BASE_URL and the item id, and onResponseReceived parses the JSON into HomeResponse. It
 * then filters sections and items, and either replaces the adapter list (page 1) or appends to it.
 * The list is ended by a "blank_section" placeholder, which each append removes and re-adds so it
 * stays last. The scroll listener requests the next page when the last row is fully visible;
 * isLoading, TOTAL_PAGENO and removing and re-adding the listener gate that paging, and
 * pull-to-refresh restarts at page 1.
 */
package com.quanetor.livetv.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.quanetor.livetv.bean.home.HomeResponse;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.bean.home.ResultItem;
import com.quanetor.livetv.bean.leftmenu.SubmenuItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

public class SubTabsFragment extends Fragment implements ResponseListner {
    @BindView(R.id.tabs_layout)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.web_ll)
    public LinearLayout web_ll;
    @BindView(R.id.no_record_txt)
    public TextView no_record_txt;
    /**
     * Passed to the adapter when it is built in onCreateView, so setClickListner must be called
     * before that; a later call does not reach the existing adapter.
     */
    private NewsListAdapter.ViewAllClickListner clickListner;
    private NewsListAdapter adapter;
    private SubmenuItem item;
    /**
     * One-based page being requested; scrolling increments it, refresh resets it to 1, and a
     * failed later page steps it back.
     */
    private int PAGENO = 1;
    /**
     * Zero until the first response arrives; while it is zero, the scroll listener never requests
     * another page.
     */
    private int TOTAL_PAGENO = 0;
    /**
     * While true, no further page is requested; it is set when a request is sent, and also when
     * page 1 holds ten or fewer stories.
     */
    private boolean isLoading = false;
    private boolean mIsShow = false;
    private String BASE_URL = "";

    @BindView(R.id.swipe_view)
    public SwipeRefreshLayout swipe_view;
    private RecyclerView.OnScrollListener scrollListener;
    private FragmentActivity context;

    public SubTabsFragment() {
        // Required empty public constructor
    }

    /**
     * Copies the sections and appends an empty "blank_section" entry, leaving the input list
     * unchanged; for example, 3 sections give 4 entries.
     */
    private List<ResultItem> getHomeData(List<ResultItem> result) {
        List<ResultItem> resultItem = new ArrayList<>();
        resultItem.addAll(result);
        ResultItem tmpobj = new ResultItem();
        tmpobj.setDesignType("blank_section");
        tmpobj.setItems(new ArrayList<>());
        resultItem.add(tmpobj);
        return resultItem;
    }

    /**
     * The reply arrives in onResponseReceived because this fragment is the listener; the boolean
     * is passed through to callWebServices unchanged.
     */
    private void getHomeData(boolean dowtloader) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Page_no", PAGENO);
        params.put("base_url", BASE_URL);
        params.put("page_name", item.getId());
        NetworkRequest networkRequest = new NetworkRequest(getActivity(), this);
        networkRequest.callWebServices(ServiceMethods.WS_HOME, params, dowtloader);
    }

    /**
     * param2 is stored as "isShow" (read into mIsShow) and param3 as "apiurl" (read into
     * BASE_URL).
     */
    public static SubTabsFragment newInstance(SubmenuItem param1, boolean param2, String param3) {
        SubTabsFragment fragment = new SubTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", param1);
        bundle.putString("apiurl", param3);
        bundle.putBoolean("isShow", param2);
        fragment.setArguments(bundle);
        return fragment;

    }


    private void setScrollListner() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading && !isLoading) {
                    // The last row is the blank placeholder; for example, with 8 adapter entries,
                    // a fully visible position 7 triggers the request, and isLoading is set first
                    // so further scroll events do not repeat it.
                    if (TOTAL_PAGENO != 0 && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                        isLoading = true;
                        PAGENO++;
                        Common.deleteCache(getActivity());
                        getHomeData(true);
                    }
                }
            }
        };

    }

    @SuppressLint("JavascriptInterface")
    private void setSettingsOnWebview(WebView localWebView, String url) {
        WebSettings settings = localWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The fixed-font-family setting is applied only on API 26 and above.
            settings.setFixedFontFamily("icomoon");
        }
        // Dark rendering of the page is turned on only when the app's night mode is on and the
        // WebView supports algorithmic darkening.
        if (App.getInstance().isNightModeEnabled() && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true);
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
            }
        }

        // A link equal to the tab's own URL, ignoring case, reloads in place; every other link
        // goes to Common.LoadDeepLink, and returning true stops the WebView from navigating on its
        // own.
        localWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl().toString().equalsIgnoreCase(url)) {
                    view.loadUrl(request.getUrl().toString());
                } else
                    Common.LoadDeepLink(getActivity(), request.getUrl().toString());

                return true;
            }
        });
        settings.setJavaScriptEnabled(true); // enable javascript

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        localWebView.setVerticalScrollBarEnabled(true);
        PreferenceUtils utils = new PreferenceUtils(getActivity());
        // Font preference defaults to "M" (18); "L" gives 20 and "S" gives 16; any other stored
        // value leaves the WebView's default size.
        String presficedValue = utils.getStringFromPreference(PreferenceUtils.FONT_NAME, "M");
        if ("L".equalsIgnoreCase(presficedValue)) {
            settings.setDefaultFontSize(18 + 2);
        } else if ("M".equalsIgnoreCase(presficedValue)) {
            settings.setDefaultFontSize(18);
        } else if ("S".equalsIgnoreCase(presficedValue)) {
            settings.setDefaultFontSize(18 - 2);
        }
        // Popups get a new, unattached WebView that sends every address it is asked to load to the
        // deep-link handler. Handing it over through the transport and sendToTarget lets the
        // page's window-open call complete.
        localWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView myfo = new WebView(view.getContext());
                myfo.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Hand the popup's requested address to the deep link handler
                        Common.LoadDeepLink(getActivity(), url);
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(myfo);
                resultMsg.sendToTarget();


                return true;

            }
        });
        // These calls run after the earlier setVerticalScrollBarEnabled(true), so both scrollbars
        // end up disabled.
        localWebView.setHorizontalScrollBarEnabled(false); // disable horizontal scrollbar
        localWebView.setVerticalScrollBarEnabled(false); // disable vertical scrollbar
        localWebView.setScrollContainer(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Scripts in the page can call AndroidShareHandler.share(url) to open the app's share
        // flow.
        localWebView.addJavascriptInterface(new JavaScriptShareInterface(getActivity()), "AndroidShareHandler");

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The context is kept only when it is an Activity, and the cast assumes that activity is a
        // FragmentActivity.
        if (context instanceof Activity) {
            this.context = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreateView dereferences item, so the fragment must be created through newInstance
            // or with a "data" argument.
            item = (SubmenuItem) getArguments().getSerializable("data");
            mIsShow = getArguments().getBoolean("isShow");
            BASE_URL = getArguments().getString("apiurl");
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Portrait is forced here and again in onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tabs, container, false);
        ButterKnife.bind(this, v);
        // The "web" view type is matched ignoring case; any other value gets the paged list.
        if (item.getViewType().equalsIgnoreCase("web")) {
            web_ll.setVisibility(View.VISIBLE);
            webview.setVisibility(View.VISIBLE);
            swipe_view.setVisibility(View.GONE);
            setSettingsOnWebview(webview, item.getWebUrl());
            webview.loadUrl(item.getWebUrl());
        } else {
            web_ll.setVisibility(View.GONE);
            webview.setVisibility(View.GONE);
            swipe_view.setVisibility(View.VISIBLE);
            PAGENO = 1;
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(
                    getActivity());
            recyclerView.setLayoutManager(horizontalLayoutManager);
            // The adapter starts empty; the first WS_HOME response fills it.
            List<ResultItem> dataList = new ArrayList<>();
            adapter = new NewsListAdapter(getActivity(), dataList, clickListner, getLifecycle());
            recyclerView.setAdapter(adapter);
            setScrollListner();
            recyclerView.addOnScrollListener(scrollListener);
            swipe_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting to page 1 makes the response replace the list instead of appending
                    // to it.
                    PAGENO = 1;
                    getHomeData(true);

                }
            });
            getHomeData(true);
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Common.deleteCache(getActivity());
        Common.initJWPlayer(getActivity());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onResponseReceived(ResponseDO responseObj) {
        // The refresh spinner stops on every response, including errors.
        swipe_view.setRefreshing(false);
        if (!responseObj.isError()) {
            if (responseObj.getServiceMethods() == ServiceMethods.WS_HOME) {
                HomeResponse homeResponse = new Gson().fromJson(responseObj.getResponse(), HomeResponse.class);
                if (homeResponse == null) {
                    return;
                }
                // Ad sections whose androidDisplayStatus is true are marked displayable so the
                // following filter keeps them.
                for (int i = 0; i < homeResponse.getResult().size(); i++) {
                    if (homeResponse.getResult().get(i).getDesignType().equalsIgnoreCase("ads")) {
                        if (homeResponse.getResult().get(i).isAndroidDisplayStatus()) {
                            homeResponse.getResult().get(i).setDisplayStatus(true);
                        }
                    }
                }
                // Drops sections that have no items or are not displayable; removeIf needs API 24,
                // matching the RequiresApi annotation.
                homeResponse.getResult().removeIf(result -> result.getItems().size() == 0 || !result.isDisplayStatus());
                for (int i = 0; i < homeResponse.getResult().size(); i++) {
                    ArrayList<ItemsItem> tmpitems = new ArrayList<>();
                    for (int j = 0; j < homeResponse.getResult().get(i).getItems().size(); j++) {
                        // An item is kept if its title or banner is non-empty, or if its section's
                        // androidDisplayStatus is true. For example, an item with an empty title
                        // and empty banner in a section whose flag is false is dropped. A section
                        // emptied here stays in the list, since section filtering already ran.
                        if ((!homeResponse.getResult().get(i).getItems().get(j).getTitle().equalsIgnoreCase("") || !homeResponse.getResult().get(i).getItems().get(j).getBanner().equalsIgnoreCase("")) ||
                                homeResponse.getResult().get(i).isAndroidDisplayStatus()) {
                            tmpitems.add(homeResponse.getResult().get(i).getItems().get(j));
                        }
                    }
                    homeResponse.getResult().get(i).setItems(tmpitems);
                }
                TOTAL_PAGENO = responseObj.getTotalPages();
                if (PAGENO == 1) {


                    // An empty first page leaves the list untouched and shows the no-record text
                    // only if the adapter is also empty.
                    if (homeResponse.getResult().size() == 0) {
                        if (adapter.getListdata().size() == 0)
                            no_record_txt.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Counts stories across sections: for example 4+6 = 10 keeps isLoading true,
                    // so no more pages load, while 4+7 = 11 enables paging.
                    int totalStories = 0;
                    for (int i = 0; i < homeResponse.getResult().size(); i++) {
                        totalStories += homeResponse.getResult().get(i).getItems().size();
                    }
                    if (totalStories <= 10) {
                        isLoading = true;
                    } else
                        isLoading = false;

                    // Only the first "bigstories" section whose first item is live is renamed to
                    // "bigstories_live", because of the break.
                    for (int i = 0; i < homeResponse.getResult().size(); i++) {
                        if (homeResponse.getResult().get(i).getDesignType().equalsIgnoreCase("bigstories")) {
                            if (!homeResponse.getResult().get(i).getItems().isEmpty() && homeResponse.getResult().get(i).getItems().get(0).isLivetv()) {
                                homeResponse.getResult().get(i).setDesignType("bigstories_live");
                                break;
                            }
                        }
                    }


                    adapter.setBaseUrl(responseObj.getApi_base_url());
                    adapter.setIsShowViewAll(mIsShow);
                    adapter.setBaseUrl(responseObj.getApi_base_url());
                    // Replaces the list with the filtered sections plus the trailing placeholder.
                    adapter.refreshList(getHomeData(homeResponse.getResult()));
                    recyclerView.addOnScrollListener(scrollListener);


                } else {
                    // The listener is detached while a later page is merged, so scroll events
                    // during the update cannot start another request.
                    recyclerView.removeOnScrollListener(scrollListener);
                    // An empty later page is skipped: for example, with PAGENO 2 and TOTAL_PAGENO
                    // 4, page 3 is requested at once; on the last page, only the no-record check
                    // runs.
                    if (homeResponse.getResult().size() == 0) {
                        if (TOTAL_PAGENO > PAGENO) {
                            PAGENO++;
                            getHomeData(true);
                            return;
                        } else {
                            if (adapter.getListdata().size() == 0) {
                                no_record_txt.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                    }


                    List<ResultItem> listdata = adapter.getListdata();

                    ResultItem tmpobj = new ResultItem();
                    tmpobj.setDesignType("blank_section");
                    tmpobj.setItems(new ArrayList<>());

                    // Removes the trailing placeholder so the new sections follow the old ones,
                    // then a fresh placeholder is added to end the list again.
                    listdata.remove(listdata.size() - 1);

                    listdata.addAll(homeResponse.getResult());
                    listdata.add(tmpobj);
                    adapter.setIsShowViewAll(mIsShow);
                    adapter.refreshListFromLastIndex(listdata, adapter.getListdata().size() - 1);
                    // Paging is re-enabled only when more pages remain; for example, with PAGENO 3
                    // of 3, isLoading stays true and the listener stays detached, which ends
                    // paging.
                    if (PAGENO < responseObj.getTotalPages() && responseObj.getTotalPages() != 0) {
                        recyclerView.addOnScrollListener(scrollListener);
                        isLoading = false;
                    }


                }
            }
        } else if (PAGENO > 1) {
            // A failed later page steps PAGENO back so the same page is requested again on the
            // next scroll; removing before adding keeps the listener registered once.
            PAGENO--;
            isLoading = false;
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Must be called before onCreateView, which hands the listener to the adapter.
     */
    public void setClickListner(NewsListAdapter.ViewAllClickListner clickListner) {
        this.clickListner = clickListner;
    }

    /**
     * The list branch of onCreateView resets PAGENO to 1, which overrides any earlier value set
     * here.
     */
    public void setPAGENO(int PAGENO) {
        this.PAGENO = PAGENO;
    }

}
