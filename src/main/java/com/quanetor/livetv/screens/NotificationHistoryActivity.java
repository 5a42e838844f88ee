/*
 * Shows the stored push-notification history for the current app language and opens the screen a
 * tapped notification points to. onResume reloads the list from DBManager every time, reversed,
 * and toggles between list and empty-state text. A tap strips tracking parameters from the landing
 * URL, marks the entry in the database, and routes it to the live TV screen, a native story, news
 * or video screen, or a WebView. "Remove all" first asks for confirmation; the dialog's callback
 * deletes the entries for the language and switches to the empty view.
 */
package com.quanetor.livetv.screens;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.NotificationHistoryAdapter;
import com.quanetor.livetv.bean.NotificationDB;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.customStoryView.StoryView;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.interfaces.DialogStatusMessageListner;

import java.util.ArrayList;

public class NotificationHistoryActivity extends AppCompatActivity implements NotificationHistoryAdapter.NotificationClickBtn, DialogStatusMessageListner {

    @BindView(R.id.noti_rv)
    public RecyclerView noti_rv;
    @BindView(R.id.setting_iv)
    public ImageView setting_iv;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.no_record_txt)
    public TextView no_record_txt;
    @BindView(R.id.remove_all_tv)
    public TextView remove_all_tv;
    private NotificationHistoryAdapter adapter;
    /**
     * Current list shown by the adapter; replaced with a new list on every resume and on
     * delete-all, and indexed by the position passed to the click callback.
     */
    private ArrayList<NotificationDB> arrayList = new ArrayList<>();
    /**
     * Created in onCreate, so onResume and the click handlers must not run before it.
     */
    private DBManager dbManager;

    /**
     * Chooses a native screen by which path fragment the link contains; link, base URL and numeric
     * id come from onNotificationClickListner.
     */
    private void lunchDeeplinkScreen(String link, String baseUrl, String id){
        // Tests run in order, so a link containing both "/photos/" and "/video/" opens the photo
        // story; "/gallery/" and "/photos/" both map to "photo/" + id.
        if (link.contains("/gallery/")){
            Common.lunchStoryViewActivity(this, baseUrl, "photo/"+id, false, false);
        }else if (link.contains("/photos/")){
            Common.lunchStoryViewActivity(this, baseUrl, "photo/"+id, false, false);

            return;
        }else if (link.contains("/web-stories/")){
            // Only web stories pass true as the last argument, and the path prefix becomes
            // "web-story/". For example, id 123 gives "web-story/123".
            Common.lunchStoryViewActivity(this, baseUrl, "web-story/"+id, false, true);

            return;
        }else if (link.contains("/movie-review")){
            lunchNewsDetailsActivity("movie-review/"+id,baseUrl);
        }else if (link.contains("/video/")){
            // Video links open NewsDetailsActivity too, with a "video/" prefix on the id.
            lunchVideoDetailsActivity("video/"+id,baseUrl);
        }else{
            // Every link matching none of the fragments is treated as a news article.
            lunchNewsDetailsActivity("news/"+id,baseUrl);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onNotificationClickListner(int pos) {
        Log.i("noti.. = ", arrayList.get(pos).getPayload().landingUrl.toString());

        // strip tracking parameters from the notification link
        String trimmedURL;
        // Cuts the URL at the first tracking marker: "…/story-12?utm_source=app" becomes
        // "…/story-12". Without either marker, split returns the whole URL unchanged.
        if (arrayList.get(pos).getPayload().landingUrl.contains("?utm_source")) {
            trimmedURL = arrayList.get(pos).getPayload().landingUrl.split("\\?utm_source")[0];
        } else {
            trimmedURL = arrayList.get(pos).getPayload().landingUrl.split("&utm_source")[0];
        }

        // Passes the trimmed URL and "1" to the database, so the entry is updated using the URL
        // without tracking parameters.
        dbManager.updateNotification(trimmedURL, "1");

        // The query string is dropped and the case ignored, so "…/LiveTV?x=1" also opens the live
        // screen.
        if ((trimmedURL.split("\\?")[0].toLowerCase().endsWith("/livetv")))  {
            loadLiveScreen();
        } else {
            // The id is the text after the last hyphen of the path. For example,
            // "…/india/story-title-98765" splits into pieces ending in "98765".
            String[] urlParam = trimmedURL.split("\\?")[0].split("-");
            // Requires at least one hyphen, a non-empty last piece and a numeric last piece; a URL
            // ending in "-" or without a trailing number goes to the WebView.
            if (urlParam.length != 1 && !urlParam[urlParam.length - 1].equalsIgnoreCase("") && Common.isNumeric(urlParam[urlParam.length - 1])) {
                // Language 0 and 1 each have their own host and API base URL; for any other
                // language value this branch opens no screen.
                if (Common.getCurrentLanguage(getApplicationContext()) == 0) {
                    // A numeric URL on any other host is not parsed natively and opens in the
                    // WebView instead.
                    if (trimmedURL.startsWith("https://www.news-en.example")) {
                        String id = urlParam[urlParam.length - 1];
                        String baseUrl = "https://api-en.portal.example/v1/en/API_KEY/";
                        lunchDeeplinkScreen(trimmedURL, baseUrl, id);
                    } else {
                        loadScreen(trimmedURL);
                    }
                } else if (Common.getCurrentLanguage(getApplicationContext()) == 1) {
                    if (trimmedURL.startsWith("https://www.news-hi.example")) {
                        String id = urlParam[urlParam.length - 1];
                        String baseUrl = "https://api-hi.portal.example/v1/hi/API_KEY/";
                        lunchDeeplinkScreen(trimmedURL, baseUrl, id);
                    } else {
                        loadScreen(trimmedURL);
                    }
                }
            } else {
                loadScreen(trimmedURL);
            }
        }
    }

    private void loadLiveScreen() {
        Intent intent = new Intent(this, LivetvActivity.class);
        // Tells the live screen it was opened from the notification history and not as the home
        // screen.
        intent.putExtra("screenName", "Notification");
        intent.putExtra("isLunchHome", false);

        startActivity(intent);
    }

    private void loadScreen(String trimmedURL) {
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("title", "")
                .putExtra("url", trimmedURL)
                .putExtra("isLunchHome", false));
    }

    private void lunchNewsDetailsActivity(String id, String baseUrl) {
        Intent intent = new Intent(this, NewsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isLunchHome", false);
        intent.putExtra("baseurl", baseUrl);
        startActivity(intent);
    }

    private void lunchStoryViewActivity(String id, String baseUrl, boolean isWebStory) {
        Intent intent = new Intent(this, StoryView.class);
        intent.putExtra("id", id);
        intent.putExtra("is_webstory", isWebStory);
        intent.putExtra("IS_HOME_LUNCH", false);
        intent.putExtra("baseurl", baseUrl);
        startActivity(intent);
    }


    private void lunchVideoDetailsActivity(String id, String baseUrl) {
        Intent intent = new Intent(this, NewsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isLunchHome", false);
        intent.putExtra("baseurl", baseUrl);
        startActivity(intent);
    }

    /**
     * One handler serves all three ids and dispatches on the id of the clicked view.
     */
    @OnClick({R.id.setting_iv, R.id.remove_all_tv, R.id.back_iv})
    public void OnBackClick(View view) {
        if (view.getId() == R.id.back_iv){
            finish();
        }else if (view.getId() == R.id.setting_iv) {
            Intent intent = new Intent(this, NotificationSettingsActivity.class);
            // Passes the category data this screen received on to the settings screen unchanged.
            intent.putExtra("categorydata",getIntent().getSerializableExtra("categorydata"));
            startActivity(intent);

        }else if (view.getId() == R.id.remove_all_tv) {
            // Nothing is deleted here; the deletion waits for the dialog to call
            // dialogStatusMessage on this activity.
            Common.deleteAppDialog(this, getString(R.string.delete_notification), this);
        }
    }

    /**
     * Ignores the message text; it deletes the current language's entries and hides the list
     * without refreshing the adapter.
     */
    @Override
    public void dialogStatusMessage(String message) {
        //delete all
        arrayList = new ArrayList<>();
        // Language 1 maps to "HI" and every other value to "EN", the same mapping onResume uses to
        // fetch.
        dbManager.deleteAllNotification(Common.getCurrentLanguage(this) == 1 ? "HI":"EN");

        remove_all_tv.setVisibility(View.GONE);
        noti_rv.setVisibility(View.GONE);
        no_record_txt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_history);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must follow setContentView, because binding looks up the @BindView ids in the inflated
        // layout.
        ButterKnife.bind(this);
        title_tv.setText(getString(R.string.notification_history));

        dbManager = new DBManager(this);
        setting_iv.setVisibility(View.VISIBLE);

        noti_rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; the real data arrives in onResume through refreshList.
        adapter = new NotificationHistoryAdapter(this, arrayList, this);
        noti_rv.setAdapter(adapter);

        noti_rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Notification History Screen", "NotificationHistoryActivity");

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt on every resume, so returning from an opened notification shows fresh database
        // state.
        arrayList = new ArrayList<>();
        ArrayList<NotificationDB> snapshot = (ArrayList<NotificationDB>) dbManager.fetchAllNotification(Common.getCurrentLanguage(this) == 1 ? "HI":"EN");
        // Copies the fetched list backwards, so the last entry returned by fetchAllNotification is
        // shown first.
        for (int i = snapshot.size()-1; i >=0; i--) {
            arrayList.add(snapshot.get(i));
        }

        // An empty history hides both the list and "remove all" and shows the no-record text
        // instead.
        if (arrayList.size() == 0) {
            remove_all_tv.setVisibility(View.GONE);
            noti_rv.setVisibility(View.GONE);
            no_record_txt.setVisibility(View.VISIBLE);
        } else {
            remove_all_tv.setVisibility(View.VISIBLE);
            noti_rv.setVisibility(View.VISIBLE);
            no_record_txt.setVisibility(View.GONE);
        }
        adapter.refreshList(arrayList);
    }
}
