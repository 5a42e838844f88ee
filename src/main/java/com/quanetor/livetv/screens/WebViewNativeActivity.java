/*
 * Fetches one static page through NetworkRequest and renders its HTML locally. onCreate wires the
 * title and back arrow, enables JavaScript, then getPageData sends the base URL and id. The answer
 * comes back in onResponseReceived, since this activity is the request's ResponseListner. There
 * Gson parses it into Data, the items' non-null contents are joined, and the result is wrapped by
 * Common.getWebviewDataWithFont and loaded into the web view. A failed request shows only a toast.
 */
package com.quanetor.livetv.screens;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.staticpageData.Data;
import com.quanetor.livetv.bean.staticpageData.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.HashMap;

import com.google.gson.Gson;

/**
 * Shows a static page of the site (about us, contact, policies) from the API rather than from the
 * web: started with the extras "id" (the page), "url" (the API base URL) and "title". The page's
 * items carry HTML content, shown one after the other in the web view with the reader's font size.
 */
public class WebViewNativeActivity extends AppCompatActivity implements ResponseListner {

    private WebView webview;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Static Page Screen", "WebViewNativeActivity");

        TextView title_tv = findViewById(R.id.title_tv);
        progressBar = findViewById(R.id.progressBar);
        webview = findViewById(R.id.webview);
        title_tv.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow closes the screen at once instead of walking web history.
                finish();
            }
        });
        // JavaScript is enabled before any content arrives, so scripts inside the items' HTML can
        // run when it loads.
        webview.getSettings().setJavaScriptEnabled(true);

        getPageData(getIntent().getStringExtra("url"), getIntent().getStringExtra("id"));
    }

    private void getPageData(String baseurl, String id) {
        // A null "url" or "id" extra goes into the map as null. Nothing is shown until the answer
        // arrives in onResponseReceived.
        HashMap<String, Object> param = new HashMap<>();
        param.put("base_url", baseurl);
        param.put("Id", id);

        new NetworkRequest(this, this)
                .callWebServices(ServiceMethods.WS_NEWS_DETAILS, param, true);
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // The bar is hidden first on both outcomes, because this screen sets no WebViewClient that
        // would hide it.
        progressBar.setVisibility(View.GONE);
        if (responseDO.isError()) {
            Common.showToast(this, getString(R.string.network_error));
            return;
        }
        // Gson returns null for an empty body, such as the response field's default "", and the
        // null check below returns early in that case.
        Data data = new Gson().fromJson(responseDO.getResponse(), Data.class);
        if (data == null || data.getItems() == null) {
            return;
        }
        StringBuilder content = new StringBuilder();
        // Contents are joined in list order with nothing between them. For example, "<p>A</p>" and
        // "<p>B</p>" give "<p>A</p><p>B</p>". An item with null content is skipped.
        for (ItemsItem item : data.getItems()) {
            if (item.getContent() != null) {
                content.append(item.getContent());
            }
        }
        // "M" is the value used when no font preference has been stored.
        String fontname = new PreferenceUtils(this).getStringFromPreference(PreferenceUtils.FONT_NAME, "M");
        webview.loadDataWithBaseURL("file:///android_res/", Common.getWebviewDataWithFont(this, content.toString(), fontname, "", false), "text/html; charset=UTF-8", "UTF-8", null);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy and is not used afterwards.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
