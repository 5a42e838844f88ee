/*
 * Drives the two live screens the way the app reaches them, through a link, explicit intent extras
 * or the bottom bar, and checks which fragment or player they show. Every activity is opened
 * through Live.open, so the @After method can stop and destroy it. Several tests put the activity
 * through a lifecycle cycle and check that the same fragment instance survives it or that the
 * player is set up again. Host.runUntil with a condition that never holds is used only to run the
 * looper for a fixed time.
 */
package com.quanetor.livetv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.App;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.fragments.LiveTvFragment;
import com.quanetor.livetv.fragments.YoutubeLiveTvFragment;
import com.quanetor.livetv.screens.LivetvActivity;
import com.quanetor.livetv.screens.LivetvVideoActivity;
import com.quanetor.livetv.screens.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** D2: the live screens, LivetvActivity (a link, a push tap) and LivetvVideoActivity (the bottom bar's Live). */
@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest extends AppProcessTest {

    @After
    public void close() {
        Live.closeAll();
    }

    private static Fragment shown(LivetvActivity activity) {
        // Returns whatever occupies fragment_container, or null before any fragment has been
        // added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void liveLinkPlaysTheChannelAndKeepsItOnTheNextResume() throws Exception {
        ActivityController<LivetvActivity> live = Live.linkedLiveTv();
        Fragment fragment = shown(live.get());
        assertTrue(fragment instanceof LiveTvFragment);
        assertEquals("https://www.portal-en.example/hls/live.m3u8", Live.uri(Live.player(live.get()).getCurrentMediaItem()));
        // A full stop and restart, as when the user leaves and comes back; comparing the fragment
        // by identity below shows that resume does not add a fresh one.
        live.pause().stop().restart().start().resume();
        Live.playing(live);
        assertFalse(live.get().isFinishing());
        assertTrue(shown(live.get()) == fragment);
    }

    @Test
    public void youTubeFlagsOpenTheYouTubeFragmentOnce() throws Exception {
        // The flags are strings: "1" for isyoutube with "0" for isjwplayer is the combination
        // expected to pick the YouTube fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivetvActivity.class).putExtra("youtubekey", "M7lc1UVf-VE")
                .putExtra("jwplayerurl", "https://www.portal-en.example/hls/live.m3u8").putExtra("isyoutube", "1").putExtra("isjwplayer", "0")
                .putExtra("screenName", "home");
        ActivityController<LivetvActivity> live = Live.open(LivetvActivity.class, intent);
        // The wait's result is not asserted; if nothing appears, shown returns null and the
        // instanceof check below fails.
        Host.runUntil(() -> shown(live.get()) != null, 5000);
        Fragment fragment = shown(live.get());
        assertTrue(fragment instanceof YoutubeLiveTvFragment);
        live.pause().stop().restart().start().resume();
        // Gives a re-created fragment 500 ms of looper time to appear before checking that the
        // original is still the one shown.
        Host.runUntil(() -> false, 500);
        assertTrue(shown(live.get()) == fragment);
    }

    @Test
    public void backLeavesTheChannelForHome() throws Exception {
        ActivityController<LivetvActivity> live = Live.linkedLiveTv();
        Player player = Live.player(live.get());
        live.get().onBackPressed();
        assertTrue(live.get().isFinishing());
        // The captured player must have stopped to idle, and the next activity started within a
        // second must be MainActivity.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertEquals(MainActivity.class.getName(), Host.awaitStarted(1000).getComponent().getClassName());
    }

    @Test
    public void bottomBarLiveShowsTheChannelTabsThePlayerAndTheSections() throws Exception {
        ActivityController<LivetvVideoActivity> live = Live.playing(Live.bottomBarLive("en"));
        View screen = live.get().getWindow().getDecorView();
        // Host.texts collects the texts in the view tree; both the channel title and the section
        // heading must be present.
        assertTrue(Host.texts(screen).containsAll(java.util.List.of("Live TV: news round the clock", "Top Stories")));
        assertEquals(View.VISIBLE, live.get().tabsLL.getVisibility());
        assertEquals("https://www.portal-en.example/hls/live.m3u8", Live.uri(Live.player(live.get()).getCurrentMediaItem()));
        // The Speed News tab swaps the page texts and the stream; after it plays again, the
        // current item should be the cue playlist.
        live.get().speedNewsIv.performClick();
        assertTrue(Host.runUntil(() -> Host.texts(screen).containsAll(java.util.List.of("Speed News: 100 headlines", "Headlines")), 20000));
        Live.playing(live);
        assertEquals("https://www.portal-en.example/hls/cue.m3u8", Live.uri(Live.player(live.get()).getCurrentMediaItem()));
    }

    @Test
    public void youTubeChannelIsInitialisedOnceAndCuedOnTheNextResume() throws Exception {
        // A Hindi start, whose Speed News tab shows the YouTube player rather than the ExoPlayer
        // view.
        ActivityController<LivetvVideoActivity> live = Live.bottomBarLive("hi");
        live.get().speedNewsIv.performClick();
        assertTrue(Host.runUntil(() -> live.get().youTubePlayerView.getVisibility() == View.VISIBLE, 20000));
        // The system reports the default network up to the player's network callback, then the iframe API in the
        // player's page reports ready, as the device and the WebView's JavaScript would.
        ConnectivityManager network = (ConnectivityManager) live.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            // Only callbacks from the YouTube player library's package are fired, so the app's own
            // network callbacks are left untouched.
            if (callback.getClass().getName().startsWith("com.pierfrancescosoffritti")) callback.onAvailable(network.getActiveNetwork());
        }
        Host.runUntil(() -> false, 200);
        WebView web = find(live.get().youTubePlayerView, WebView.class);
        // The shadow WebView returns the object the library registered under this JavaScript
        // interface name.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // The iframe API is reported ready before the player itself, in the order the page's
        // script would report them.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        Host.runUntil(() -> false, 500);
        // Pausing the initialised player before the pause and resume below sets up the resume path
        // that cues the video again.
        App.getInstance().getmYouTubePlayer().pause();
        Host.runUntil(() -> false, 200);
        live.pause().resume();
        // String.valueOf turns a null last URL into "null", so the wait keeps polling instead of
        // throwing before the page loads.
        assertTrue(Host.runUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("M7lc1UVf-VE"), 20000));
    }

    @Test
    public void backFloatsThePlayerInPictureInPictureWhenTheChannelAllowsIt() throws Exception {
        // The feature must be set before the activity opens, since back only enters
        // picture-in-picture when the device supports it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        ActivityController<LivetvActivity> live = Live.linkedLiveTv();
        live.get().onBackPressed();
        assertTrue(live.get().isInPictureInPictureMode());
        // A copy of the current configuration with landscape orientation is delivered as the
        // change a floating window brings, and the activity must survive it with no player error.
        Configuration window = new Configuration(live.get().getResources().getConfiguration());
        window.orientation = Configuration.ORIENTATION_LANDSCAPE;
        live.configurationChange(window);
        assertFalse(live.get().isFinishing());
        assertFalse(Live.player(live.get()).getPlayerError() != null);
    }

    /**
     * Depth-first search: the view itself is checked first, then each child subtree in order;
     * returns the first match or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
