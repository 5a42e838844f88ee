/*
 * Binds live-blog entries to rows that each show a title, a reporter, a relative update time and
 * an HTML body in a WebView. onBindViewHolder fills in the text fields and substitutes the screen
 * width into the body. It then calls setSettingsOnWebview, which configures the WebView and loads
 * the body. That configuration covers JavaScript, dark rendering in night mode, link handling and
 * font size.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.liveblog.ResultItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.common.TimeAgo;

import android.view.LayoutInflater;

import java.util.Date;
import java.util.List;

public class LiveBlogAdapter extends RecyclerView.Adapter<LiveBlogAdapter.ViewHolder> {

    private Context mContext;
    private List<ResultItem> listdata;
    private String baseUrl = "";

    public LiveBlogAdapter(Context context, List<ResultItem> listdata) {
        this.listdata = listdata;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        @SuppressLint("ResourceType") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liveblog_item, parent, false);
        LiveBlogAdapter.ViewHolder holder = new LiveBlogAdapter.ViewHolder(view);
        return holder;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setSettingsOnWebview(WebView webView, String url, String htmlData) {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Darkening is applied only when the app's night mode is on and the WebView supports
        // algorithmic darkening. Allowing it additionally requires Android Q or later, and the
        // dark strategy is set only where that feature is supported.
        if (App.getInstance().isNightModeEnabled() && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true);
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(webSettings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
            }
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link tapped in the body goes to the app's deep-link handler. Returning
                // true stops the WebView from navigating itself.
                Common.LoadDeepLink(mContext, request.getUrl().toString());
                return true;
            }
        });

        webSettings.setJavaScriptEnabled(true);
        webSettings.setFixedFontFamily("icomoon");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);

        // A missing preference counts as "M". L, M and S map to default font sizes 17, 15 and 13,
        // and any other value leaves the WebView's default. The same value is passed into the HTML
        // wrapper below.
        String fontSize = new PreferenceUtils(mContext).getStringFromPreference(PreferenceUtils.FONT_NAME, "M");
        if ("L".equalsIgnoreCase(fontSize))
            webSettings.setDefaultFontSize(17);
        else if ("M".equalsIgnoreCase(fontSize))
            webSettings.setDefaultFontSize(15);
        else if ("S".equalsIgnoreCase(fontSize))
            webSettings.setDefaultFontSize(13);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Common wraps the body with the font settings before loading it, declared as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, Common.getWebviewDataWithFont(mContext, htmlData, fontSize, "", false), "text/html; charset=UTF-8", "UTF-8", null);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ResultItem myListData = listdata.get(position);

        // Title and reporter are parsed as HTML. A null reporter or title is handed to
        // Html.fromHtml as is.
        holder.liveblog_title_txt.setText(Html.fromHtml(myListData.getLiveNewsTitle()));
        holder.reporter_name_txt.setText(Html.fromHtml(myListData.getReportedBy()));
        if (!myListData.getUpdatedTime().equalsIgnoreCase("")) {
            // The updated time is in epoch seconds, scaled to milliseconds for Date. For example,
            // "1700000000" becomes 1700000000000. A non-numeric value throws
            // NumberFormatException. An empty value clears the date text.
            Date date = new Date(Long.parseLong(myListData.getUpdatedTime()) * 1000L);
            holder.date_time_txt.setText(new TimeAgo(mContext).getTimeAgo(date));
        } else {
            holder.date_time_txt.setText("");
        }
        // Each "WIDTH_" becomes the screen width plus an underscore, so a width of 1080 gives
        // "1080_". The result is written back into the item, so a later bind of the same item
        // finds no placeholder left.
        myListData.setLiveNewsDescription(myListData.getLiveNewsDescription().replace("WIDTH_", String.valueOf((Common.getScreenWidth(mContext))) + "_"));

        setSettingsOnWebview(holder.live_blog_wv, "", myListData.getLiveNewsDescription());
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView liveblog_title_txt, reporter_name_txt, date_time_txt;
        public WebView live_blog_wv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three text fields and the WebView from the row by id.
            ButterKnife.bind(this, itemView);
        }
    }


    public void refreshList(List<ResultItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<ResultItem> getListdata() {
        return listdata;
    }
}
