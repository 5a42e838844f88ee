/*
 * Routes an opened notification by its landing URL string, the same way NotificationHandler does
 * for a JSON payload. A null key does nothing. Otherwise the utm suffix is cut, the stored
 * notification is marked "1" and the WS_SECRETKEY value is reloaded into App. The URL then opens
 * the live screen, a native detail screen when the id is numeric and the host matches the current
 * language, or a web view.
 */
package com.quanetor.livetv.notificationHandler;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.facebook.FacebookSdk;
import com.quanetor.livetv.App;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.customStoryView.StoryView;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.screens.LivetvActivity;
import com.quanetor.livetv.screens.NewsDetailsActivity;
import com.quanetor.livetv.screens.VideoDetailsActivity;
import com.quanetor.livetv.screens.WebViewActivity;
import com.quanetor.livetv.webservices.ServiceMethods;

public class NotificationWebViewHandler {

    private DBManager dbManager;

    public NotificationWebViewHandler(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onWebView(String key) {
        if (key != null) {
            // Logs the URL without its query string, before the utm suffix is stripped.
            Log.i("mireTixExample", "Landing url = " + key.split("\\?")[0]);
            // For example "…/news-123?utm_source=x" becomes "…/news-123", and
            // "…/page?b=1&utm_source=x" keeps "…/page?b=1".
            if (key.contains("?utm_source")) {
                key = key.split("\\?utm_source")[0];
            } else
                key = key.split("&utm_source")[0];
            // The stripped key must match the one stored at receipt for this update to find the
            // row.
            dbManager.updateNotification(key, "1");
            // Runs before any screen is started, so the opened activity sees the refreshed value.
            App.getInstance().setSECRETKEY(dbManager.fetch(ServiceMethods.WS_SECRETKEY.name()));
            // The match ignores case and any query string.
            if (key.split("\\?")[0].toLowerCase().endsWith("/livetv")) {
                loadLiveScreen();
                return;
            }
            // For example "…/photos/city-views-2041" yields the id "2041" as its last "-" segment.
            String[] pathSegments = key.split("\\?")[0].split("-");
            // A non-numeric or empty last segment sends the URL to the web view.
            if (pathSegments.length != 1 && !pathSegments[pathSegments.length - 1].equalsIgnoreCase("") && Common.isNumeric(pathSegments[pathSegments.length - 1])) {
                // Language 0 pairs with the English host and 1 with the Hindi host. Any other
                // value opens nothing.
                if (Common.getCurrentLanguage(FacebookSdk.getApplicationContext()) == 0) {
                    if (key.startsWith("https://www.news-en.example")) {
                        lunchDeeplinkScreen(key, "https://api-en.news-portal.example/v1/en/API_KEY/", pathSegments[pathSegments.length - 1]);
                    } else
                        loadScreen(key);
                } else if (Common.getCurrentLanguage(FacebookSdk.getApplicationContext()) == 1) {
                    if (key.startsWith("https://www.news-hi.example")) {
                        lunchDeeplinkScreen(key, "https://api-hi.news-portal.example/v1/hi/API_KEY/", pathSegments[pathSegments.length - 1]);
                    } else
                        loadScreen(key);
                }
            } else {
                loadScreen(key);
            }
        }
    }

    /**
     * Opens any URL without a native screen in the web view, from the application context, so
     * FLAG_ACTIVITY_NEW_TASK is required.
     */
    private void loadScreen(String landingUrl) {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "");
        intent.putExtra("url", landingUrl);
        intent.putExtra("isLunchHome", true);
        FacebookSdk.getApplicationContext().startActivity(intent);
    }

    private void loadLiveScreen() {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), LivetvActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("screenName", "Notification");
        intent.putExtra("isLunchHome", true);
        FacebookSdk.getApplicationContext().startActivity(intent);
    }

    /**
     * Checks path markers in order and prefixes the type to the id. Both "/gallery/" and
     * "/photos/" give "photo/", and unmatched URLs give "news/".
     */
    private void lunchDeeplinkScreen(String landingUrl, String baseurl, String id) {
        if (landingUrl.contains("/gallery/")) {
            lunchStoryViewActivity("photo/" + id, baseurl, false);
        } else if (landingUrl.contains("/photos/")) {
            lunchStoryViewActivity("photo/" + id, baseurl, false);
        } else if (landingUrl.contains("/web-stories/")) {
            lunchStoryViewActivity("web-story/" + id, baseurl, true);
        } else if (landingUrl.contains("/movie-review/")) {
            lunchNewsDetailsActivity("movie-review/" + id, baseurl);
        } else if (landingUrl.contains("/video/")) {
            lunchVideoDetailsActivity("video/" + id, baseurl);
        } else
            lunchNewsDetailsActivity("news/" + id, baseurl);
    }


    private void lunchNewsDetailsActivity(String id, String baseurl) {
        Intent loadNews = new Intent(FacebookSdk.getApplicationContext(), NewsDetailsActivity.class);
        loadNews.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loadNews.putExtra("id", id);
        loadNews.putExtra("isLunchHome", true);
        loadNews.putExtra("baseurl", baseurl);
        FacebookSdk.getApplicationContext().startActivity(loadNews);
    }


    /**
     * The web-story flag is true only for "/web-stories/" links. The home-launch flag goes under
     * "IS_HOME_LUNCH".
     */
    private void lunchStoryViewActivity(String id, String baseurl, boolean fromOwk) {
        Intent loadStory = new Intent(FacebookSdk.getApplicationContext(), StoryView.class);
        loadStory.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loadStory.putExtra("id", id);
        loadStory.putExtra("is_webstory", fromOwk);
        loadStory.putExtra("IS_HOME_LUNCH", true);
        loadStory.putExtra("baseurl", baseurl);
        FacebookSdk.getApplicationContext().startActivity(loadStory);
    }


    /**
     * Passes the "video/"-prefixed id and the language's API base URL to the video screen.
     */
    private void lunchVideoDetailsActivity(String id, String baseurl) {

        Intent loadNews = new Intent(FacebookSdk.getApplicationContext(), VideoDetailsActivity.class);
        loadNews.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loadNews.putExtra("id", id);
        loadNews.putExtra("isLunchHome", true);
        loadNews.putExtra("baseurl", baseurl);
        FacebookSdk.getApplicationContext().startActivity(loadNews);
    }
}
