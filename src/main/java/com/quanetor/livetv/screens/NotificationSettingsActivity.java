/*
 * Shows notification settings: a global allow toggle, a sound toggle and a list of items passed in
 * through the intent, each marked with its saved alarm state. onCreate reads both flags from
 * PreferenceUtils, each defaulting to true, and draws the checkboxes from them. setupData then
 * merges the intent list with DBManager's alarm rows and gives the result to
 * NotificationSettingsAdapter. onViewClick flips a preference, redraws to match and passes the new
 * state to i_2; for the allow toggle it also refreshes every adapter item's active flag. The sound
 * checkbox is disabled whenever the allow flag is off.
 */
package com.quanetor.livetv.screens;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.NotificationSettingsAdapter;
import com.quanetor.livetv.bean.SettingAlarmDB;
import com.quanetor.livetv.bean.leftmenu.MenuItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.miretix.i_2;

import java.util.List;
import java.util.stream.Collectors;

public class NotificationSettingsActivity extends AppCompatActivity {


    /**
     * Stays null when the intent carries no "categorydata" list, which is why onViewClick checks
     * it before use.
     */
    private NotificationSettingsAdapter settingsAdapter;
    @BindView(R.id.notification_chk)
    public ImageView notification_chk;
    @BindView(R.id.notification_sound_chk)
    public ImageView notification_sound_chk;
    @BindView(R.id.setting_rv)
    public RecyclerView setting_rv;
    private DBManager dbManager;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    private PreferenceUtils utils;

    /**
     * Passes the inverse of is_block to i_2.x: blocking sends Boolean.FALSE and unblocking sends
     * Boolean.TRUE.
     */
    private void blockNotification(boolean is_block)
    {
        i_2.x(is_block ? Boolean.FALSE : Boolean.TRUE);
    }

