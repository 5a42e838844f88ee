/*
 * Starts the app through Host with a site link for each kind of item and reduces the intent it
 * then starts to one string: the target screen's short class name and its id extra.
 */
package com.quanetor.livetv.startup;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quanetor.livetv.Host;
import com.quanetor.livetv.common.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A3: a link handed to the app opens the screen WelcomeActivity.loadNextScreen names, with the item's id. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Host.awaitStarted waits up to 20 s for the intent the link start produces. The short class
     * name is relative to the app package, so it begins with a dot. A missing id extra is null,
     * and concatenation turns it into the text "null".
     */
    private static String opened(String link) throws Exception {
        Host.start(Host.linkIntent(link));
        Intent next = Host.awaitStarted(20000);
        return next.getComponent().getShortClassName() + " " + next.getStringExtra("id");
    }

    @Test
    public void eachKindOfLinkOpensItsScreen() throws Exception {
        // A saved language lets the link start go to link handling. StartupTest shows that a start
        // with no saved language opens LanguageActivity first.
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
        String site = "https://www.english-news.example";
        assertEquals(".screens.LivetvActivity null", opened(site + "/livetv"));
        // The query string after the numbered path leaves the id unchanged: the trailing 103 still
        // gives news/103.
        assertEquals(".screens.NewsDetailsActivity news/103", opened(site + "/india/parliament-passes-the-bill-103?utm_source=x"));
        assertEquals(".screens.NewsDetailsActivity movie-review/601", opened(site + "/entertainment/movie-review/a-film-601"));
        assertEquals(".screens.VideoDetailsActivity video/201", opened(site + "/video/the-clip-201"));
        assertEquals(".customStoryView.StoryView photo/301", opened(site + "/photos/the-gallery-301"));
        assertEquals(".customStoryView.StoryView web-story/401", opened(site + "/web-stories/the-story-401"));
        assertEquals(".screens.WebViewActivity null", opened(site + "/about-us"));
    }
}
