/*
 * Drives the home screen under Robolectric, starting from the launcher intent and following the
 * intents the app fires up to MainActivity. Most tests go through home(), which seeds language and
 * tutorial preferences, waits for the first tab's list, and discards one pending started intent.
 * They then click views and check the intents the app starts, the dialogs and toasts it shows, and
 * what it stores in DBManager or preferences. The helpers find a tab's page and list, scroll a row
 * into view, and find the first tappable view or WebView in a row. opened() turns the next started
 * intent into a short string such as ".screens.NewsDetailsActivity news/105". The controller field
 * is set by home() or by the update test, and later lifecycle calls in those tests go through it.
 */
package com.quanetor.livetv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvolin.constants.EvvolinConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.NewsListAdapter;
import com.quanetor.livetv.adapters.TabsFragmentPageAdapter;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** B1-B12: the home screen from the app's start (a later run in English), against the news API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppProcessTest {

    /**
     * Set by home() and by the update test before any lifecycle step (pause, stop, restart,
     * resume) that a test later drives through it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Built on the application context, so it writes the same preferences the app reads; the
     * values must be saved before the launcher intent starts for start-up to see them.
     */
    private final PreferenceUtils prefs = new PreferenceUtils(RuntimeEnvironment.getApplication());

    /** The host's part of Activity.startActivityIfNeeded (which Robolectric does not record): the activity is started. */
    @Implements(Activity.class)
    public static class StartIfNeeded extends ShadowActivity {
        /**
         * The activity this shadow is attached to; the call below goes to its own
         * startActivityForResult.
         */
        @RealObject
        private Activity real;

        @Implementation
        protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
            real.startActivityForResult(intent, requestCode, options);
            return true;
        }
    }

    /** The launcher's intent, then the MainActivity that WelcomeActivity opens, with its first tab's list loaded. */
    private MainActivity home(boolean tutorialSeen) throws Exception {
        // English and the tutorial flag are saved before the launcher starts, because the start
        // screens read them on their way to MainActivity.
        prefs.saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
        prefs.saveBoolean(PreferenceUtils.SHOWCASE_MAINSCREEN, tutorialSeen);
        // The intent the start-up chain fires (waited for up to 20 s) builds MainActivity; setup()
        // runs create, start, postCreate, resume and visible.
        Host.start(Host.launcherIntent());
        controller = Robolectric.buildActivity(MainActivity.class, Host.awaitStarted(20000)).setup();
        MainActivity home = controller.get();
        // Waits up to 20 s for more than five tabs and a first-tab list with more than one item.
        // list() returns null until the page's view exists, so the null check must come before
        // getAdapter.
        assertTrue(Host.runUntil(() -> home.tabs.getTabCount() > 5 && list(home, 0) != null && list(home, 0).getAdapter().getItemCount() > 1, 20000));
        // A condition that never holds makes this a plain one-second settle.
        Host.runUntil(() -> false, 1000);
        // Takes one pending started intent off, so that opened() in the tests reads the intents
        // their own taps start.
        Host.nextStarted();
        return home;
    }

    /**
     * Throws while the tab's fragment is not registered yet; list() turns that into null.
     */
    private static View page(MainActivity home, int tab) {
        return ((TabsFragmentPageAdapter) home.viewpager.getAdapter()).getRegisteredFragment(tab).getView();
    }

    /**
     * Returns null instead of throwing, so that polling conditions can test it repeatedly while
     * the page is still being built.
     */
    private static RecyclerView list(MainActivity home, int tab) {
        try {
            return page(home, tab).findViewById(R.id.rv);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // The holder exists only once the row is laid out after the scroll, hence the wait of up
        // to 5 s. If it never appears, the last line throws a NullPointerException.
        list.scrollToPosition(position);
        Host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the app opened next and the item it names, or "none". */
    private static String opened() {
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] started = new Intent[1];
        // Polls for up to 3 s; if nothing is started in that time, the result is "none".
        Host.runUntil(() -> (started[0] = Host.nextStarted()) != null, 3000);
        Intent next = started[0];
        if (next == null) return "none";
        if (next.getComponent() == null) return next.getAction() + " " + next.getData();
        // Picks the item in this order: the "id" extra, then "url" if that key is present, then
        // "searchtxt". An intent with none of these gives "null", as in
        // ".screens.LivetvVideoActivity null".
        String item = next.getStringExtra("id") != null ? next.getStringExtra("id") : next.hasExtra("url") ? next.getStringExtra("url") : next.getStringExtra("searchtxt");
        // The short class name drops the package prefix, which is why expected strings begin with
        // ".screens." or ".customStoryView.".
        return next.getComponent().getShortClassName() + " " + item;
    }

    /**
     * Returns the screen the click opened, in opened()'s format.
     */
    private static String click(View view) {
        view.performClick();
        return opened();
    }

    /**
     * Searches depth-first for the first visible view with a click listener. Hidden subtrees and
     * surface views are not searched. The view-all, bookmark and share icons are skipped, so the
     * row's own open action is the one found.
     */
    private static View tappable(View view) {
        if (view.getVisibility() != View.VISIBLE || view instanceof SurfaceView) return null;
        int id = view.getId();
        if (view.hasOnClickListeners() && id != R.id.viewall_tv && id != R.id.bookmark_iv && id != R.id.share_iv) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first, and it stops descending once a WebView is reached; returns null when the
     * subtree has none.
     */
    private static WebView webView(View view) {
        for (int i = 0; !(view instanceof WebView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    /**
     * Expects the latest toast to use the custom layout; if no toast has been shown, this throws.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    @Test
    public void everyRowOfTheFeedShowsItsSectionAndItsTapOpensTheScreenTheCodeNames() throws Exception {
        // The first argument marks the tutorial as seen, so no overlay covers the feed.
        MainActivity home = home(true);
        RecyclerView list = list(home, 0);
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        // Keeps the first row of each design type in feed order: putIfAbsent records only the
        // first one, and the put calls below overwrite the entry for iframe, poll and schedule
        // rows.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The bound is read again on each pass. At the last row the loop waits for the next
            // page, so with 10 items, i = 9 waits until the count exceeds 10 and the loop goes on
            // to 10.
            int count = adapter.getItemCount();
            if (i == count - 1) Host.runUntil(() -> row(list, count - 1) != null && adapter.getItemCount() > count, 5000);  // the last row loads the next page
            View row = row(list, i);
            String type = adapter.getListdata().get(i).getDesignType();
            List<String> texts = Host.texts(row);
            // On a tappable row, click() starts a screen and waits for it, so every recorded row
            // also records where its tap goes.
            View tap = type.equals("scrollbannerhorizontal") ? null : tappable(row);  // its native banner switches tabs (see below)
            // Records the row's first text, plus " -> " and the opened screen when the row has a
            // tappable view, e.g. "Top Stories -> .screens.NewsDetailsActivity news/105".
            rows.putIfAbsent(type, (texts.isEmpty() ? "" : texts.get(0)) + (tap == null ? "" : " -> " + click(tap)));
            // An iframe row records the URL its WebView last loaded instead.
            if (type.equals("iframe")) rows.put(type, shadowOf(webView(row)).getLastLoadedUrl());
            // Poll and schedule rows record all their texts joined by spaces.
            if (type.equals("scrollpollvertical") || type.equals("tv_schedule")) rows.put(type, String.join(" ", texts));
            // Bookmarks the small-story rows among the first ten positions; the check after the
            // loop looks for news/105 among the stored bookmark ids.
            if (type.equals("smallstories") && i < 10) row.findViewById(R.id.bookmark_iv).performClick();
        }
        // The map prints as "{type=value, ...}", so each expected "type=value" must appear in it
        // as a substring.
        String site = "https://www.portal-en.example";
        String[] expected = {
                "bigstories=Top Stories -> .screens.NewsDetailsActivity news/105",
                "ads=Advertisement",
                "livetv=Live TV: news round the clock",
                "scrollstories=World -> .screens.NewsDetailsActivity news/103",
                "smallstories=Latest News -> .screens.NewsDetailsActivity news/105",
                "scrollvideos=Videos -> .screens.VideoDetailsActivity video/201",
                "videoframes=Watch: highlights from the Parliament debate -> .screens.VideoDetailsActivity video/201",
                "scrollphotos=Photo Galleries -> .customStoryView.StoryView photo/301",
                "scrolldiscoverhorizontal=Web Stories -> .customStoryView.StoryView web-story/401",
                "iframe=" + site + "/widgets/election-tracker",
                "banner= -> .screens.WebViewActivity " + site + "/app",
                "scrollbannerhorizontal=Featured",
                "bigmoviereview=Movie Reviews -> .screens.NewsDetailsActivity movie-review/601",
                "scrollmoviereviewhorizontal=More Reviews -> .screens.NewsDetailsActivity movie-review/601",
                "smallmoviereview=Entertainment -> .screens.NewsDetailsActivity movie-review/601",
                "smallreel=Reels -> .customStoryView.StoryView web-story/401",
                "scrollphotosvertical=Photos -> .customStoryView.StoryView photo/301",
                "scrolldiscoververtical=Stories to Swipe -> .customStoryView.StoryView web-story/401",
                "podcastframes=Morning Brief: the day's top stories -> .screens.PodcastDetailsActivity podcast/501",
                "scrollpodcastshorizontal=Listen Now -> .screens.PodcastDetailsActivity podcast/501",
                "discoverframe=Five foods to beat the heat -> .customStoryView.StoryView web-story/401",
                "scrollpollvertical=Poll Should the monsoon session be extended? 2 hours ago Yes 62% No 31% Can't say 7%",
                "tv_schedule=TV Schedule Full schedule Morning News 06:00 AM - 09:00 AM",
                "scrollvideosvertical=Watch -> .screens.VideoDetailsActivity video/201",
                "scrollvideoshorizontal=Trending Videos -> .screens.VideoDetailsActivity video/201",
                "scrollphotoshorizontal=In Pictures -> .customStoryView.StoryView photo/301",
                "scrollpodcastsvertical=Podcast Episodes -> .screens.PodcastDetailsActivity podcast/501",
                "blank_section="};
        for (String row : expected) assertTrue(row + " in " + rows, rows.toString().contains(row));
        // A new DBManager on the activity reads the store that the bookmark taps wrote to.
        assertTrue(new DBManager(home).fetchAllBookMarkIDs().contains("news/105"));
        // Finds the first featured-banner row; if there is none, get() throws once the index
        // passes the end of the list.
        int featured = 0;
        while (!adapter.getListdata().get(featured).getDesignType().equals("scrollbannerhorizontal")) featured++;
        // A ViewPager2's first child is its internal RecyclerView, whose first child is the first
        // banner page.
        ViewGroup banners = (ViewGroup) ((ViewGroup) row(list, featured).findViewById(R.id.viewpager2)).getChildAt(0);
        banners.getChildAt(0).performClick();  // a native banner opens the tab of its id (videos/)
        assertTrue(Host.runUntil(() -> home.tabs.getSelectedTabPosition() == 5, 3000));
    }

    @Test
    public void viewAllOpensTheTabOrTheListingAndPullToRefreshReloadsTheFirstPage() throws Exception {
        MainActivity home = home(true);
        RecyclerView list = list(home, 0);
        // Row 4's view-all opens the listing screen for latest/.
        assertEquals(".screens.SearchActivity latest/", click(row(list, 4).findViewById(R.id.viewall_tv)));
        // Scrolling to row 5 loads the second page; the first page holds six items, so a count
        // above six means that page arrived.
        row(list, 5);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() > 6, 5000));
        list.scrollToPosition(0);
        // Lets the list settle at the top before the refresh.
        Host.runUntil(() -> false, 500);
        // The pull itself is the widget's (its spinner animation does not end under this host): hand the refresh to the
        // listener the fragment set, as the widget does when a pull is released.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout, so access has to be opened before it can be
        // read.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page(home, 0).findViewById(R.id.swipe_view))).onRefresh();
        // Exactly six again: the refresh replaced the list with the first page instead of adding
        // to it.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 6, 10000));
        // Row 0's view-all switches to tab 1 and does not start a screen.
        row(list, 0).findViewById(R.id.viewall_tv).performClick();
        assertTrue(Host.runUntil(() -> home.tabs.getSelectedTabPosition() == 1, 3000));
    }

    @Test
    public void tabsShowWebPagesSubTabPagersAndALiveTopStoryAndSubTabsPageOnAfterAResume() throws Exception {
        MainActivity home = home(true);
        // The last tab is a web page tab that loads the e-paper URL.
        home.tabs.getTabAt(home.tabs.getTabCount() - 1).select();
        assertTrue(Host.runUntil(() -> page(home, home.tabs.getTabCount() - 1) != null, 5000));
        WebView web = page(home, home.tabs.getTabCount() - 1).findViewById(R.id.webview);
        assertEquals("https://www.portal-en.example/epaper", shadowOf(web).getLastLoadedUrl());
        home.tabs.getTabAt(5).select();
        assertTrue(Host.runUntil(() -> list(home, 5) != null && list(home, 5).getAdapter().getItemCount() > 1, 10000));
        View live = row(list(home, 5), 0);
        // Tab 5's first row is bound by the live top-story holder, and its tap opens item
        // livetv/1.
        assertEquals(NewsListAdapter.TopStoriesLiveViewHolder.class, list(home, 5).getChildViewHolder(live).getClass());
        assertEquals(".screens.NewsDetailsActivity livetv/1", click(live.findViewById(R.id.top_section_rl)));

        home.tabs.getTabAt(3).select();
        // Tab 3 holds sub-tabs; the first is ready once its first story appears.
        assertTrue(Host.runUntil(() -> Host.texts(page(home, 3)).contains("Sensex closes 400 points higher on bank rally"), 10000));
        assertEquals("[MARKETS, ECONOMY, BUSINESS WEB]", Host.texts(page(home, 3).findViewById(R.id.tabs_layout)).toString());
        com.google.android.material.tabs.TabLayout subTabs = page(home, 3).findViewById(R.id.tabs_layout);
        subTabs.getTabAt(1).select();
        // The pager keeps several pages as children, so the economy page is the one whose texts
        // include "Economy 1".
        RecyclerView[] economy = new RecyclerView[1];
        assertTrue(Host.runUntil(() -> {
            ViewGroup pager = page(home, 3).findViewById(R.id.viewpager);
            for (int i = 0; i < pager.getChildCount(); i++)
                if (Host.texts(pager.getChildAt(i)).contains("Economy 1")) economy[0] = pager.getChildAt(i).findViewById(R.id.rv);
            return economy[0] != null;
        }, 10000));
        NewsListAdapter adapter = (NewsListAdapter) economy[0].getAdapter();
        // Scrolling to the last row loads the next page, giving 13 items.
        row(economy[0], adapter.getItemCount() - 1);
        assertTrue(Host.runUntil(() -> adapter.getItemCount() == 13, 5000));
        // After a full stop and restart, a further scroll must still load: 14 items, with "Economy
        // 13" at index 12.
        controller.pause().stop().restart().start().resume();
        row(economy[0], adapter.getItemCount() - 1);
        assertTrue(Host.runUntil(() -> adapter.getItemCount() == 14, 5000));
        assertEquals("Economy 13", adapter.getListdata().get(12).getName());
        // The third sub-tab is a web page; one of the pager's children must have loaded the
        // business URL.
        subTabs.getTabAt(2).select();
        assertTrue(Host.runUntil(() -> {
            ViewGroup pager = page(home, 3).findViewById(R.id.viewpager);
            for (int i = 0; i < pager.getChildCount(); i++)
                if ("https://www.portal-en.example/business".equals(shadowOf(webView(pager.getChildAt(i))).getLastLoadedUrl())) return true;
            return false;
        }, 5000));
    }

    @Test
    public void bottomBarSwitchesTabsAndOpensLiveTvAndSearch() throws Exception {
        MainActivity home = home(true);
        // Discover selects tab 7 and colours its label; video selects tab 5 and home selects tab
        // 0.
        home.discover_ll.performClick();
        assertTrue(Host.runUntil(() -> home.tabs.getSelectedTabPosition() == 7, 3000));
        assertEquals(home.getColor(R.color.purple_500_2), home.discover_tv.getCurrentTextColor());
        home.video_ll.performClick();
        assertTrue(Host.runUntil(() -> home.tabs.getSelectedTabPosition() == 5, 3000));
        home.home_ll.performClick();
        assertTrue(Host.runUntil(() -> home.tabs.getSelectedTabPosition() == 0, 3000));
        // Live TV opens its screen with no id, url or searchtxt extra.
        assertEquals(".screens.LivetvVideoActivity null", click(home.live_ll));
        home.search_ll.performClick();
        Intent search = Host.awaitStarted(3000);
        // The default true means a missing isviewall extra would fail the check.
        assertEquals("search_from_home_click false", search.getStringExtra("searchtxt") + " " + search.getBooleanExtra("isviewall", true));
    }

    @Test
    @Config(shadows = StartIfNeeded.class)
    public void drawersOpenWhatEachItemNames() throws Exception {
        MainActivity home = home(true);
        List<String> left = new ArrayList<>();
        // The drawer is opened again before each item, because a tap can close it. When a tap
        // starts nothing, the selected tab index is recorded instead, e.g. "Home 0".
        for (int i = 0; i < home.drawer_rv.getAdapter().getItemCount(); i++) {
            home.drawer_iv.performClick();
            View item = row(home.drawer_rv, i).findViewById(R.id.headerTitle_txt);
            String name = ((TextView) item).getText().toString();
            String screen = click(item);
            left.add(name + " " + (screen.equals("none") ? home.tabs.getSelectedTabPosition() : screen));
        }
        // "Feedback 3" means no screen started and the tab stayed where the Business item left it;
        // the toast below shows why.
        assertEquals("[Home 0, India 1, Business 3, Live TV .screens.LivetvVideoActivity null, Podcasts .screens.SearchActivity podcasts/,"
                + " Bookmarks .screens.BookMarkActivity null, Notifications .screens.NotificationSettingsActivity null,"
                + " Settings .screens.SettingsActivity null, Feedback 3, About Us .screens.WebViewNativeActivity about-us/,"
                + " Privacy Policy .screens.WebViewActivity https://www.portal-en.example/privacy-policy,"
                + " Contact Us .screens.WebViewNativeActivity contact-us/, Disclaimer .screens.WebViewNativeActivity disclaimer/,"
                + " Invite Friends android.intent.action.CHOOSER null, Rate the App android.intent.action.VIEW market://details?id=com.example.portal, Rearrange Sections .screens.ConstructionActivity null,"
                + " Terms and Conditions .screens.ConstructionActivity null, E-Paper .screens.WebViewActivity https://www.portal-en.example/epaper,"
                + " CSR Policy .screens.WebViewNativeActivity csr-policy/, BARC Policy .screens.ConstructionActivity null]", left.toString());
        // No USERID is stored in this test, so feedback shows the not-signed-in toast instead of a
        // form.
        assertEquals(home.getString(R.string.feedback_withoutlogin), toast());
        home.drawer_iv.performClick();
        // header_rb expands the Business group; its second child selects sub-tab 1 on tab 3's
        // page.
        row(home.drawer_rv, 2).findViewById(R.id.header_rb).performClick();
        Host.runUntil(() -> false, 500);
        RecyclerView sub = row(home.drawer_rv, 2).findViewById(R.id.child_rv);
        row(sub, 1).findViewById(R.id.childTitle_txt).performClick();
        assertTrue(Host.runUntil(() -> page(home, 3) != null && ((com.google.android.material.tabs.TabLayout) page(home, 3).findViewById(R.id.tabs_layout)).getSelectedTabPosition() == 1, 5000));

        List<String> right = new ArrayList<>();
        // Right-drawer rows are clicked as whole rows. The row that starts no screen is recorded
        // as "none", and the font-size dialog is checked after the loop.
        for (int i = 0; i < home.right_drawer_rv.getAdapter().getItemCount(); i++) {
            home.explore_iv.performClick();
            right.add(click(row(home.right_drawer_rv, i)));
        }
        assertEquals("[none, .screens.NewsDetailsActivity news/101, .screens.SearchActivity podcasts/, .screens.WebViewActivity https://www.portal-en.example/epaper,"
                + " .screens.WebViewActivity https://www.portal-en.example/weather]", right.toString());
        assertTrue(Host.dialogTexts().toString(), Host.dialogTexts().contains(home.getString(R.string.select_fontsize)));
    }

    @Test
    public void languageToggleSavesHindiAndReloadsHomeInHindi() throws Exception {
        MainActivity home = home(true);
        // The toggle saves Hindi and starts MainActivity again; the new instance is then started
        // by hand.
        home.lang_iv.performClick();
        Intent reload = Host.awaitStarted(20000);
        assertEquals(MainActivity.class.getName(), reload.getComponent().getClassName());
        assertEquals("hi", prefs.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, ""));
        MainActivity hindi = (MainActivity) Host.start(reload);
        // Waits for the Hindi label expected on the first tab.
        assertTrue(Host.runUntil(() -> hindi.tabs.getTabCount() > 0 && hindi.tabs.getTabAt(0).getText().toString().equals("होम"), 20000));
        // The top-header answer fetched in Hindi is cached under its _HI key.
        assertTrue(new DBManager(hindi).fetch("WS_TOP_HEADER_HI").contains("देश"));
    }

    @Test
    public void bellCountsUnreadNotificationsAndTickerShowsTheBreakingNewsOnTheFirstTab() throws Exception {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        // Adds unread, unread, then read notifications before start-up. The URL joins the read
        // flag and the current count (n-00, n-01, n-12) so the three stay distinct. Two unread
        // rows give the badge "2".
        for (String read : new String[]{"0", "0", "1"}) db.insertNotification("https://www.portal-en.example/n-" + read + db.fetchAllNotification("EN").size(), "{}", read, "EN");
        MainActivity home = home(true);
        assertEquals("2", home.unread_count_txt.getText().toString());
        assertEquals(View.VISIBLE, home.unread_count_txt.getVisibility());
        View bell = home.findViewById(R.id.notification_iv);
        // Without POST_NOTIFICATIONS the bell opens the system's notification settings for the
        // app; once the permission is granted, it opens the history screen.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS null", click(bell));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(".screens.NotificationHistoryActivity null", click(bell));

        assertEquals(View.VISIBLE, home.breakingticker_ll.getVisibility());
        // The ticker pager's first child holds the pages; its first child is the first headline.
        View headline = ((ViewGroup) home.breaking_tiker_vp.getChildAt(0)).getChildAt(0);
        String title = Host.texts(headline).get(0);
        headline.performClick();
        // The dialog text starts with the headline followed by ".. ".
        assertTrue(Host.dialogTexts().toString(), Host.dialogTexts().get(0).startsWith(title + ".. "));
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_txt).performClick();
        // The item opened depends on which headline comes first: 101 for the Parliament story, 106
        // otherwise.
        assertEquals(".screens.NewsDetailsActivity news/" + (title.startsWith("Parliament") ? "101" : "106"), opened());
        // The ticker is shown only on the first tab, so it hides on tab 1 and returns on tab 0.
        home.tabs.getTabAt(1).select();
        assertTrue(Host.runUntil(() -> home.breakingticker_ll.getVisibility() == View.GONE, 3000));
        home.tabs.getTabAt(0).select();
        assertTrue(Host.runUntil(() -> home.breakingticker_ll.getVisibility() == View.VISIBLE, 3000));
    }

    @Test
    public void tutorialStepsThroughItsFourOverlaysOnceAndNotAgain() throws Exception {
        // The tutorial flag is false here, so the overlays run.
        MainActivity home = home(false);
        View window = home.getWindow().getDecorView();
        int[] steps = {R.string.showcase_livetv, R.string.showcase_explore, R.string.showcase_language, R.string.showcase_notification};
        for (int i = 0; i < steps.length; i++) {
            String step = home.getString(steps[i]);
            assertTrue(step, Host.runUntil(() -> Host.texts(window).contains(step), 3000));
            Host.runUntil(() -> false, 1000);
            // Next advances the first three steps; the fourth is closed with skip. The one-second
            // pause lets each overlay finish appearing before the tap.
            window.findViewById(i < 3 ? R.id.next_btn : R.id.skip_btn).performClick();
        }
        // Closing the last step saves the flag as seen.
        assertTrue(Host.runUntil(() -> prefs.getbooleanFromPreference(PreferenceUtils.SHOWCASE_MAINSCREEN, false), 3000));
        assertFalse(Host.texts(window).contains(home.getString(R.string.showcase_notification)));
        // A second start from the launcher must show no first step after a two-second wait.
        Host.start(Host.launcherIntent());
        Activity again = Host.start(Host.awaitStarted(20000));
        Host.runUntil(() -> false, 2000);
        assertFalse(Host.texts(again.getWindow().getDecorView()).contains(home.getString(R.string.showcase_livetv)));
    }

    @Test
    public void afterConsentTheBannerAndTheFeedAdAreRequestedAndAFeedAdWithNoFillIsHidden() throws Exception {
        MainActivity home = home(true);
        // The banner container's first child is the ad view created for it.
        assertTrue(((ViewGroup) home.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdManagerAdView);
        // Row 1 is the feed ad; its ad view is the card's last child.
        View row = row(list(home, 0), 1);
        ViewGroup card = row.findViewById(R.id.main_item_ll);
        AdView ad = (AdView) card.getChildAt(card.getChildCount() - 1);
        assertEquals("/6499/example/banner", ad.getAdUnitId());
        // The served client cannot reach an ad server under this host; the service's answer, no fill, goes to the
        // listener the row set, as the client hands it on.
        ad.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        // The no-fill answer hides the whole card.
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void updateDialogShowsOnlyWhenPlayOffersAnUpdateAndTheFlagIsSetAndOpensTheStore() throws Exception {
        prefs.saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
        prefs.saveBoolean(PreferenceUtils.SHOWCASE_MAINSCREEN, true);
        Host.start(Host.launcherIntent());
        // Only create() runs here, so appUpdateManager can be replaced before start and resume
        // read it.
        controller = Robolectric.buildActivity(MainActivity.class, Host.awaitStarted(20000)).create();
        // No Play Store answers here: Play Core's own fake gives the answers the store would.
        FakeAppUpdateManager play = new FakeAppUpdateManager(controller.get());
        // The field is private, so it is set by reflection.
        Field manager = MainActivity.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        manager.set(controller.get(), play);
        controller.start().postCreate(null).resume().visible();
        Host.runUntil(() -> false, 2000);
        // No update is offered yet, so no dialog appears.
        assertTrue(Host.dialogTexts().isEmpty());
        // Offers version code 2, but the app's APP_UPDATE flag is still unset, so the next resume
        // shows nothing.
        play.setUpdateAvailable(2);
        controller.pause().resume();
        Host.runUntil(() -> false, 1000);
        assertTrue(Host.dialogTexts().isEmpty());
        // With the flag set to "1", a resume shows the dialog.
        prefs.saveString(PreferenceUtils.APP_UPDATE, "1");
        controller.pause().resume();
        assertTrue(Host.runUntil(() -> Host.dialogTexts().contains("UPDATE NOW") && Host.dialogTexts().contains("Later"), 3000));
        // Clears any pending started intent so that opened() reads the store intent the button
        // starts.
        Host.nextStarted();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.quanetor.livetv", opened());
    }

    @Test
    public void backClosesTheDrawersThenGoesToTheFirstTabThenAsksToExitOrFloatsTheLivePlayer() throws Exception {
        MainActivity home = home(true);
        View window = home.getWindow().getDecorView();
        // One bitmap the size of the window is reused for every draw below.
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (View opener : new View[]{home.drawer_iv, home.explore_iv}) {
            opener.performClick();
            Host.runUntil(() -> { window.draw(new Canvas(frame)); return false; }, 1000);  // the frames the drawer slides in
            // Each opener opens its own side, and back then closes it.
            assertTrue(home.drawer_layout.isDrawerOpen(opener == home.drawer_iv ? GravityCompat.START : GravityCompat.END));
            home.onBackPressed();
            Host.runUntil(() -> { window.draw(new Canvas(frame)); return false; }, 1000);
            assertFalse(home.drawer_layout.isDrawerOpen(opener == home.drawer_iv ? GravityCompat.START : GravityCompat.END));
        }
        home.tabs.getTabAt(2).select();
        // Back on any tab other than the first returns to tab 0.
        home.onBackPressed();
        assertEquals(0, home.tabs.getSelectedTabPosition());
        // Back on tab 0 asks whether to exit; the dialog is dismissed so the next back can reach
        // the player branch.
        home.onBackPressed();
        assertTrue(Host.dialogTexts().contains(home.getString(R.string.exitapp_msg)));
        ShadowDialog.getLatestDialog().dismiss();

        row(list(home, 0), 2);  // the live row: its player, and the channel's config that allows PiP
        // Waits up to 10 s for the player manager and this channel's entry in the channel map.
        assertTrue(Host.runUntil(() -> Common.getPlayerManager() != null && EvvolinConstants.newChannelMap.get(home.getString(R.string.channelName)) != null, 10000));
        // With the PiP feature present, back floats the player instead of asking to exit.
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        home.onBackPressed();
        assertTrue(home.isInPictureInPictureMode());
        Configuration config = home.getResources().getConfiguration();
        home.onPictureInPictureModeChanged(true, config);  // the system, as the window floats and comes back
        // While floating, the player's container height is wrap_content.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, Common.getConstraint().getLayoutParams().height);
        home.onPictureInPictureModeChanged(false, config);
        // Stopping after PiP must not finish the activity.
        controller.pause().stop();  // a later screen over home
        Host.runUntil(() -> false, 2000);
        assertFalse(home.isFinishing());
    }

    @Test
    public void feedbackFormSendsTheTextAndShowsTheAnswerAndRefusesAnEmptyForm() throws Exception {
        prefs.saveString(PreferenceUtils.USERID, "1");  // a signed-in user, as the login screen stores it
        MainActivity home = home(true);
        home.drawer_iv.performClick();
        // Index 8 is Feedback in the left drawer's order.
        row(home.drawer_rv, 8).findViewById(R.id.headerTitle_txt).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // An empty form shows the invalid-comment toast and stays open.
        form.findViewById(R.id.submit).performClick();
        assertEquals(home.getString(R.string.invalid_comment), toast());
        assertTrue(form.isShowing());
        // The nanosecond suffix makes the text unique to this run, so the file check cannot match
        // a line from an earlier run.
        String text = "The ticker is great " + System.nanoTime();
        ((EditText) form.findViewById(R.id.inputVal_edt)).setText(text);
        form.findViewById(R.id.submit).performClick();
        assertTrue(Host.runUntil(() -> toast().equals("Thank you for your feedback"), 10000));
        // The server side wrote the sent text to this file under target.
        assertTrue(Files.readString(Paths.get("target/newsapi-state/feedback.jsonl")).contains(text));
    }
}
