package com.quanetor.livetv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part of startActivityIfNeeded, which Robolectric does not carry out: as Android does, the activity is
 * started for its result, unless it is the caller itself. Given to every test and the launcher by robolectric.properties.
 */
@Implements(Activity.class)
public class ShadowActivityIfNeeded extends ShadowActivity {

    @Implementation
    protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        if (realActivity.getComponentName().equals(intent.getComponent())) return false;
        realActivity.startActivityForResult(intent, requestCode, options);
        return true;
    }
}
