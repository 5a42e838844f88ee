/*
 * Shows TV schedule alarm toggles and a night-mode switch. On API 31 and above without exact-alarm
 * permission, it first opens the system permission screen and loads only after a grant. The
 * "tv-schedule/" payload is cached in preferences and keyed by its "last_cached_time", so an
 * unchanged time reuses the stored copy. The first section's items are written to DBManager as
 * alarm rows when the table is empty. Each item's active flag is then read from its matching row
 * before the list is handed to SettingsAdapter.
 */
package com.quanetor.livetv.screens;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.SettingsAdapter;
import com.quanetor.livetv.bean.SettingAlarmDB;
import com.quanetor.livetv.bean.home.HomeResponse;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity implements ResponseListner {


    //=========================== variable Injection Start===============================================================

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.version_no_txt)
    public TextView version_no_txt;

    @BindView(R.id.theme_chk_iv)
    public ImageView theme_chk_iv;

    @BindView(R.id.setting_rv)
    public RecyclerView setting_rv;

    //=========================== variable Injection End===============================================================


    //============================ variable Start ======================================================================


    private SettingsAdapter settingsAdapter;
    /**
     * Shared with SettingsAdapter, which receives this same instance.
     */
    private DBManager dbManager;

    /**
     * Holds the cached schedule JSON and its cache time between visits.
     */
    private PreferenceUtils utils;

    private AlarmManager alarmManager;


    //============================ variable End ======================================================================


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        title_tv.setText(getString(R.string.settings_txt));
        utils = new PreferenceUtils(this);
        version_no_txt.setText("6.7.4");
        dbManager = new DBManager(this);
        // The check icon shows the current night-mode state; a toggle recreates the activity to
        // redraw it.
        theme_chk_iv.setImageResource(App.getInstance().isNightModeEnabled() ? R.drawable.ic_check_active : R.drawable.ic_check_inactive);

        alarmManager =(AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // canScheduleExactAlarms exists only from API 31, so older devices load the schedule
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {

            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            // Request code 2000 routes the return from the permission screen to onActivityResult.
            startActivityIfNeeded(intent, 2000);
        } else {

            getSettingData();

        }


        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Settings Screen", "SettingsActivity");
    }


    private void getSettingData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Page_no", 1);
        params.put("base_url", getIntent().getStringExtra("baseurl"));
        // The schedule is fetched as page 1 of the home endpoint, with page name "tv-schedule/".
        params.put("page_name", "tv-schedule/");
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_HOME, params, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Loads only if the permission was granted on return; otherwise the list stays empty.
        if (requestCode == 2000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {

                getSettingData();

            }
        }

    }


    @Override
    public void onResponseReceived(ResponseDO response) {
        if (!response.isError()) {
            try {
                HomeResponse homeResponse = null;

                JSONObject jsonObject = new JSONObject(response.getResponse());

                // A reply without the field compares as "", the same default the stored date uses
                // on first run.
                String last_cached_time = jsonObject.optString("last_cached_time", "");

                // A changed cache time replaces both stored values and parses the new data. An
                // equal time parses the stored copy instead of the reply's own data.
                if (!utils.getStringFromPreference(PreferenceUtils.SETTINGSALARMDATE, "").equalsIgnoreCase(last_cached_time)) {
                    utils.saveString(PreferenceUtils.SETTINGSALARMDATE, last_cached_time);
                    utils.saveString(PreferenceUtils.SETTINGSALARMDATA, jsonObject.optString("data"));
                    homeResponse = new Gson().fromJson(jsonObject.optString("data"), HomeResponse.class);
                } else {
                    String homeData = utils.getStringFromPreference(PreferenceUtils.SETTINGSALARMDATA, "");
                    homeResponse = new Gson().fromJson(homeData, HomeResponse.class);
                }

                if (homeResponse == null) return;

                // Empty sections are dropped; if none remain, nothing is shown.
                homeResponse.getResult().removeIf(col -> col.getItems().size() == 0);
                if (homeResponse.getResult().isEmpty()) return;


                List<SettingAlarmDB> settingAlarmDBS = dbManager.fetchAllScheduleAlarm();


                // Rows are written only when the table is empty, so schedule items added later get
                // no row and keep their parsed active value.
                if (settingAlarmDBS.size() == 0) {
                    for (int i = 0; i < homeResponse.getResult().get(0).getItems().size(); i++) {
                        // Each row stores show ID, programme and start time, with "1" as its is_on
                        // value.
                        dbManager.insertScheduleAlarm(homeResponse.getResult().get(0).getItems().get(i).getShowId(),
                                homeResponse.getResult().get(0).getItems().get(i).getProgramme(),
                                homeResponse.getResult().get(0).getItems().get(i).getStartTime(), "1");

                    }


                    settingAlarmDBS = dbManager.fetchAllScheduleAlarm();
                }


                // The lambda below needs an effectively final local variable.
                List<SettingAlarmDB> finalSettingAlarmDBS = settingAlarmDBS;

                // map sets the flag on each item and returns that same item, so result holds the
                // first section's items in order.
                List<ItemsItem> result = homeResponse.getResult().get(0).getItems().stream().map(col -> {

                    // Linear search for each item; the first row whose ID matches the show ID,
                    // ignoring case, wins.
                    for (int i = 0; i < finalSettingAlarmDBS.size(); i++) {
                        if (finalSettingAlarmDBS.get(i).getId().equalsIgnoreCase(col.getShowId())) {
                            // A row whose is_on is "0" marks the item active; any other value
                            // marks it inactive.
                            col.setActive(finalSettingAlarmDBS.get(i).getIs_on().equalsIgnoreCase("0"));
                            break;
                        }
                    }

                    return col;

                }).collect(Collectors.toList());


                settingsAdapter = new SettingsAdapter(this, result, dbManager, true);


                setting_rv.setHasFixedSize(true);
                setting_rv.setLayoutManager(new LinearLayoutManager(this));
                setting_rv.setAdapter(settingsAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    @OnClick({R.id.back_iv, R.id.theme_chk_iv})
    public void onViewClick(View view) {

        // Both bound views share this handler, and the view ID decides what it does.
        if (view.getId() == R.id.back_iv) {
            finish();
        } else if (view.getId() == R.id.theme_chk_iv) {
            if (App.getInstance().isNightModeEnabled()) {
                App.getInstance().setIsNightModeEnabled(false);
            } else {
                App.getInstance().setIsNightModeEnabled(true);
            }
            // The change flag is set before recreate, which runs onCreate again under the new
            // night-mode value.
            App.getInstance().setChange(true);
            this.recreate();
        }

    }
}
