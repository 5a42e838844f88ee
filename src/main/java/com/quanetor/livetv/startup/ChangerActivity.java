/*
 * Shows a brief screen. After a 500 ms delay it opens the language picker if no language has been
 * saved, or the main screen otherwise, then finishes so the user cannot navigate back to it.
 */
package com.quanetor.livetv.startup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.screens.MainActivity;

public class ChangerActivity extends AppCompatActivity {


    /**
     * Delay in milliseconds before the next screen opens.
     */
    private static final long SPLASHTIMEOUT = 500;

    private void loadNextScreen() {
        // The no-argument Handler posts to the looper of the thread that creates it, here the main
        // thread, so the Runnable can start activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (new PreferenceUtils(ChangerActivity.this).getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "").equalsIgnoreCase("")) {
                    startActivity(new Intent(ChangerActivity.this, LanguageActivity.class));
                } else {
                    startActivity(new Intent(ChangerActivity.this, MainActivity.class));
                }
                finish();

            }
        }, SPLASHTIMEOUT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changer);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadNextScreen();
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "ReLuncher Screen", "LuncherActivity");
    }
}