    private void setupData() {
        List<MenuItem> menuItems;
        // All saved alarm rows, matched against each incoming item by id.
        List<SettingAlarmDB> settingAlarmDBS = this.dbManager.fetchAllAlarm();
        List<MenuItem> listdata = (List) getIntent().getSerializableExtra("categorydata");
        if (listdata != null) {
            // For each item, the first alarm whose id matches ignoring case decides selected:
            // is_on "0" selects the item and any other value deselects it. With no match the flag
            // is left as it came. For example, item id "news" with an alarm "NEWS" whose is_on is
            // "0" ends up selected.
            List<MenuItem> listMenu = (List) listdata.stream().map(modelClass -> {
                int i = 0;
                while (true) {
                    if (i >= settingAlarmDBS.size()) {
                        break;
                    } else if (((SettingAlarmDB) settingAlarmDBS.get(i)).getId().equalsIgnoreCase(modelClass.getId())) {
                        if (((SettingAlarmDB) settingAlarmDBS.get(i)).getIs_on().equalsIgnoreCase("0")) {
                            modelClass.setSelected(true);
                        } else {
                            modelClass.setSelected(false);
                        }
                        break;
                    } else {
                        i++;
                    }
                }
                return modelClass;
            }).collect(Collectors.toList());
            // Items with an empty id are dropped before display.
            listMenu.removeIf(menuItem -> menuItem.getId().equalsIgnoreCase(""));
            int i = 0;
            while (true) {
                menuItems = listMenu;
                if (i >= menuItems.size()) {
                    break;
                }
                ((MenuItem) menuItems.get(i)).setActive(this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_ALLOW, true));
                i++;
            }
            // The adapter shares this activity's DBManager and gets the filtered list.
            this.settingsAdapter = new NotificationSettingsAdapter(this, menuItems, this.dbManager);
            this.setting_rv.setHasFixedSize(true);
            this.setting_rv.setLayoutManager(new LinearLayoutManager(this));
            this.setting_rv.setAdapter(this.settingsAdapter);
            return;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and layout inflation, so it takes effect before any view
        // exists.
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding must follow setContentView; until it runs, the annotated view fields are null.
        ButterKnife.bind(this);
        this.title_tv.setText(getString(R.string.notification_settings_txt));
        // dbManager and utils must be set before the preference reads and setupData below.
        this.dbManager = new DBManager(this);
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Notification Settings Screen", NotificationSettingsActivity.class.getSimpleName());
        this.utils = new PreferenceUtils(this);
        if (this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_ALLOW, true)) {
            this.notification_chk.setImageResource(R.drawable.ic_check_active);
        } else {
            this.notification_chk.setImageResource(R.drawable.ic_check_inactive);
        }
        // The sound checkbox is enabled and drawn normally only while notifications are allowed.
        // Otherwise it is disabled and drawn with the _off icons, which still show the saved sound
        // choice; for example, allow false with sound true gives ic_check_active_off.
        if (this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_ALLOW, true)) {
            this.notification_sound_chk.setEnabled(true);
            if (this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_SOUND, true)) {
                this.notification_sound_chk.setImageResource(R.drawable.ic_check_active);
            } else {
                this.notification_sound_chk.setImageResource(R.drawable.ic_check_inactive);
            }
        } else {
            this.notification_sound_chk.setEnabled(false);
            if (this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_SOUND, true)) {
                this.notification_sound_chk.setImageResource(R.drawable.ic_check_active_off);
            } else {
                this.notification_sound_chk.setImageResource(R.drawable.ic_check_inactive_off);
            }
        }
        // Depends on dbManager and utils, so it runs last.
        setupData();
    }

    @OnClick({R.id.notification_chk, R.id.notification_sound_chk, R.id.back_iv})
    public void onViewClick(View v) {
        String sound = "";
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.notification_chk) {
            // Turning on saves true and calls blockNotification(false); turning off saves false
            // and calls blockNotification(true).
            if (!this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_ALLOW, true)) {
                this.notification_chk.setImageResource(R.drawable.ic_check_active);
                this.utils.saveBoolean(PreferenceUtils.NOTIFICATION_ALLOW, true);
                blockNotification(false);
            } else {
                this.utils.saveBoolean(PreferenceUtils.NOTIFICATION_ALLOW, false);
                blockNotification(true);
                this.notification_chk.setImageResource(R.drawable.ic_check_inactive);
            }
            // Copies the just-saved flag into every adapter item, then refreshList redraws them.
            if (this.settingsAdapter != null) {
                for (int i = 0; i < this.settingsAdapter.getListdata().size(); i++) {
                    ((MenuItem) this.settingsAdapter.getListdata().get(i)).setActive(this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_ALLOW, true));
                }
                this.settingsAdapter.refreshList(this.settingsAdapter.getListdata());
            }
            // Applies the same sound-checkbox rule as onCreate again, because the allow flag has
            // just changed.
            if (this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_ALLOW, true)) {
                this.notification_sound_chk.setEnabled(true);
                if (this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_SOUND, true)) {
                    this.notification_sound_chk.setImageResource(R.drawable.ic_check_active);
                } else {
                    this.notification_sound_chk.setImageResource(R.drawable.ic_check_inactive);
                }
            } else {
                this.notification_sound_chk.setEnabled(false);
                if (this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_SOUND, true)) {
                    this.notification_sound_chk.setImageResource(R.drawable.ic_check_active_off);
                } else {
                    this.notification_sound_chk.setImageResource(R.drawable.ic_check_inactive_off);
                }
            }
        } else if (v.getId() == R.id.notification_sound_chk ) {
            // sound stays empty when sound is switched off and becomes "custom_noti_sound" when it
            // is switched on; either value goes to i_2.w.
            if (!this.utils.getbooleanFromPreference(PreferenceUtils.NOTIFICATION_SOUND, true)) {
                this.notification_sound_chk.setImageResource(R.drawable.ic_check_active);
                this.utils.saveBoolean(PreferenceUtils.NOTIFICATION_SOUND, true);
                sound = "custom_noti_sound";
            } else {
                this.notification_sound_chk.setImageResource(R.drawable.ic_check_inactive);
                this.utils.saveBoolean(PreferenceUtils.NOTIFICATION_SOUND, false);
            }
            i_2.w(sound);
        }
    }
}
