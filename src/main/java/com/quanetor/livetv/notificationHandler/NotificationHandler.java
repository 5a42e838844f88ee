/*
 * Stores incoming push notifications by language and, when one is opened, marks it read and starts
 * the matching screen. Both paths first cut the utm tracking suffix off the landing URL, so the
 * stored key and the lookup key match. onNotificationReceived saves the payload as JSON with
 * status "0", tagged "HI" or "EN" by host. onNotificationOpened sets status "1", reloads the
 * WS_SECRETKEY value into App and then routes. The "/livetv" URLs open the live screen, URLs
 * ending in a numeric id open a native detail screen when the host matches the current language,
 * and the rest open in a web view.
 */
package com.quanetor.livetv.notificationHandler;

import android.content.Intent;
import android.os.Build;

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

import app.miretix.push.NotificationPayload;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHandler {

    /**
     * Shared by both methods; the stripped landing URL is the key that links the insert to the
     * later update.
     */
    private DBManager dbManager;

    public NotificationHandler(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onNotificationReceived(NotificationPayload notificationPayload) {
        String landingUrl;
        // For example "…/match-report-45678?utm_source=x" becomes "…/match-report-45678", and
        // "…/page?b=1&utm_source=x" becomes "…/page?b=1". With neither marker, split returns the
        // whole URL.
        if (notificationPayload.landingUrl.contains("?utm_source")) {
            landingUrl = notificationPayload.landingUrl.split("\\?utm_source")[0];
        } else
            landingUrl = notificationPayload.landingUrl.split("&utm_source")[0];
        // Payloads whose host matches neither language prefix are not stored.
        if (landingUrl.startsWith("https://www.news-hi.example")) {
            dbManager.insertNotification(landingUrl, new Gson().toJson(notificationPayload), "0", "HI");
        } else if (landingUrl.startsWith("https://www.news-en.example")) {
            dbManager.insertNotification(landingUrl, new Gson().toJson(notificationPayload), "0", "EN");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onNotificationOpened(String openedNotificationJson) {
        try {
            JSONObject jsonObject = new JSONObject(openedNotificationJson);
            // A missing "landingURL" key throws JSONException, which is caught below, so nothing
            // is updated or opened.
            String landingUrl = jsonObject.getString("landingURL");
            if (landingUrl.contains("?utm_source")) {
                landingUrl = landingUrl.split("\\?utm_source")[0];
            } else
                landingUrl = landingUrl.split("&utm_source")[0];
            dbManager.updateNotification(landingUrl, "1");
            // Runs before any screen is started, so the opened activity sees the refreshed value.
            App.getInstance().setSECRETKEY(dbManager.fetch(ServiceMethods.WS_SECRETKEY.name()));
            // The query string is dropped and the case lowered before the suffix test, so
            // "/LiveTV?x=1" also matches.
            if (landingUrl.split("\\?")[0].toLowerCase().endsWith("/livetv")) {
                loadLiveScreen();
                return;
            }
            // Splits the whole query-less URL on "-". For "…/video/clip-991" the last segment is
            // "991", which becomes the content id.
            String[] pathSegments = landingUrl.split("\\?")[0].split("-");
            // The last segment must be non-empty and numeric by Common.isNumeric; otherwise the
            // URL opens in the web view.
            if (pathSegments.length != 1 && !pathSegments[pathSegments.length - 1].equalsIgnoreCase("") && Common.isNumeric(pathSegments[pathSegments.length - 1])) {
                // Language 0 pairs with the English host and 1 with the Hindi host. Any other
                // language value opens nothing.
                if (Common.getCurrentLanguage(FacebookSdk.getApplicationContext()) == 0) {
                    if (landingUrl.startsWith("https://www.news-en.example")) {
                        lunchDeeplinkScreen(landingUrl, "https://api-en.news-portal.example/v1/en/API_KEY/", pathSegments[pathSegments.length - 1]);
                    } else
                        loadScreen(landingUrl);
                } else if (Common.getCurrentLanguage(FacebookSdk.getApplicationContext()) == 1) {
                    if (landingUrl.startsWith("https://www.news-hi.example")) {
                        lunchDeeplinkScreen(landingUrl, "https://api-hi.news-portal.example/v1/hi/API_KEY/", pathSegments[pathSegments.length - 1]);
                    } else
                        loadScreen(landingUrl);
                }
            } else {
                loadScreen(landingUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback for any URL without a native screen; the title is passed empty.
     */
    private void loadScreen(String landingUrl) {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), WebViewActivity.class);
        // Needed because the activity is started from the application context rather than from an
        // activity.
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
     * The first path marker found wins, and the content type is prefixed to the numeric id. For
     * example, a "/video/" URL with id 991 opens the video screen with "video/991". Both
     * "/gallery/" and "/photos/" map to "photo/". Anything unmatched opens as "news/".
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
     * The web-story flag is true only for "/web-stories/" links. StoryView gets the home-launch
     * flag under "IS_HOME_LUNCH" rather than "isLunchHome".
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


    private void lunchVideoDetailsActivity(String id, String baseurl) {

        Intent loadNews = new Intent(FacebookSdk.getApplicationContext(), VideoDetailsActivity.class);
        loadNews.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loadNews.putExtra("id", id);
        loadNews.putExtra("isLunchHome", true);
        loadNews.putExtra("baseurl", baseurl);
        FacebookSdk.getApplicationContext().startActivity(loadNews);
    }
}
