package com.quanetor.livetv.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.screens.LivetvActivity;
import com.quanetor.livetv.screens.LivetvVideoActivity;
import com.quanetor.livetv.screens.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The live TV tests' ways into the app, the ways the app itself opens its live screens, and what the player and the stand-in report. */
final class Live {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Live() {
    }

    /** Builds, starts and resumes the activity the intent names; closeAll ends it. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller;
    }

    /**
     * Stops and destroys the activities opened here, as leaving them would; the test's end then releases every live
     * player (Host.endProcess).
     */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already paused, stopped or destroyed by the test
            }
        }
        OPENED.clear();
    }

    /** A /livetv link handed to the app as a browser would: the LivetvActivity it opens, once its player plays. */
    static ActivityController<LivetvActivity> linkedLiveTv() throws Exception {
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
        Host.start(Host.linkIntent("https://www.english-news.example/livetv"));
        return playing(open(LivetvActivity.class, Host.awaitStarted(20000)));
    }

    /** A later start from the launcher in the language, then the bottom bar's Live: the LivetvVideoActivity it opens, once its list shows. */
    static ActivityController<LivetvVideoActivity> bottomBarLive(String language) throws Exception {
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LANGUAGE_SELECTED, language);
        Host.start(Host.launcherIntent());
        Activity home = open(MainActivity.class, Host.awaitStarted(20000)).get();
        home.findViewById(R.id.live_ll).performClick();
        ActivityController<LivetvVideoActivity> live = open(LivetvVideoActivity.class, Host.awaitStarted(5000));
        assertTrue(Host.runUntil(() -> live.get().recyclerView.getChildCount() > 0, 20000));
        return live;
    }

    /** Runs the main looper until the activity's live player plays; the controller. */
    static <T extends Activity> ActivityController<T> playing(ActivityController<T> live) {
        assertTrue(Host.runUntil(() -> player(live.get()) != null && player(live.get()).isPlaying(), 20000));
        return live;
    }

    static Player player(Activity activity) {
        PlayerView view = activity.findViewById(R.id.vid_player_view);
        return view == null ? null : view.getPlayer();
    }

    static String uri(MediaItem item) {
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    /** The device on Wi-Fi (Robolectric's default network counts as 2G, on which the player drops its ads). */
    static void wifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The requests the news API stand-in logs from now on, one "METHOD url -> code" a line. */
    static Supplier<List<String>> served() throws Exception {
        int from = log().size();
        return () -> {
            List<String> lines = log();
            return lines.subList(Math.min(from, lines.size()), lines.size());
        };
    }

    private static List<String> log() {
        try {
            return Files.readAllLines(Paths.get("target/newsapi-state/server.log"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
