/*
 * Runs the first-launch language choice and the configuration loading that follows it. Checking a
 * language radio button saves "en" or "hi" and starts a chain of three requests, each started from
 * the reply to the one before: secret key, then left menu, then top header. Each reply is stored
 * on the App instance and cached in DBManager under a language-suffixed key; the last reply opens
 * MainActivity and clears the task. A failed reply falls back to the cached values, and if no base
 * URL has been cached the selection is reset so a language can be picked again.
 */
package com.quanetor.livetv.startup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.google.gson.Gson;
import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.leftmenu.Data;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.screens.MainActivity;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageActivity extends AppCompatActivity implements ResponseListner {

    @BindView(R.id.lang_rg)
    public RadioGroup lang_rg;
    @BindView(R.id.eng_rb)
    public RadioButton eng_rb;
    @BindView(R.id.view)
    public View view;
    /**
     * Both are created in onCreate after binding, and every callback below uses them.
     */
    private PreferenceUtils utils;
    private DBManager dbManager;

    /**
     * Handles the replies to all three requests. The error branch can also be entered from the
     * JSON catch below, with the same object.
     */
    @Override
    public void onResponseReceived(ResponseDO rdo) {
        Intent i;
        if (rdo.isError()) {
            // Request failed: fall back to the cached configuration
            App.getInstance().setSECRETKEY(dbManager.fetch(ServiceMethods.WS_SECRETKEY.name()));
            // Cache keys get _EN when Common.getCurrentLanguage returns 0 and _HI otherwise. For 0
            // this reads API_BASE_URL_EN, the value the top-header reply stored.
            String baseurl = dbManager.fetch("API_BASE_URL" + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"));
            // Without a cached base URL there is nothing to fall back to, so the error dialog is
            // shown and the selection is reset so a language can be picked again.
            if (baseurl != null && !baseurl.equalsIgnoreCase("")) {
                App.getInstance().setBASEURL(baseurl);
                if (App.getInstance().getBASEURL().isEmpty()) {
                    Common.errorDialog(LanguageActivity.this, getResources().getString(R.string.network_error));
                } else {
                    String data = dbManager.fetch(ServiceMethods.WS_LEFT_MENU.name() + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"));
                    App.getInstance().setConfigsResponse(new Gson().fromJson(data, Data.class));
                    data = dbManager.fetch(ServiceMethods.WS_TOP_HEADER.name() + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"));
                    App.getInstance().setTopHeaderData(new Gson().fromJson(data, Data.class));
                    // The label is English only for a saved "en". Any other value, including a
                    // missing one that defaults to "hi", reports Hindi.
                    Common.setUpCategoryOnFirebase("Language", utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("en") ? "English" : "Hindi");
                    i = new Intent(this, MainActivity.class);
                    startActivity(i);
                    // finishAffinity closes this activity and every one below it in the task, so
                    // pressing back from MainActivity exits instead of returning here.
                    finishAffinity();
                }
            } else {
                Common.errorDialog(this, getResources().getString(R.string.network_error));
                // clearCheck unchecks the checked button, which calls onCheckedChange. The
                // language is still saved at that moment, so the handler returns early, and only
                // afterwards is the language erased. Swapping these two lines would restart the
                // request chain.
                lang_rg.clearCheck();
                utils.saveString(PreferenceUtils.LANGUAGE_SELECTED, "");

            }
        } else {

            if (rdo.getServiceMethods() == ServiceMethods.WS_SECRETKEY) {
                try {
                    JSONObject jsonObject = new JSONObject(rdo.getResponse());
                    App.getInstance().setSECRETKEY(jsonObject.optString("secret_key"));
                    dbManager.insert(rdo.getServiceMethods().name(), App.getInstance().getSECRETKEY());
                    // Flags missing from the key reply take these defaults: mobile OTP and Google
                    // login on, Facebook login off, update "0".
                    utils.saveString(PreferenceUtils.JWPLAYER, jsonObject.optString("jw_player"));
                    utils.saveString(PreferenceUtils.YOUTUBE, jsonObject.optString("youtube"));
                    utils.saveString("update", jsonObject.optString("update", "0"));
                    utils.saveBoolean(PreferenceUtils.MOBILE_LOGIN, jsonObject.optBoolean("mobile_otp", true));
                    utils.saveBoolean(PreferenceUtils.FACEBOOK_LOGIN, jsonObject.optBoolean("facebook", false));
                    utils.saveBoolean(PreferenceUtils.GOOGLE_LOGIN, jsonObject.optBoolean("google", true));
                    // The next request starts only after the key is stored. A JSON error takes the
                    // error path.
                    getConfig();

                } catch (JSONException e) {
                    e.printStackTrace();
                    rdo.setError(true);
                    onResponseReceived(rdo);
                }
            } else if (rdo.getServiceMethods() == ServiceMethods.WS_LEFT_MENU) {
                // The left-menu reply is used at once and is also cached for the error fallback
                // above.
                App.getInstance().setConfigsResponse(new Gson().fromJson(rdo.getResponse(), Data.class));
                dbManager.insert(rdo.getServiceMethods().name() + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"), rdo.getResponse());
                getTopHeader();
            } else if (rdo.getServiceMethods() == ServiceMethods.WS_TOP_HEADER) {
                // The base URL is taken from the header reply's api_base_url, not from its body,
                // and is cached per language for the fallback path.
                String base_url = rdo.getApi_base_url();
                App.getInstance().setBASEURL(base_url);
                App.getInstance().setTopHeaderData(new Gson().fromJson(rdo.getResponse(), Data.class));
                dbManager.insert("API_BASE_URL" + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"), base_url);
                dbManager.insert(rdo.getServiceMethods().name() + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"), rdo.getResponse());
                Common.setUpCategoryOnFirebase("Language", utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("en") ? "English" : "Hindi");
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                finishAffinity();
            }
        }

    }

    /**
     * Second request of the chain, sent only after the key reply has been stored.
     */
    private void getConfig() {
        utils.getSectionList(PreferenceUtils.SECTIONS).size();

        HashMap<String, Object> map = new HashMap<>();
        // The Hindi endpoint is chosen when the saved language is "hi" or unset; any other value
        // selects the English one.
        map.put("base_url", utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi") ? "https://fapi-hi.api.example/v1/hi/YOUR_API_KEY/" : "https://fapi-eng.api.example/v1/en/YOUR_API_KEY/");
        new NetworkRequest(this, this)
                .callWebServices(ServiceMethods.WS_LEFT_MENU, map, false);
    }

    /**
     * First request of the chain, started from onCheckedChange.
     */
    private void getSecretkey() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("base_url", utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi") ? "https://fapi-hi.api.example/v1/hi/YOUR_API_KEY/" : "https://fapi-eng.api.example/v1/en/YOUR_API_KEY/");
        new NetworkRequest(this, this).
                callWebServices(ServiceMethods.WS_SECRETKEY, map, false);
    }

    /**
     * Third request; its successful reply opens the main screen.
     */
    private void getTopHeader() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("base_url", utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("hi") ? "https://fapi-hi.api.example/v1/hi/YOUR_API_KEY/" : "https://fapi-eng.api.example/v1/en/YOUR_API_KEY/");
        new NetworkRequest(this, this)
                .callWebServices(ServiceMethods.WS_TOP_HEADER, map, false);
    }

    /**
     * Bound to both the English and Hindi buttons. isChecked is not read, so the saved language
     * depends only on which button raised the event.
     */
    @OnCheckedChanged
    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // Once a language is saved, later check changes return here. This includes the other
        // button being unchecked, so the request chain starts once, until the error path clears
        // the saved language.
        if (!utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "").equalsIgnoreCase("")) {
            return;
        }
        // Hides the bound placeholder view once a choice starts the chain.
        view.setVisibility(View.GONE);

        // Any button other than eng_rb saves Hindi.
        if (buttonView.getId() == R.id.eng_rb) {
            utils.saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
        } else {
            utils.saveString(PreferenceUtils.LANGUAGE_SELECTED, "hi");
        }
        getSecretkey();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        utils = new PreferenceUtils(this);
        dbManager = new DBManager(this);
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Language Change Screen", "LanguageChangeActivity");
    }
}
