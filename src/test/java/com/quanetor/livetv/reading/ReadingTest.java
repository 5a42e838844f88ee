/*
 * Opens each reading screen by handing a site link to the app as a browser would, then starting
 * whatever activity the app launches for it. Each test checks that screen against the news API the
 * tests run against: article body and extras, live blogs that reload on a timer and after a pause,
 * and movie reviews. It also covers the Taboola unit, share, bookmark, speech and font size
 * actions, author pages, web pages, and photo and web stories. Waiting goes through Host.runUntil
 * and Robolectric's main looper, so network answers and posted tasks have run before assertions
 * read the views.
 */
package com.quanetor.livetv.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.quanetor.livetv.App;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.fragments.TabsFragment;
import com.quanetor.livetv.screens.MainActivity;
import com.quanetor.livetv.screens.NewsDetailsActivity;
import com.quanetor.livetv.screens.SearchActivity;
import com.taboola.android.TBLClassicUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** C1-C6 and H1: the reading screens, each started with the intent the app builds for a link handed to it or in Common. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest extends AppProcessTest {

    /**
     * open() prefixes every link with this host; a link on another site, as in the in-article link
     * of the first test, is passed whole.
     */
    private static final String SITE = "https://www.english-news.example";

    @Before
    public void english() {
        // Saves English as the chosen language before every test, so each screen starts with that
        // choice already in preferences.
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
    }

    /** Hands the link to the app as a browser would and starts the screen the app opens for it. */
    private static Activity open(String link) throws Exception {
        // Two starts: first the link intent itself, the app's entry for browser links, then the
        // screen that entry launches, waited for up to 20 s.
        Host.start(Host.linkIntent(SITE + link));
        return Host.start(Host.awaitStarted(20000));
    }

    private static NewsDetailsActivity article(String link) throws Exception {
        // The cast throws ClassCastException if the link opens any other screen, which fails the
        // test early.
        NewsDetailsActivity article = (NewsDetailsActivity) open(link);
        // detailsResponse becomes non-null once the article data has arrived; the views the tests
        // read are filled from it.
        assertTrue(Host.runUntil(() -> article.detailsResponse != null, 20000));
        return article;
    }

    private static List<String> texts(Activity activity) {
        // Gathers the text of every view under the window's decor, toolbar included.
        return Host.texts(activity.getWindow().getDecorView());
    }

    private static String page(WebView view) {
        // The HTML last given to loadDataWithBaseURL as recorded by Robolectric; if nothing was
        // loaded yet the shadow returns null and .data throws, so callers wait for the load first.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    private static String adUnit(ViewGroup slot) {
        // The slot's last child is taken as the ad; the cast fails if any other view is added
        // after it.
        return ((AdView) slot.getChildAt(slot.getChildCount() - 1)).getAdUnitId();
    }

    @Test
    public void articleShowsBodyAuthorCaptionTagsRelatedBannerIframeAndAds() throws Exception {
        NewsDetailsActivity article = article("/india/parliament-passes-the-bill-101");
        List<String> shown = texts(article);
        // Passing the list as the message prints every text on the screen when an item is missing.
        assertTrue(shown.toString(), shown.containsAll(List.of("Parliament passes the data protection bill after a long debate",
                "By Meera Iyer", "Parliament House in New Delhi ( Source: File photo )", "Related Tags", "politics", "Related Stories",
                "Sensex closes 400 points higher on bank rally")));
        assertTrue(page(article.desc_webview).contains("<p>Parliament on Tuesday passed the data protection bill"));
        // With no saved font choice the body CSS uses 18px text and a 20px paragraph gap, and the
        // WebView's default size is 18. After choosing large in the share test these become 22px,
        // 30px and 20.
        assertTrue(page(article.desc_webview).contains("p{margin-bottom: 20px; font-size: 18px;"));
        assertEquals(18, article.desc_webview.getSettings().getDefaultFontSize());
        assertEquals(1, article.banner_ll.getChildCount());
        assertEquals(View.VISIBLE, article.iframe_cardview.getVisibility());
        assertEquals("/6499/example/inarticle", adUnit(article.showAds_ll));
        assertEquals("/6499/example/sticky", adUnit(article.adsView));

        // Tag 0 is the politics tag; its tap opens search with the tag's name as title and its
        // path "tags/politics/" as the search text.
        article.tags_layout.getChildAt(0).performClick();
        Intent search = Host.nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("politics", search.getStringExtra("title"));
        assertEquals("tags/politics/", search.getStringExtra("searchtxt"));

        // Simulates the body's WebView asking to open a link in a new window. A link on the second
        // site ending in -102 is expected to open the article screen with id news/102.
        Intent opened = Host.openInNewWindow(article.desc_webview, "https://www.portal-en.example/business/sensex-closes-higher-102");
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("news/102", opened.getStringExtra("id"));
    }

    @Test
    public void liveBlogListsItsEntriesAndAsksAgainAfterItsRefreshTime() throws Exception {
        NewsDetailsActivity article = article("/india/election-results-live-105");
        // The live blog title is waited for separately, because the entries appear after
        // detailsResponse is set.
        assertTrue(Host.runUntil(() -> texts(article).contains("Election results: live updates"), 20000));
        assertTrue(texts(article).contains("Counting begins"));
        // Only the adapter reference is kept; a different instance later shows the list was
        // rebuilt after another request, whatever its content.
        Object first = article.live_blog_rv.getAdapter();
        // Advances the looper clock by 30 s, which is enough for the live blog's refresh timer to
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(Host.runUntil(() -> article.live_blog_rv.getAdapter() != first, 20000));
    }

    @Test
    public void liveBlogAsksAgainAfterTheScreenIsPausedAndResumed() throws Exception {
        Host.start(Host.linkIntent(SITE + "/india/election-results-live-105"));
        // Built with an ActivityController instead of Host.start, so the test drives pause and
        // resume itself.
        ActivityController<NewsDetailsActivity> controller = Robolectric.buildActivity(NewsDetailsActivity.class, Host.awaitStarted(20000)).setup();
        NewsDetailsActivity article = controller.get();
        assertTrue(Host.runUntil(() -> texts(article).contains("Counting begins"), 20000));
        Object first = article.live_blog_rv.getAdapter();
        // After pause and resume the same 30 s wait must still bring a new adapter, so the refresh
        // keeps running across the pause.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(Host.runUntil(() -> article.live_blog_rv.getAdapter() != first, 20000));
        controller.pause().stop().destroy();
    }

    @Test
    public void movieReviewShowsRatingMovieFieldsAndBothWebViews() throws Exception {
        NewsDetailsActivity review = article("/entertainment/movie-review/the-river-601");
        assertTrue(texts(review).containsAll(List.of("The River", "Movie Name: The River", "Critics Rating: 4.0/5",
                "Release Date: 2024-05-10", "Director: A. Menon|R. Das", "Genre: Drama")));
        // The rating must equal 4 exactly, matching the "4.0/5" text above; the delta of 0 allows
        // no difference.
        assertEquals(4f, review.ratingbar.getRating(), 0f);
        assertEquals(View.GONE, review.author_rv.getVisibility());
        assertTrue(page(review.desc_webview).contains("Two brothers return to their village"));
        assertTrue(page(review.movies_review_desc_webview).contains("A slow film that rewards patience."));
    }

    @Test
    public void taboolaUnitFetchesThroughThePageQueueAndTellsTheListener() throws Exception {
        NewsDetailsActivity article = article("/world/leaders-meet-103");
        TBLClassicUnit unit = article.findViewById(R.id.taboola_view);
        assertEquals("Mobile App Below Article Thumbnails", unit.placementName);
        // mLastExecuteTimeForAnalytics above zero means the unit has run, and fetching false means
        // the page's queue is idle. An empty queue then shows every queued fetch was taken.
        assertTrue(Host.runUntil(() -> unit.mLastExecuteTimeForAnalytics > 0 && !unit.page.fetchQueue.fetching, 20000));
        assertTrue(unit.page.fetchQueue.queue.isEmpty());
        assertEquals("https://www.news.example", unit.page.pageUrl);
        // The listener's class is declared inside NewsDetailsActivity, which getEnclosingClass
        // reveals even for an anonymous class.
        assertEquals(NewsDetailsActivity.class, unit.listener.getClass().getEnclosingClass());
    }

    @Test
    public void shareBookmarkFontSizeAndSpeechOnTheArticle() throws Exception {
        NewsDetailsActivity article = article("/india/metro-line-extension-102");
        article.findViewById(R.id.share_iv).performClick();
        // The dialog shown right after the share tap is the wait for a short link; starting the
        // chooser must close it.
        Dialog askingForShortLink = ShadowDialog.getLatestDialog();
        assertTrue(askingForShortLink.isShowing());
        Intent[] started = new Intent[1];
        // A lambda cannot assign a local, so the started intent is captured through a one-element
        // array.
        assertTrue(Host.runUntil(() -> (started[0] = Host.nextStarted()) != null, 20000));
        Intent chooser = started[0];
        assertFalse(askingForShortLink.isShowing());
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // Expected text: the headline, a space, a newline, a space, then a short link made of word
        // characters.
        assertTrue(shared, shared.matches("Metro line extension to open next month \\n https://links\\.news\\.example/\\w+"));
        article.findViewById(R.id.whatsapp_iv).performClick();
        assertTrue(Host.runUntil(() -> (started[0] = Host.nextStarted()) != null, 20000));
        assertEquals("com.whatsapp", started[0].getPackage());
        // The messaging-app share must end with the same short link as the chooser share.
        assertTrue(started[0].getStringExtra(Intent.EXTRA_TEXT).endsWith(shared.substring(shared.indexOf("https://"))));

        article.bookmark_iv.performClick();
        assertTrue(App.getInstance().getDbManager().fetchAllBookMarkIDs().contains("news/102"));
        assertEquals(R.drawable.ic_bookmark_active, shadowOf(article.bookmark_iv.getDrawable()).getCreatedFromResId());
        // Runs what the first bookmark tap posted before the second tap, which must undo the
        // bookmark and reset the icon.
        shadowOf(Looper.getMainLooper()).idle();
        article.bookmark_iv.performClick();
        assertFalse(App.getInstance().getDbManager().fetchAllBookMarkIDs().contains("news/102"));
        assertEquals(R.drawable.ic_bookmark_inactive, shadowOf(article.bookmark_iv.getDrawable()).getCreatedFromResId());
        // Clears a static flag after the bookmark taps; being static it would otherwise carry into
        // later tests in the same JVM.
        TabsFragment.isBookmarkChange = false;

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Registered before onInit reports SUCCESS, so any check the screen makes for English
        // (India) finds it available; idling then lets the screen finish its speech setup.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "IN"));
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        article.headset_mic_iv.performClick();
        // The spoken text starts with the headline and a period, followed directly by the body
        // with no space between them.
        assertTrue(shadowOf(tts).getLastSpokenText().startsWith("Metro line extension to open next month.The metro's new"));
        // Runs posted tasks one at a time, at most 20, stopping as soon as the stop icon shows,
        // rather than idling the whole queue.
        for (int i = 0; i < 20 && article.stop_iv.getVisibility() != View.VISIBLE; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, article.stop_iv.getVisibility());
        article.stop_iv.performClick();
        // Stop must halt speech and bring the listen icon back.
        assertTrue(shadowOf(tts).isStopped());
        assertEquals(View.VISIBLE, article.headset_mic_iv.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        article.fontsize_iv.performClick();
        // Choosing large saves "L" and the article screen is opened anew, so the check waits for a
        // different NewsDetailsActivity.mActivity whose data has loaded.
        ShadowDialog.getLatestDialog().findViewById(R.id.font_large).performClick();
        assertEquals("L", new PreferenceUtils(article).getStringFromPreference(PreferenceUtils.FONT_NAME, ""));
        assertTrue(Host.runUntil(() -> NewsDetailsActivity.mActivity != article && ((NewsDetailsActivity) NewsDetailsActivity.mActivity).detailsResponse != null, 20000));
        NewsDetailsActivity again = (NewsDetailsActivity) NewsDetailsActivity.mActivity;
        assertEquals(20, again.desc_webview.getSettings().getDefaultFontSize());
        assertTrue(page(again.desc_webview).contains("p{margin-bottom: 30px; font-size: 22px;"));
    }

    @Test
    public void authorPageListsTheAuthorsStories() throws Exception {
        NewsDetailsActivity article = article("/world/leaders-meet-103");
        // The author page is opened with the article's own base URL extra and the author path, the
        // same way the app's Common helper builds it.
        Common.lunchAuthorDetailsActivity(article, article.getIntent().getStringExtra("baseurl"), "author/a2");
        Activity author = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> texts(author).contains("Sensex closes 400 points higher on bank rally"), 20000));
        assertTrue(texts(author).containsAll(List.of("Daniel Roy", "Daniel Roy writes on climate and diplomacy.")));
    }

    @Test
    public void webPagesLoadTheirAddressAndGoBack() throws Exception {
        Activity web = open("/about-us");
        // A plain page link loads its full address into the WebView directly, whereas the screen
        // opened below fetches its content and loads it as HTML.
        assertEquals(SITE + "/about-us", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        Common.lunchWebviewNativeActivity(web, App.getInstance().getBASEURL(), "about-us/", "About Us");
        Activity item = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> shadowOf((WebView) item.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null, 20000));
        assertTrue(page(item.findViewById(R.id.webview)).contains("A demo news service"));
        assertTrue(texts(item).contains("About Us"));
        // The back icon finishes the item screen; system back on the first web screen then starts
        // MainActivity.
        item.findViewById(R.id.back_iv).performClick();
        assertTrue(item.isFinishing());
        web.onBackPressed();
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    private static void touch(View view, int action, float x, float y) {
        // The event has a down time of 0, the current uptime as its event time and no meta state.
        // It goes straight to the view, bypassing the window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void storiesAnswerTapsHoldAndPullAndWebStoriesLoad() throws Exception {
        // With the Choreographer paused, frame callbacks and the progress animations run only when
        // the looper clock is advanced.
        ShadowChoreographer.setPaused(true);
        Activity story = open("/photos/the-monsoon-301");
        ViewPager pager = story.findViewById(R.id.storiesViewPager);
        ViewGroup bars = story.findViewById(R.id.storiesProgressView);
        // Child 1 of the first bar is its filled part; a scale above zero means the first story's
        // progress has started.
        assertTrue(Host.runUntil(() -> bars.getChildCount() > 0 && ((ViewGroup) bars.getChildAt(0)).getChildAt(1).getScaleX() > 0, 20000));
        assertTrue(texts(story).contains("Clouds over the sea front"));
        View screen = story.findViewById(R.id.pull_dismiss_layout);
        float w = screen.getWidth(), h = screen.getHeight();
        // A tap at 80% of the width moves to story 1; a tap at 20% moves back to story 0.
        touch(screen, MotionEvent.ACTION_DOWN, w * 0.8f, h / 2);
        touch(screen, MotionEvent.ACTION_UP, w * 0.8f, h / 2);
        assertEquals(1, pager.getCurrentItem());
        touch(screen, MotionEvent.ACTION_DOWN, w * 0.2f, h / 2);
        touch(screen, MotionEvent.ACTION_UP, w * 0.2f, h / 2);
        assertEquals(0, pager.getCurrentItem());

        // Holding down through 10 s of looper time leaves story 0 showing, so progress stops while
        // pressed. After release, 6 more seconds move it past the first story.
        touch(screen, MotionEvent.ACTION_DOWN, w * 0.8f, h / 2);
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, pager.getCurrentItem());
        touch(screen, MotionEvent.ACTION_UP, w * 0.8f, h / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(pager.getCurrentItem() > 0);

        // A downward pull from 20% to 80% of the height dismisses the story screen, which then
        // starts MainActivity.
        touch(screen, MotionEvent.ACTION_DOWN, w / 2, h * 0.2f);
        touch(screen, MotionEvent.ACTION_MOVE, w / 2, h * 0.3f);
        touch(screen, MotionEvent.ACTION_MOVE, w / 2, h * 0.8f);
        touch(screen, MotionEvent.ACTION_UP, w / 2, h * 0.8f);
        assertTrue(story.isFinishing());
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        Activity webStory = open("/web-stories/foods-to-beat-the-heat-401");
        assertTrue(Host.runUntil(() -> texts(webStory).contains("Watermelon"), 20000));
    }
}
