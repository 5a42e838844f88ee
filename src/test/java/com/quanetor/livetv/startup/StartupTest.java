/*
 * Drives the app from the launcher intent through Host, which starts an activity and then reports
 * the next intent that activity started. Tests chain these calls, starting each reported intent to
 * reach the following screen. They cover the first run (language picker, then MainActivity with
 * its category tabs and the config stored in DBManager), later runs online and offline, and the
 * network-error dialog. Host.network turns connectivity off, and each offline test turns it back
 * on in a finally block so a failed assertion cannot leave the next test offline.
 */
package com.quanetor.livetv.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1 and A2: the start from the launcher's intent, first run and later runs, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppProcessTest {

    private static String screen(Intent intent) {
        // A null intent gives null, so a test can compare "nothing started" with the same
        // assertEquals it uses for a class name.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Shared first-run path: the launcher must open LanguageActivity, and choosing English must
     * lead to MainActivity. That activity is then started and returned for the caller to inspect.
     */
    private static Activity firstRunInEnglish() throws Exception {
        Host.start(Host.launcherIntent());
        Intent language = Host.awaitStarted(2000);
        assertEquals(LanguageActivity.class.getName(), screen(language));
        Activity picker = Host.start(language);
        // Clicking the English radio button is the whole choice; no confirm control is pressed
        // before the next intent is awaited.
        picker.findViewById(R.id.eng_rb).performClick();
        Intent main = Host.awaitStarted(20000);
        assertEquals(MainActivity.class.getName(), screen(main));
        return Host.start(main);
    }

    @Test
    public void firstRunAsksTheLanguageThenShowsTheCategoriesAsTabs() throws Exception {
        Activity home = firstRunInEnglish();
        TabLayout tabs = home.findViewById(R.id.tabs_layout);
        // The tabs fill after an asynchronous load, so the test polls the window's texts for up to
        // 20 s before it reads tab 1.
        assertTrue(Host.runUntil(() -> Host.texts(home.getWindow().getDecorView()).contains("Top Stories"), 20000));
        assertEquals("INDIA", tabs.getTabAt(1).getText().toString());
        DBManager db = new DBManager(home);
        // The fetched header and API base URL are stored under keys that end in the language
        // suffix, EN for English.
        assertTrue(db.fetch("WS_TOP_HEADER_EN").contains("\"India\""));
        assertTrue(db.fetch("API_BASE_URL_EN").startsWith("https://"));
    }

    @Test
    public void laterRunsGoStraightHomeAndFallBackOnTheCacheWhenOffline() throws Exception {
        firstRunInEnglish();
        Host.start(Host.launcherIntent());
        assertEquals(MainActivity.class.getName(), screen(Host.awaitStarted(20000)));
        // The first two launches run online. This third one runs with the network off and must
        // still reach MainActivity using what the earlier runs stored.
        Host.network(false);
        try {
            Host.start(Host.launcherIntent());
            assertEquals(MainActivity.class.getName(), screen(Host.awaitStarted(20000)));
        } finally {
            Host.network(true);
        }
    }

    @Test
    public void aLanguagePickedOfflineCanBePickedAgainOnceOnline() throws Exception {
        Host.start(Host.launcherIntent());
        Activity picker = Host.start(Host.awaitStarted(2000));
        Host.network(false);
        try {
            picker.findViewById(R.id.eng_rb).performClick();
            String error = RuntimeEnvironment.getApplication().getString(R.string.network_error);
            assertTrue(Host.runUntil(() -> Host.dialogTexts().contains(error), 20000));
        } finally {
            Host.network(true);
        }
        // The picker survives the offline error: the same button, clicked again once online,
        // reaches MainActivity without restarting the activity.
        picker.findViewById(R.id.eng_rb).performClick();
        assertEquals(MainActivity.class.getName(), screen(Host.awaitStarted(20000)));
    }

    @Test
    public void offlineWithNothingCachedShowsTheNetworkError() throws Exception {
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
        Host.network(false);
        try {
            Host.start(Host.launcherIntent());
            String error = RuntimeEnvironment.getApplication().getString(R.string.network_error);
            assertTrue(Host.runUntil(() -> Host.dialogTexts().contains(error), 20000));
            // After the error dialog no further screen may have been started, so nextStarted must
            // report nothing.
            assertNull(Host.nextStarted());
        } finally {
            Host.network(true);
        }
    }
}
