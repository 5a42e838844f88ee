/*
 * Opens the page named by the "url" extra in a WebView, with a progress bar driven by the web
 * view's callbacks. onCreate applies the app's mode, sets the title, and configures JavaScript,
 * DOM storage, optional darkening and both clients, then loads the URL. The back arrow and the
 * system back key share one path through onBackPressed. Pause, resume and destroy are forwarded to
 * the WebView so it follows the activity's lifecycle.
 */
package com.quanetor.livetv.screens;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.common.Common;

/**
 * Shows one web page in the app, started with the extras "title", "url" and "isLunchHome". Links
 * followed on the page stay in this screen; back walks the page history first. A screen opened
 * from outside the app (isLunchHome) goes on to the main screen when it is left.
 */
public class WebViewActivity extends AppCompatActivity {

    private WebView webview;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setMode runs before super.onCreate and setContentView, so whatever it sets is in place
        // before the layout is inflated.
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "WebView Screen", "WebViewActivity");

        TextView title_tv = findViewById(R.id.title_tv);
        progressBar = findViewById(R.id.progressBar);
        webview = findViewById(R.id.webview);
        title_tv.setText(getIntent().getStringExtra("title"));
        // The arrow calls onBackPressed rather than finish, so it follows the same history-first
        // rule as the system back key.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Settings and clients must be in place before loadUrl, so the first page already runs
        // with JavaScript and drives the progress bar.
        setSettingsOnWebview(webview);
        String url = getIntent().getStringExtra("url");
        // A null or empty url loads nothing, which leaves the web view blank under the title.
        if (url != null && !url.equalsIgnoreCase("")) {
            webview.loadUrl(url);
        }
    }

    private void setSettingsOnWebview(WebView webview) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Night mode darkens the page where the WebView supports it, as on the other web screens.
        if (App.getInstance().isNightModeEnabled() && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // onPageStarted shows the bar and onPageFinished hides it again. Redirects can
                // fire these callbacks more than once for a single load.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebChromeClient reports newProgress from 0 to 100.
                progressBar.setProgress(newProgress);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Web history is checked before isLunchHome. For example, a screen opened with isLunchHome
        // true that has followed two links needs three backs: two step back through history and
        // the third loads the main screen.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else if (getIntent().getBooleanExtra("isLunchHome", false)) {
            Common.loadMainScreen(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webview != null) {
            // Lets the WebView pause the work it can, such as animations, while the screen is not
            // in front.
            webview.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webview != null) {
            webview.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // The WebView is destroyed before super.onDestroy and must not be used after this
            // point.
            webview.destroy();
        }
        super.onDestroy();
    }
}
