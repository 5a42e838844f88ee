/*
 * Shows a fixed portrait placeholder screen, reports it to Firebase Analytics as the current
 * screen, and closes when back_iv is tapped.
 */
package com.quanetor.livetv.screens;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;

public class ConstructionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "UnderConstruction Screen", "ConstructionActivity");
        ButterKnife.bind(this);
    }

    /**
     * Only back_iv is listed, so the check always passes; any other id added to the list would
     * fall through and do nothing.
     */
    @OnClick({R.id.back_iv})
    public void onViewClick(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }


}
