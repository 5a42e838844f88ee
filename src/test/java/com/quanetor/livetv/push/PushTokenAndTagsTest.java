package com.quanetor.livetv.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.database.DBManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.miretix.push.PreferenceUtil;
import app.miretix.push.PushTokenManager;
import app.miretix.push.TokenCompleteListener;
import app.miretix.push.TokenRequestCallback;

/** G3: the push SDK's token request at start, the token kept, and the categories saved in notification settings set as tags. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenAndTagsTest {

    private static Activity home() throws Exception {
        Intent next = Host.awaitStarted(20000);
        if (next.getComponent().getShortClassName().endsWith("LanguageActivity")) {
            Host.start(next).findViewById(R.id.eng_rb).performClick();
            next = Host.awaitStarted(20000);
        }
        return Host.start(next);
    }

    @Test
    public void theTokenIsKeptAndTheSavedCategoriesAreSentAsTags() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // At start the SDK asked FCM for a token through its own Firebase app for the push sender; FCM can't answer on this host.
        assertTrue(Host.runUntil(() -> FirebaseApp.getApps(app).stream().anyMatch(a -> a.getName().equals(PushTokenManager.APP_NAME)), 5000));
        assertEquals(app.getString(R.string.gcm_defaultSenderId), FirebaseApp.getInstance(PushTokenManager.APP_NAME).getOptions().getGcmSenderId());
        // The token FCM would give completes the listener that request attaches.
        String[] got = new String[1];
        new TokenCompleteListener(app, new TokenRequestCallback() {
            public void onSuccess(String token) { got[0] = token; }
            public void onFailure(String message) { got[0] = "failed: " + message; }
        }).onComplete(Tasks.forResult("fcm-token-1"));
        PreferenceUtil prefs = PreferenceUtil.getInstance(app);
        assertEquals("fcm-token-1", got[0]);
        assertEquals("fcm-token-1", prefs.getString("deviceToken"));
        assertEquals("2.6.6", prefs.getString("IZ_SDK_UPDATE"));

        Host.start(Host.launcherIntent());
        home();
        assertEquals(true, new JSONObject(prefs.getString("userProperties")).get("india/"));
        // The user turns India off in the notification settings; the next start sends it as off.
        new DBManager(app).updateAlarm("india/", "1");
        Host.start(Host.launcherIntent());
        home();
        JSONObject tags = new JSONObject(prefs.getString("userProperties"));
        assertEquals(false, tags.get("india/"));
        assertEquals(true, tags.get("world/"));
        assertEquals("English", tags.get("Language"));
    }
}
