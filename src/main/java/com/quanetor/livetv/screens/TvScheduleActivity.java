/*
 * Shows a portrait list screen whose title and data source come from the launching intent.
 * onCreate binds the views and starts one request for page 1 of the "tv-schedule/" page under the
 * intent's "baseurl". Because the activity passes itself as the listener, the reply arrives in
 * onResponseReceived, which parses it into Data and installs a SettingsAdapter. The back view
 * closes the screen.
 */
package com.quanetor.livetv.screens;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.SettingsAdapter;
import com.quanetor.livetv.bean.settings.Data;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.HashMap;

import com.google.gson.Gson;

public class TvScheduleActivity  extends AppCompatActivity implements ResponseListner {

    @BindView(R.id.setting_rv)
    public RecyclerView setting_rv;
    @BindView(R.id.title_tv)
    public TextView title_tv;

   private SettingsAdapter settingsAdapter;

   @Override
    public void onCreate ( Bundle savedInstanceState ) {
       Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_schedule);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding has to follow setContentView so the views exist, and has to come before the
        // title line, which would otherwise hit a null title_tv.
        ButterKnife.bind(this);
       title_tv.setText(getIntent().getStringExtra("title"));
       getSettingData();
    }

    private void getSettingData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Page_no",1);
        // If the intent has no "baseurl" extra, getStringExtra returns null and null goes into the
        // map.
        params.put("base_url",getIntent().getStringExtra("baseurl"));
        params.put("page_name","tv-schedule/");

        NetworkRequest networkRequest = new NetworkRequest(this, this);
        networkRequest.callWebServices(ServiceMethods.WS_HOME, params, true);

    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
       // On error nothing happens: no adapter is set and the list stays empty, with no message
       // shown.
       if (!responseDO.isError()) {
          Data data = new Gson().fromJson(responseDO.getResponse(),Data.class);
          settingsAdapter = new SettingsAdapter(this, data.getResult(), null, false);
          // The layout manager is attached only here, so the list has none until a reply comes
          // back without an error.
          setting_rv.setLayoutManager(new LinearLayoutManager(this));
          setting_rv.setAdapter(settingsAdapter);
       }
    }

    @OnClick(R.id.back_iv)
    public void onViewClick ( View v ) {
        // Only back_iv is wired to this handler, so the check always passes.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
