/*
 * Runs a paged search screen that has two modes: keyword search, or a "view all" list of one home
 * section. The "isviewall" extra picks the mode in onCreate. Both modes send the shared PAGENO
 * through NetworkRequest, and each reply comes back in onResponseReceived, which parses a
 * HomeResponse and passes its sections to NewsListAdapter. A page-1 reply replaces the list and
 * sets TOTAL_PAGENO. A later page is appended before the single trailing "blank_section" item. The
 * scroll listener asks for the next page once that trailing item is fully visible, and isLoading
 * keeps a second request from starting while one is still open.
 */
package com.quanetor.livetv.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.NewsListAdapter;
import com.quanetor.livetv.adapters.PodcastFrameAdapter;
import com.quanetor.livetv.bean.home.HomeResponse;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.bean.home.ResultItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.fragments.TabsFragment;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.google.gson.Gson;

import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity implements ResponseListner, NewsListAdapter.ViewAllClickListner, PodcastFrameAdapter.AudioTrackClick {


    // =================================Variable injection start===============================================

    @BindView(R.id.search_rv)
    public RecyclerView search_rv;

    @BindView(R.id.title_tv)
    public TextView title_tv;


    @BindView(R.id.search_ll)
    public LinearLayout search_ll;

    @BindView(R.id.mic_iv)
    public ImageView mic_iv;

    @BindView(R.id.search_edt)
    public EditText search_edt;

    @BindView(R.id.no_record_txt)
    public TextView no_record_txt;


    // =================================Variable injection end===============================================

    private NewsListAdapter adapter;
    /**
     * One listener instance is created once. It is removed and re-added around each reply so that
     * it is never registered twice.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * The page sent with every request; it starts at 1. Scrolling raises it, a new search resets
     * it to 1, and a failed later page lowers it again.
     */
    private int PAGENO = 1;
    /**
     * Set only from page-1 replies. While it is 0, or while PAGENO has reached it, the scroll
     * listener requests nothing.
     */
    private int TOTAL_PAGENO = 0;
    /**
     * Keyword of the current search, reused for its later pages.
     */
    private String searchKeyword = "";
    /**
     * True from the moment a page request is sent until its reply re-enables paging, so that
     * repeated scroll events cannot send the same page twice.
     */
    private boolean isLoading = false;
    public int RecordAudioRequestCode = 1;


    // ============================================OnCreate start===============================================


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        title_tv.setText(getIntent().getStringExtra("title"));

        search_rv.setHasFixedSize(true);
        search_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsListAdapter(this, new ArrayList<>(), this, getLifecycle());
        search_rv.setAdapter(adapter);


        if (!getIntent().getBooleanExtra("isviewall", false)) {

            App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Search Screen", "SearchActivity");

            setupRecognizer();


            // An empty "searchtxt" means no first search. The marker "search_from_home_click" runs
            // a search with an empty keyword, and any other value is searched as given.
            if (!getIntent().getStringExtra("searchtxt").equalsIgnoreCase("")) {

                getSearchData(getIntent().getStringExtra("searchtxt").equalsIgnoreCase("search_from_home_click") ? "" : getIntent().getStringExtra("searchtxt"));

            }
        } else {

            App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "View All Screen", "ViewAllActivity");

            // View-all mode hides the search bar, so only scrolling sends requests here.
            search_ll.setVisibility(View.GONE);

            getHomeData();
        }

        // The listener is made after the first request is sent; the page-1 reply detaches it and
        // attaches it again.
        setScrollListner();
        search_rv.addOnScrollListener(scrollListener);


    }

    // ============================================OnCreate end===============================================


    // =======================================api methods start=================================================

    private void getHomeData() {
        // Asks for the home page named by the "searchtxt" extra at the current PAGENO. The reply
        // is handled by onResponseReceived, the same as for a search.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Page_no", PAGENO);
        params.put("base_url", getIntent().getStringExtra("baseurl"));
        params.put("page_name", getIntent().getStringExtra("searchtxt"));
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_HOME, params, true);


    }

    private void getSearchData(String searchtxt) {

        // The keyword is saved so that later pages repeat this search, even if the text field has
        // been edited since.
        searchKeyword = searchtxt;
        HashMap<String, Object> params = new HashMap<>();
        params.put("base_url", getIntent().getStringExtra("baseurl"));
        params.put("Page_no", PAGENO);
        params.put("keyword", searchtxt);

        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_SEARCH, params, true);
    }

    // =======================================api methods end=================================================


    // =======================================utils methods start=================================================

    private void setAllAudioFile(List<ItemsItem> result) {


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
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Pages only while no request is open, the total is known, and pages remain. For
                // example, with TOTAL_PAGENO 3 and PAGENO 3, scrolling sends nothing.
                if (!isLoading && TOTAL_PAGENO != 0 && PAGENO < TOTAL_PAGENO) {
                    // The last item is the "blank_section" trailer. With 5 items, position 4 must
                    // be fully visible before the next page loads.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() >= adapter.getItemCount() - 1) {
                        // isLoading is set and PAGENO raised before the call, so the request
                        // carries the next page and no duplicate can follow.
                        isLoading = true;
                        PAGENO++;

                        if (!getIntent().getBooleanExtra("isviewall", false)) {

                            String result = search_edt.getText().toString();


                            // Later pages reuse the keyword of the current search.
                            getSearchData(searchKeyword);

                        } else {
                            // View-all mode pages through the same home endpoint with the raised
                            // PAGENO.
                            getHomeData();
                        }

                    }

                }


            }
        };
    }

    private void setupRecognizer() {

        // Tapping the mic starts the platform speech recognizer in free-form mode, using the
        // device's default locale.
        mic_iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {

                // One tap sends DOWN and UP; the recognizer starts once, on UP.
                if (ev.getAction() != MotionEvent.ACTION_UP) return false;

                Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to search");
                try {
                    // The recognized text arrives in onActivityResult. A device with no recognizer
                    // throws ActivityNotFoundException, which shows a toast instead.
                    startActivityForResult(speechRecognizerIntent, RecordAudioRequestCode);
                } catch (ActivityNotFoundException ex) {
                    Common.showToast(getApplicationContext(), "Sorry your device not supported");
                }

                // Returning false leaves the touch unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first recognition result fills the field and starts a fresh search.
            search_edt.setText(text.get(0));

            // A new search restarts at page 1, blocks paging, and empties the list before the
            // reply arrives.
            PAGENO = 1;
            isLoading = true;

            adapter.refreshList(new ArrayList<>());

            getSearchData(text.get(0));

        }
    }


    // =======================================utils methods end=================================================


    // =======================================Events methods start=================================================


    @OnClick(R.id.back_iv)
    public void onBackClick(View view) {
        finish();
    }

    /**
     * Collection.removeIf and streams, used below, need API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onResponseReceived(ResponseDO response) {
        if (!response.isError()) {

            HomeResponse homeResponse = null;
            // "tv-schedule/" responses wrap the payload in a "data" field, while other endpoints
            // are parsed whole. A parse failure leaves homeResponse null and ends handling at the
            // next check.
            if (response.getApiEndPoint().equalsIgnoreCase("tv-schedule/")) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.getResponse());
                    homeResponse = new Gson().fromJson(jsonObject.optString("data"), HomeResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                homeResponse = new Gson().fromJson(response.getResponse(), HomeResponse.class);
            }

            // A parse failure or an empty body ends handling with the screen unchanged.
            if (homeResponse == null) return;

            // Sections with no items are dropped, so an all-empty reply counts as no results.
            homeResponse.getResult().removeIf(col -> col.getItems().size() == 0);

            adapter.setBaseUrl(response.getApi_base_url());
            adapter.setIsShowViewAll(false);
            adapter.setTrackClick(this);

            // A page-1 reply, whether from the first load or a new search, replaces everything on
            // screen.
            if (PAGENO == 1) {


                if (homeResponse.getResult().size() == 0) {

                    no_record_txt.setVisibility(View.VISIBLE);
                    search_rv.setVisibility(View.GONE);

                } else {


                    no_record_txt.setVisibility(View.GONE);
                    search_rv.setVisibility(View.VISIBLE);

                }

                // The page total is read only here, so later replies cannot change the paging
                // limit.
                TOTAL_PAGENO = response.getTotalPages();

                // Removing before adding keeps exactly one registration of the listener.
                search_rv.removeOnScrollListener(scrollListener);
                search_rv.addOnScrollListener(scrollListener);


                // The list becomes the new sections plus one trailing "blank_section" item.
                adapter.refreshList(getHomeData(homeResponse.getResult()));

                isLoading = false;

                // For podcast endpoints, the items of the first "podcastframes" section that has
                // any items go to setAllAudioFile.
                if (response.getApiEndPoint().startsWith("podcasts/")) {
                    List<ResultItem> filter = homeResponse.getResult().stream().filter(resultItem -> resultItem.getDesignType().equalsIgnoreCase("podcastframes")).collect(Collectors.toList());

                    if (filter.size() > 0) {
                        if (filter.get(0).getItems().size() > 0) {
                            setAllAudioFile(filter.get(0).getItems());
                        }
                    }
                }

            } else {

                // Paging stops while a later page is merged. It resumes at the end only if more
                // pages remain; an empty page returns early and leaves it stopped.
                search_rv.removeOnScrollListener(scrollListener);

                if (homeResponse.getResult().size() == 0) return;

                // With more than one section, the list holds content followed by the blank
                // trailer. For example, [A, B, blank] plus [C] becomes [A, B, C, blank], refreshed
                // from index 3.
                if (adapter.getListdata().size() > 1) {

                    List<ResultItem> list = adapter.getListdata();

                    ResultItem resultItem = new ResultItem();
                    resultItem.setDesignType("blank_section");
                    resultItem.setItems(new ArrayList<>());

                    // The old trailer is removed so that the new sections follow the real content
                    // directly.
                    list.remove(list.size() - 1);

                    list.addAll(homeResponse.getResult());

                    list.add(resultItem);

                    adapter.refreshListFromLastIndex(list, adapter.getListdata().size() - 1);

                } else {

                    // A list holding at most the trailer is treated as a fresh start: PAGENO
                    // returns to 1 and the sections are shown from index 0.
                    if (PAGENO >= 2) {
                        PAGENO = 1;
                    }

                    adapter.refreshListFromLastIndex(getHomeData(homeResponse.getResult()), 0);
                }


                // Paging is switched back on only while PAGENO is below a non-zero total from this
                // reply.
                if (PAGENO < response.getTotalPages() && response.getTotalPages() != 0) {
                    search_rv.addOnScrollListener(scrollListener);
                    isLoading = false;
                }
            }


        }else{

            // A failed later page takes back the increment and clears isLoading, so the next
            // scroll retries that same page while the list stays as it is.
            if (PAGENO > 1) {
                PAGENO--;
                isLoading = false;
                return;
            }

            // An error response on page 1 hides the list and shows the no-record text.
            no_record_txt.setVisibility(View.VISIBLE);
            search_rv.setVisibility(View.GONE);
        }
    }


    /**
     * Copies the sections into a new list and adds an empty "blank_section" item as the last row.
     * The scroll check looks for that row, and later pages replace it.
     */
    private List<ResultItem> getHomeData(List<ResultItem> result) {
        List<ResultItem> updatedList = new ArrayList<>();
        updatedList.addAll(result);

        ResultItem resultItem = new ResultItem();
        resultItem.setDesignType("blank_section");
        resultItem.setItems(new ArrayList<>());

        updatedList.add(resultItem);
        return updatedList;
    }


    @Override
    public void onResume() {
        super.onResume();

        // A non-empty Common.mId closes this screen whenever it resumes.
        if (!TextUtils.isEmpty(Common.mId)) {

            finish();

        }

        if (adapter != null) {
            // When the bookmark flag is set, the current rows are redrawn with the same data.
            if(TabsFragment.isBookmarkChange){
                adapter.refreshList(adapter.getListdata());
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Common.deleteCache(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.search_iv)
    public void onSearchClick(View view) {

        // Text that is blank or only whitespace is ignored; otherwise the untrimmed text is
        // searched from page 1 with an empty list.
        if (!search_edt.getText().toString().trim().equalsIgnoreCase("")) {

            PAGENO = 1;

            isLoading = true;

            adapter.refreshList(new ArrayList<>());

            getSearchData(search_edt.getText().toString());


        }

    }

    @Override
    public void onViewClickListner(String item, String name, String title) {
        // A "view all" click passes the item, name and title, with a true flag, to
        // Common.lunchSearchActivity.
        Common.lunchSearchActivity(this,item,name,title,true);
    }

    @Override
    public void onAudioTrackClickListner(int position) {


    }


    // =======================================Events methods end=================================================


}
