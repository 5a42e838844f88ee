package com.quanetor.livetv.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.content.Intent;

import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.bean.NotificationDB;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** G1 and G2: a push message handed to the manifest's FCM service is shown and stored, and a tap on it opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppProcessTest {

    private static final String SITE = "https://www.news-en.example";

    @Before
    public void english() {
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
    }

    @Test
    public void aPushIsShownWithItsPictureAndStoredInTheHistory() throws Exception {
        Notification shown = Host.push("title", "Parliament passes the bill", "message", "Read the whole story",
                "landingUrl", SITE + "/india/parliament-passes-the-bill-103?utm_source=push", "bigPictureUrl", SITE + "/images/news-103.png");
        assertEquals("Parliament passes the bill", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read the whole story", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
        // A push for a page off the app's two sites is shown but not kept.
        assertNotNull(Host.push("title", "Elsewhere", "landingUrl", "https://www.english-news.example/about-us"));
        List<NotificationDB> history = new DBManager(RuntimeEnvironment.getApplication()).fetchAllNotification("EN");
        assertEquals(1, history.size());
        assertEquals("Read the whole story", history.get(0).getPayload().message);
        // A picture that cannot be fetched leaves the notification without it.
        Notification noPicture = Host.push("title", "Picture gone", "bigPictureUrl", "https://config.example/gone.png");
        assertEquals("Picture gone", noPicture.extras.getString(Notification.EXTRA_TITLE));
        assertNull(noPicture.extras.get(Notification.EXTRA_PICTURE));
    }

    /** The push is shown, the user taps it; the screen the app then starts, with the item's id. */
    private static String tapped(String landingUrl) throws Exception {
        Host.push("title", "Breaking", "landingUrl", landingUrl).contentIntent.send();
        Host.start(Host.nextStarted());
        Intent next = Host.awaitStarted(5000);
        return next.getComponent().getShortClassName() + " " + next.getStringExtra("id");
    }

    @Test
    public void aTapOpensTheNewsVideoLiveTvOrWebScreen() throws Exception {
        assertEquals(".screens.NewsDetailsActivity news/103", tapped(SITE + "/india/parliament-passes-the-bill-103"));
        assertEquals(".screens.VideoDetailsActivity video/201", tapped(SITE + "/video/the-clip-201"));
        assertEquals(".screens.LivetvActivity null", tapped(SITE + "/livetv"));
        assertEquals(".screens.WebViewActivity null", tapped("https://www.english-news.example/about-us"));
        // The three on the app's own site are in the history, each marked read by its tap.
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        assertEquals(3, db.fetchAllNotification("EN").size());
        assertEquals(0, db.fetchAllUnReadNotification("EN"));
    }
}
