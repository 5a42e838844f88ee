/*
 * Startup screen that runs a chain of configuration requests, caches each answer in the local
 * database, and then routes the user by the launching link. onCreate, or
 * onRequestPermissionsResult after a permission prompt, starts the chain with the secret key
 * request. Each success in onResponseReceived stores its result and fires the next request, in the
 * order secret key, left menu, top header. Only the top header success moves on to loadNextScreen.
 * On an error response it rebuilds the same App state from cached entries, whose keys carry an _EN
 * or _HI suffix for the current language.
 */
package com.quanetor.livetv.startup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.leftmenu.Data;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.screens.LivetvActivity;
import com.quanetor.livetv.screens.MainActivity;
import com.quanetor.livetv.screens.WebViewActivity;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends AppCompatActivity implements ResponseListner {
    /**
     * Sent with the badge permission request and matched in onRequestPermissionsResult to
     * recognise its reply.
     */
    private static final int REQUEST_CODE = 2000;
    private PreferenceUtils utils;
    /**
     * Created only on the paths that start the network chain; onResponseReceived reads and writes
     * it on every response.
     */
    private DBManager dbManager;


    /**
     * Chooses the detail screen by the first path marker found, checked in this order, and
     * prefixes the id with the content type. Gallery and photos links both become photo paths. A
     * link with no marker opens as news, e.g. id 12345 gives "news/12345".
     */
    private void lunchDeeplinkScreen(String deepLinkUrl, String base_url, String newsId) {
        if (deepLinkUrl.contains("/gallery/")) {
            Common.lunchStoryViewActivity(WelcomeActivity.this, base_url, "photo/" + newsId, true, false);
        } else if (deepLinkUrl.contains("/photos/")) {
            Common.lunchStoryViewActivity(WelcomeActivity.this, base_url, "photo/" + newsId, true, false);
        } else if (deepLinkUrl.contains("/web-stories/")) {
            Common.lunchStoryViewActivity(WelcomeActivity.this, base_url, "web-story/" + newsId, true, true);
        } else if (deepLinkUrl.contains("/entertainment/movie-review/")) {
            Common.lunchNewsDetailsActivity(WelcomeActivity.this, "movie-review/" + newsId, base_url, true);
        } else if (deepLinkUrl.contains("/video/")) {
            Common.lunchVideoDetailsActivity(WelcomeActivity.this, "video/" + newsId, base_url, true);
        } else {
            Common.lunchNewsDetailsActivity(WelcomeActivity.this, "news/" + newsId, base_url, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        utils = new PreferenceUtils(this);

        Intent intent = getIntent();
        // The app-link bundle is only logged here; nothing else in this class reads it.
        Bundle appLinkData = intent.getBundleExtra("al_applink_data");
        if (appLinkData != null) {
            Log.i("Activity", "App Link Target URL: " + appLinkData.toString());
        }
        // Ask for the badge broadcast permission; startup then continues in onRequestPermissionsResult
        if (Common.isBadgePermissionGranted(WelcomeActivity.this)) {
            ActivityCompat.requestPermissions(WelcomeActivity.this, new String[]{"com.sonyericsson.home.permission.BROADCAST_BADGE"}, REQUEST_CODE);
        } else {
            // Same startup steps as the granted branch of onRequestPermissionsResult, so a change
            // to one must be copied to the other.
            App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Welcome Screen", "WelcomeActivity");
            printHashKey(this);

            dbManager = new DBManager(WelcomeActivity.this);

            //  If the user first time open app following screen will be displayed.
            if (!utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "").equalsIgnoreCase("")) {
                // With a saved language the request chain starts, and the next screen opens only
                // after its responses arrive.
                getSecretkey();
            } else {
                // Without a saved language no request is made; the language picker opens and this
                // screen closes.
                Intent openIntent = new Intent(WelcomeActivity.this, LanguageActivity.class);
                startActivity(openIntent);
                finish();
            }
        }
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // A failed request at any step falls back to values cached by earlier successful runs,
        // then continues to loadNextScreen unless no base URL was cached.
        if (responseDO.isError()) {
            String apiresponse;
            // The secret key is read under the bare method name with no language suffix, matching
            // how the success branch stores it.
            App.getInstance().setSECRETKEY(dbManager.fetch(ServiceMethods.WS_SECRETKEY.name()));

            // Fetching API base url
            apiresponse = dbManager.fetch("API_BASE_URL" + (Common.getCurrentLanguage(WelcomeActivity.this) == 0 ? "_EN" : "_HI"));

            // If API base URl is empty show error
            if (apiresponse == null || apiresponse.equalsIgnoreCase("")) {
                Common.errorDialog(WelcomeActivity.this, getResources().getString(R.string.network_error));
                return;
            }

            // load API base url into App.getInstance().getBASEURL()
            App.getInstance().setBASEURL(apiresponse);

            // If due to any reason App.getInstance().getBASEURL() is still empty show error
            if (App.getInstance().getBASEURL().isEmpty()) {
                Common.errorDialog(WelcomeActivity.this, getResources().getString(R.string.network_error));
                return;
            }
            // Fetching Left Menu
            apiresponse = dbManager.fetch(ServiceMethods.WS_LEFT_MENU.name() + (Common.getCurrentLanguage(WelcomeActivity.this) == 0 ? "_EN" : "_HI"));

            // Gson returns null for a null string, so a missing cached menu leaves the configs
            // null instead of throwing here.
            App.getInstance().setConfigsResponse(new Gson().fromJson(apiresponse, Data.class));

            // Fetching Top Header
            apiresponse = dbManager.fetch(ServiceMethods.WS_TOP_HEADER.name() + (Common.getCurrentLanguage(WelcomeActivity.this) == 0 ? "_EN" : "_HI"));
            App.getInstance().setTopHeaderData(new Gson().fromJson(apiresponse, Data.class));

        } else {
            // Success path: each handler saves its result, then either fires the next request and
            // returns or, for the last step, falls through to navigation.
            if (responseDO.getServiceMethods() == ServiceMethods.WS_SECRETKEY) {
                try {
                    JSONObject jsonObject = new JSONObject(responseDO.getResponse());
                    App.getInstance().setSECRETKEY(jsonObject.optString("secret_key"));
                    // Cached under the plain name WS_SECRETKEY, the key the error branch reads
                    // back.
                    dbManager.insert(responseDO.getServiceMethods().name(), App.getInstance().getSECRETKEY());
                    utils.saveString(PreferenceUtils.JWPLAYER, jsonObject.optString("jw_player"));
                    utils.saveString(PreferenceUtils.YOUTUBE, jsonObject.optString("youtube"));
                    // Missing fields get defaults: update "0", mobile OTP and Google login on,
                    // Facebook login off.
                    utils.saveString("update", jsonObject.optString("update", "0"));
                    utils.saveBoolean(PreferenceUtils.MOBILE_LOGIN, jsonObject.optBoolean("mobile_otp", true));
                    utils.saveBoolean(PreferenceUtils.FACEBOOK_LOGIN, jsonObject.optBoolean("facebook", false));
                    utils.saveBoolean(PreferenceUtils.GOOGLE_LOGIN, jsonObject.optBoolean("google", true));
                    // The left menu request goes out only after the key and flags have been saved.
                    getConfig();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Common.errorDialog(WelcomeActivity.this, getResources().getString(R.string.network_error));
                }
                return;
            } else if (responseDO.getServiceMethods() == ServiceMethods.WS_LEFT_MENU) {
                App.getInstance().setConfigsResponse(new Gson().fromJson(responseDO.getResponse(), Data.class));
                dbManager.insert(responseDO.getServiceMethods().name() + (Common.getCurrentLanguage(WelcomeActivity.this) == 0 ? "_EN" : "_HI"), responseDO.getResponse());
                getTopHeader();
                return;
            } else if (responseDO.getServiceMethods() == ServiceMethods.WS_TOP_HEADER) {
                // The base URL comes from this response and is cached under API_BASE_URL plus the
                // language suffix, the key the error branch checks before navigating.
                String base_url = responseDO.getApi_base_url();
                App.getInstance().setBASEURL(base_url);
                App.getInstance().setTopHeaderData(new Gson().fromJson(responseDO.getResponse(), Data.class));
                dbManager.insert("API_BASE_URL" + (Common.getCurrentLanguage(WelcomeActivity.this) == 0 ? "_EN" : "_HI"), base_url);
                dbManager.insert(responseDO.getServiceMethods().name() + (Common.getCurrentLanguage(WelcomeActivity.this) == 0 ? "_EN" : "_HI"), responseDO.getResponse());
            } else {
                // Responses for any other method are ignored and do not trigger navigation.
                return;
            }
        }

        loadNextScreen();
    }


    private void getConfig() {
        utils.getSectionList(PreferenceUtils.SECTIONS).size();
        HashMap<String, Object> mHashMap = new HashMap<>();
        // A saved language of "hi", or no saved language, selects the api-hi base; any other value
        // selects the api-en base. getSecretkey and getTopHeader repeat this choice.
        mHashMap.put("base_url", (utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi")) ? "https://api-hi.news.example/v1/hi/API_KEY/" : "https://api-en.news.example/v1/en/API_KEY/");
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_LEFT_MENU, mHashMap, false);
    }

    private void getSecretkey() {
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("base_url", (utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi")) ? "https://api-hi.news.example/v1/hi/API_KEY/" : "https://api-en.news.example/v1/en/API_KEY/");
        new NetworkRequest(WelcomeActivity.this, this).callWebServices(ServiceMethods.WS_SECRETKEY, mHashMap, false);
    }


    private void getTopHeader() {
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("base_url", (utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi")) ? "https://api-hi.news.example/v1/hi/API_KEY/" : "https://api-en.news.example/v1/en/API_KEY/");
        new NetworkRequest(WelcomeActivity.this, this).callWebServices(ServiceMethods.WS_TOP_HEADER, mHashMap, false);
    }

    private void loadLiveScreen(Context context) {
        Intent intent = new Intent(context, LivetvActivity.class);
        // NEW_TASK lets the intent start from the Context passed in, even if it is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("screenName", "Notification");
        intent.putExtra("isLunchHome", true);
        context.startActivity(intent);
    }

    private void loadNextScreen() {
        Intent mIntent = getIntent();
        // A normal launch with no link data goes to the home screen or the language picker.
        if (mIntent.getData() == null) {
            loadScreen();
            return;
        }

        if (mIntent.getData().toString().equalsIgnoreCase("")) {
            return;
        }

        String deepLinkUrl = mIntent.getData().toString();
        Common.showLog("deepLinkUrl===" + deepLinkUrl);
        // Tracking parameters are cut off, e.g. ".../some-story-12345?utm_source=app" becomes
        // ".../some-story-12345". The ? is escaped because split takes a regular expression.
        if (deepLinkUrl.contains("?utm_source")) {
            deepLinkUrl = deepLinkUrl.split("\\?utm_source")[0];
        } else if (deepLinkUrl.contains("&utm_source")) {
            deepLinkUrl = deepLinkUrl.split("&utm_source")[0];
        }

        String externalHomeurl = deepLinkUrl.split("\\?")[0].toLowerCase();
        String[] externalHomeArray = deepLinkUrl.split("\\?")[0].split("-");
        // Tested on the lower-cased path, so "/LiveTV" also opens the live screen.
        if (externalHomeurl.endsWith("/livetv")) {
            loadLiveScreen(WelcomeActivity.this);
        } else if (externalHomeArray.length == 1 || externalHomeArray[externalHomeArray.length - 1].equalsIgnoreCase("") || !Common.isNumeric(externalHomeArray[externalHomeArray.length - 1])) {
            loadScreen(deepLinkUrl);
        } else {
            if (Common.getCurrentLanguage(WelcomeActivity.this) == 0) {   // Case handel for English version
                // A numeric link opens natively only on the host of the current language's site;
                // other hosts open in the web view.
                if (deepLinkUrl.startsWith("https://www.english-news.example")) {
                    String newsId = externalHomeArray[externalHomeArray.length - 1];
                    lunchDeeplinkScreen(deepLinkUrl, "https://api-en.news.example/v1/en/API_KEY/", newsId);
                    // Closing this screen keeps Back from returning to the splash after the detail
                    // screen opens.
                    finish();
                } else {
                    loadScreen(deepLinkUrl);
                }
            } else if (Common.getCurrentLanguage(WelcomeActivity.this) == 1) {  // Case handel for Hindi version
                if (deepLinkUrl.startsWith("https://www.hindi-news.example")) {
                    String newsId = externalHomeArray[externalHomeArray.length - 1];
                    lunchDeeplinkScreen(deepLinkUrl, "https://api-hi.news.example/v1/hi/API_KEY/", newsId);
                    finish();
                } else {
                    loadScreen(deepLinkUrl);
                }
            }
        }
    }

    private void loadScreen() {
        Intent intent;
        // The saved language is checked again here, choosing between the language picker and the
        // home screen.
        if (utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "").equalsIgnoreCase("")) {
            intent = new Intent(WelcomeActivity.this, LanguageActivity.class);
        } else {
            intent = new Intent(WelcomeActivity.this, MainActivity.class);
        }

        startActivity(intent);
        finish();
    }

    private void loadScreen(String deepLinkUrl) {
        // Opens the full link, with tracking parameters removed, in the web view with an empty
        // title.
        Intent intentWeb = new Intent(WelcomeActivity.this, WebViewActivity.class);
        intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentWeb.putExtra("title", "");
        intentWeb.putExtra("url", deepLinkUrl);
        intentWeb.putExtra("isLunchHome", true);
        startActivity(intentWeb);
        finish();
    }

    /**
     * Logs the Base64-encoded SHA hash of each of the app's signing certificates.
     */
    public static void printHashKey(Context context) {
        // Any failure, including a missing SHA algorithm, is only logged, so startup always
        // continues past this call.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" resolves to SHA-1 in the standard Java providers; a fresh digest per
                // signature keeps the hashes separate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT wraps lines, so each logged key ends with a newline.
                Log.i("TAG", "printHashKey() Hash Key: " + new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("TAG", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("TAG", "printHashKey()", e);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replies to other request codes only reach the superclass.
        if (requestCode == REQUEST_CODE) {
            // A denied or cancelled request, where grantResults may be empty, skips straight to
            // finish and closes the screen without starting the chain.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Code want to execute if permission is granted
                App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Welcome Screen", "WelcomeActivity");
                printHashKey(this);

                dbManager = new DBManager(WelcomeActivity.this);

                //  If the user first time open app following screen will be displayed.
                if (!utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "").equalsIgnoreCase("")) {
                    getSecretkey();
                    // Returns to skip the finish below, so the screen stays open to receive the
                    // chain's responses and navigate.
                    return;
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, LanguageActivity.class);
                    // First launch: opens the language picker, then the finish below closes this
                    // screen.
                    startActivity(intent);
                }
            }
            finish();
        }
    }
}
