/*
 * Exercises the list and settings screens. Each test goes from the launcher through the English
 * choice to home, then opens a screen by tapping as the app does or by starting its intent
 * directly. Tests check the shown texts, the rows DBManager holds, and the saved preferences.
 * Helpers collect every text in a window, poll for a text for up to 20 s, tap a list view by its
 * exact text, and send raw touch events for swipes and drags. After each test the main looper is
 * idled and the static bookmark flag is cleared.
 */
package com.quanetor.livetv.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quanetor.livetv.App;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.SettingAlarmDB;
import com.quanetor.livetv.bean.configs.SectionsItem;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.fragments.TabsFragment;
import com.quanetor.livetv.screens.LivetvActivity;
import com.quanetor.livetv.screens.MainActivity;
import com.quanetor.livetv.screens.NewsDetailsActivity;
import com.quanetor.livetv.screens.RearrangeActivity;
import com.quanetor.livetv.screens.TvScheduleActivity;
import com.quanetor.livetv.screens.WebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.miretix.push.PreferenceUtil;

/** E1-E8: the list and settings screens, reached from the app's start the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppProcessTest {

    /** ButterKnife re-enables clicks from a message on the main looper: let it run; and leave no bookmark flag set. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is static, so it would otherwise carry over into the next test in the same
        // process.
        TabsFragment.isBookmarkChange = false;
    }

    /** First run in English from the launcher, up to the home screen with its tabs. */
    private static MainActivity home() throws Exception {
        Host.start(Host.launcherIntent());
        // The first screen is the language choice; tapping the English radio button starts home.
        Host.start(Host.awaitStarted(2000)).findViewById(R.id.eng_rb).performClick();
        MainActivity home = (MainActivity) Host.start(Host.awaitStarted(20000));
        assertTrue(Host.runUntil(() -> shown(home).contains("Top Stories"), 20000));
        return home;
    }

    private static List<String> shown(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    private static boolean shows(Activity a, String text) {
        // Polls the whole window's texts for up to 20 s.
        return Host.runUntil(() -> shown(a).contains(text), 20000);
    }

    /** Taps the view in the list showing exactly the text, scrolling through the rows to find it. */
    private static void tap(RecyclerView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Scrolls one position at a time and gives it 20 ms to lay out. FIND_VIEWS_WITH_TEXT
        // matches substrings regardless of case, so non-exact matches are removed. The loop stops
        // at the first position with a match; if no row matches, get(0) throws.
        for (int i = 0; found.isEmpty() && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.runUntil(() -> false, 20);
            list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        }
        found.get(0).performClick();
    }

    /** Taps a left-drawer item and starts the screen the app opens for it. */
    private static Activity drawer(MainActivity home, String item) throws Exception {
        tap(home.findViewById(R.id.drawer_rv), item);
        return Host.start(Host.awaitStarted(5000));
    }

    private static void touch(View view, int action, float x, float y) {
        // The down time and event time are the same, with meta state 0, which is enough for list
        // and touch listeners to track a gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static void searchFor(Activity search, String words) {
        ((EditText) search.findViewById(R.id.search_edt)).setText(words);
        search.findViewById(R.id.search_iv).performClick();
    }

    /**
     * The story the search screen shows first, before any query.
     */
    private static final String NEWEST = "Election results live: counting under way in five states";

    /** The bottom bar's search from home, once the screen shows its first answer (the newest story first). */
    private static Activity searchFromHome() throws Exception {
        home().findViewById(R.id.search_ll).performClick();
        Activity search = Host.start(Host.awaitStarted(5000));
        // The first answer has to be shown before a query is typed, so that its later
        // disappearance proves the list was replaced.
        assertTrue(shows(search, NEWEST));
        return search;
    }

    @Test
    public void searchFromTheBottomBarListsMatchesPageByPageAndRefusesAnEmptyField() throws Exception {
        Activity search = searchFromHome();
        searchFor(search, "the");
        String match = "Parliament passes the data protection bill after a long debate";
        // The query result must replace the list: the match is shown and the newest story is gone.
        assertTrue(Host.runUntil(() -> shown(search).contains(match) && !shown(search).contains(NEWEST), 20000));
        RecyclerView list = search.findViewById(R.id.search_rv);
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling to the last row loads the next page.
        list.scrollToPosition(firstPage - 1);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() > firstPage, 20000));
        int twoPages = list.getAdapter().getItemCount();
        // A field of only spaces is refused, so the two-page count stays unchanged.
        searchFor(search, "   ");
        Host.runUntil(() -> false, 1000);
        assertEquals(twoPages, list.getAdapter().getItemCount());
        searchFor(search, "no such words");
        assertTrue(Host.runUntil(() -> search.findViewById(R.id.no_record_txt).getVisibility() == View.VISIBLE, 20000));
    }

    @Test
    public void aTapOnTheMicAsksTheRecognizerOnceAndSearchesWhatItHeard() throws Exception {
        Activity search = searchFromHome();
        View mic = search.findViewById(R.id.mic_iv);
        // The mic reacts to a touch sequence, so a down and an up are sent rather than a click.
        touch(mic, MotionEvent.ACTION_DOWN, 5, 5);
        touch(mic, MotionEvent.ACTION_UP, 5, 5);
        List<Intent> asked = new ArrayList<>();
        // Drains every started intent and counts only recognizer requests; exactly one must have
        // been made.
        for (Intent next; (next = shadowOf(search).getNextStartedActivity()) != null; )
            if (RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(next.getAction())) asked.add(next);
        assertEquals(1, asked.size());
        Intent recognizer = asked.get(0);
        ArrayList<String> heard = new ArrayList<>(List.of("monsoon"));
        // Returns the recognizer's result list; the screen searches the word it heard.
        shadowOf(search).receiveResult(recognizer, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertTrue(shows(search, "In pictures: the monsoon arrives in Mumbai"));
        assertFalse(shown(search).contains(NEWEST));
    }

    @Test
    public void viewAllAndThePodcastItemListTheirSections() throws Exception {
        MainActivity home = home();
        // "More" in the home feed opens the latest/ listing, where the search bar is hidden.
        tap(home.findViewById(R.id.rv), "More");
        Intent viewAll = Host.awaitStarted(5000);
        assertEquals("latest/", viewAll.getStringExtra("searchtxt"));
        Activity latest = Host.start(viewAll);
        assertTrue(shows(latest, "Latest News"));
        assertTrue(shows(latest, NEWEST));
        assertEquals(View.GONE, latest.findViewById(R.id.search_ll).getVisibility());
        Activity podcasts = drawer(home, "Podcasts");
        assertTrue(shows(podcasts, "Market Minutes"));
    }

    @Test
    public void bookmarksAreListedSwipedAwayAndRestoredByUndo() throws Exception {
        MainActivity home = home();
        ItemsItem item = new Gson().fromJson("{\"id\":\"news/102\",\"title\":\"Metro line extension to open next month\"}", ItemsItem.class);
        // The bookmark is stored as the item's JSON under its id before the screen opens.
        App.getInstance().getDbManager().insertBookMark(item.getId(), new Gson().toJson(item), "EN");
        Activity bookmarks = drawer(home, "Bookmarks");
        assertTrue(shows(bookmarks, item.getTitle()));
        RecyclerView list = bookmarks.findViewById(R.id.rv);
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        // A swipe from x = 10 across the row in 40 px moves (for a 400 px list: 40, 80 … 400) and
        // then an up at the right edge removes the bookmark.
        touch(list, MotionEvent.ACTION_DOWN, 10, y);
        for (int x = 40; x <= list.getWidth(); x += 40) touch(list, MotionEvent.ACTION_MOVE, x, y);
        touch(list, MotionEvent.ACTION_UP, list.getWidth(), y);
        DBManager db = new DBManager(bookmarks);
        assertTrue(Host.runUntil(() -> db.fetchAllBookMark("EN").isEmpty(), 5000));
        ArrayList<View> undo = new ArrayList<>();
        bookmarks.getWindow().getDecorView().findViewsWithText(undo, "Undo", View.FIND_VIEWS_WITH_TEXT);
        // Undo puts back exactly one stored bookmark and shows it again.
        undo.get(0).performClick();
        assertEquals(1, db.fetchAllBookMark("EN").size());
        assertTrue(shows(bookmarks, item.getTitle()));
    }

    @Test
    public void notificationHistoryListsStoredPushesAndATapOpensItsScreen() throws Exception {
        MainActivity home = home();
        DBManager db = new DBManager(home);
        String site = "https://www.news-en.example";
        String[][] pushes = {{site + "/india/leaders-meet-103", "Leaders meet"}, {site + "/livetv", "Watch live"}, {"https://elsewhere.example/page", "Elsewhere"}};
        // Three unread pushes: a story URL ending in -103, the live TV page, and an outside
        // address. Each landing URL carries a query string.
        for (String[] push : pushes) db.insertNotification(push[0], "{\"landingUrl\":\"" + push[0] + "?utm_source=push\",\"message\":\"" + push[1] + "\"}", "0", "EN");
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        home.findViewById(R.id.notification_iv).performClick();
        Activity history = Host.start(Host.awaitStarted(5000));
        List<String> messages = shown(history);
        messages.retainAll(List.of("Leaders meet", "Watch live", "Elsewhere"));
        // The list shows the newest first, the reverse of insertion order.
        assertEquals(List.of("Elsewhere", "Watch live", "Leaders meet"), messages);
        RecyclerView list = history.findViewById(R.id.noti_rv);
        // The third row is the story push; ".../leaders-meet-103?utm_source=push" opens item
        // news/103.
        list.getChildAt(2).performClick();
        Intent news = Host.awaitStarted(5000);
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("news/103", news.getStringExtra("id"));
        // The test expects the first stored notification, the one tapped, to be marked read.
        assertEquals("1", db.fetchAllNotification("EN").get(0).getIsRead());
        list.getChildAt(1).performClick();
        assertEquals(LivetvActivity.class.getName(), Host.awaitStarted(5000).getComponent().getClassName());
        list.getChildAt(0).performClick();
        assertEquals(WebViewActivity.class.getName(), Host.awaitStarted(5000).getComponent().getClassName());
        // Reopening the history shows no "NEW" label once the rows have been opened.
        List<String> read = shown(Host.start(history.getIntent()));
        assertTrue(read.contains("Leaders meet"));
        assertFalse(read.contains("NEW"));
    }

    @Test
    public void aCategoryToggleIsSavedReadBackAndSentToThePushSdkAsATag() throws Exception {
        MainActivity home = home();
        Activity settings = drawer(home, "Notifications");
        assertTrue(shows(settings, "India"));
        RecyclerView list = settings.findViewById(R.id.setting_rv);
        // Toggling row 1 leaves exactly one alarm with is_on "1", id india/.
        list.getChildAt(1).findViewById(R.id.active_img).performClick();
        List<String> off = new DBManager(home).fetchAllAlarm().stream().filter(a -> a.getIs_on().equals("1")).map(SettingAlarmDB::getId).collect(Collectors.toList());
        assertEquals(List.of("india/"), off);
        // The same toggle is stored as india/ = false in the push preferences' userProperties
        // JSON.
        assertFalse(new JSONObject(PreferenceUtil.getInstance(home).getString("userProperties")).getBoolean("india/"));
        Activity again = drawer(home, "Notifications");
        assertTrue(shows(again, "India"));
        RecyclerView reread = again.findViewById(R.id.setting_rv);
        // A fresh settings screen reads the toggle back and shows the inactive icon.
        assertEquals(R.drawable.ic_check_inactive, shadowOf(((ImageView) reread.getChildAt(1).findViewById(R.id.active_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsSwitchNightModeAndKeepScheduleRemindersInOneTable() throws Exception {
        MainActivity home = home();
        Activity settings = drawer(home, "Settings");
        // Settings asks for exact-alarm permission through startActivityForResult. The test allows
        // it in ShadowAlarmManager and returns RESULT_OK, after which the schedule reminders
        // appear.
        Intent intent = settings.getIntent(), page = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, page.getAction());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(settings).receiveResult(page, Activity.RESULT_OK, null);
        assertTrue(shows(settings, "Morning News"));
        RecyclerView list = settings.findViewById(R.id.setting_rv);
        list.getChildAt(0).findViewById(R.id.active_img).performClick();
        // Row 0's toggle sets is_on "0" on the first schedule alarm. A reopened screen is expected
        // to show the active icon for that row.
        assertEquals("0", new DBManager(home).fetchAllScheduleAlarm().get(0).getIs_on());
        Activity again = Host.start(intent);
        assertTrue(shows(again, "Morning News"));
        RecyclerView reread = again.findViewById(R.id.setting_rv);
        assertEquals(R.drawable.ic_check_active, shadowOf(((ImageView) reread.getChildAt(0).findViewById(R.id.active_img)).getDrawable()).getCreatedFromResId());
        // The theme toggle turns night mode on, and a screen started afterwards resolves
        // isLightTheme to 0.
        again.findViewById(R.id.theme_chk_iv).performClick();
        assertTrue(App.getInstance().isNightModeEnabled());
        Activity night = Host.start(intent);
        TypedValue light = new TypedValue();
        night.getTheme().resolveAttribute(android.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
    }

    @Test
    public void tvScheduleShowsTheSchedule() throws Exception {
        MainActivity home = home();
        // Started directly with the title and base URL extras the screen reads.
        Activity schedule = Host.start(new Intent(home, TvScheduleActivity.class).putExtra("title", "TV Schedule").putExtra("baseurl", App.getInstance().getBASEURL()));
        assertTrue(shows(schedule, "Market Watch"));
        assertTrue(shown(schedule).contains("06:00 AM - 09:00 AM"));
    }

    @Test
    public void rearrangeListsTheTabsAndSavesTheDraggedOrder() throws Exception {
        MainActivity home = home();
        Activity rearrange = Host.start(new Intent(home, RearrangeActivity.class));
        RecyclerView list = rearrange.findViewById(R.id.reorder_rv);
        assertTrue(shows(rearrange, "World"));
        assertEquals(List.of("Home", "India", "World"), shown(rearrange).subList(0, 3));
        View handle = list.getChildAt(2).findViewById(R.id.menu_iv);
        int[] at = new int[2], rv = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(rv);
        // The touch point sits 5 px inside the handle of row 2, in list coordinates. The ten moves
        // lift it by 1.5 row heights (for 100 px rows, 150 px), with 20 ms between moves.
        float x = at[0] - rv[0] + 5, y = at[1] - rv[1] + 5, step = list.getChildAt(1).getHeight();
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            Host.runUntil(() -> false, 20);
            touch(list, MotionEvent.ACTION_MOVE, x, y - step * i * 1.5f / 10);
        }
        touch(list, MotionEvent.ACTION_UP, x, y - step * 1.5f);
        Host.runUntil(() -> false, 500);
        // Going back saves the new order: World now comes before India.
        rearrange.findViewById(R.id.back_iv).performClick();
        List<SectionsItem> saved = new PreferenceUtils(home).getSectionList(PreferenceUtils.SECTIONS);
        assertEquals(List.of("Home", "World", "India"), saved.subList(0, 3).stream().map(SectionsItem::getName).collect(Collectors.toList()));
    }

    @Test
    public void theConstructionScreenShowsAndGoesBack() throws Exception {
        MainActivity home = home();
        // The drawer's "Rearrange Sections" item opens the construction screen, whose back button
        // finishes it.
        Activity construction = drawer(home, "Rearrange Sections");
        assertTrue(shown(construction).contains(home.getString(R.string.under_construction)));
        construction.findViewById(R.id.back_iv).performClick();
        assertTrue(construction.isFinishing());
    }
}
