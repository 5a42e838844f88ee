/*
 * Opens video items in VideoDetailsActivity and NewsDetailsActivity under Robolectric, each built
 * from the intent that a video link produces. The tests check playback start, end and replay, full
 * screen from the control and from a device turn, pause on Wi-Fi loss and resume on its return,
 * the YouTube branch, and the hand-off to a cast player and back. open stores the activity
 * controller in a field so the @After method can run the rest of the lifecycle and release the
 * player held by App. Waits go through Host.runUntil with long timeouts because playback state
 * changes arrive asynchronously.
 */
package com.quanetor.livetv.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.evvolinPlayerManager.VODPlayerManager;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.App;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.screens.NewsDetailsActivity;
import com.quanetor.livetv.screens.VideoDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** D1 and VOD casting: a video link opens VideoDetailsActivity, whose VODPlayerManager plays the stand-in's HLS video. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest extends AppProcessTest {

    private static final String SITE = "https://www.english-news.example";
    /**
     * Set by open; leave tears down only the activity held here, not one a test builds into a
     * local controller.
     */
    private ActivityController<VideoDetailsActivity> controller;
    private VideoDetailsActivity screen;

    /** The intent WelcomeActivity sends for a link handed to the app. */
    private static Intent linked(String link) throws Exception {
        // The language is saved before the link is handed over, so the start goes straight to the
        // detail intent. That intent is returned and not started, which lets open build the
        // activity itself through Robolectric.
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
        Host.start(Host.linkIntent(link));
        Intent video = Host.awaitStarted(20000);
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        return video;
    }

    private void open(String link) throws Exception {
        // setup runs create, start, postCreate, resume and visible, so the screen is in the state
        // a launched activity would be.
        controller = Robolectric.buildActivity(VideoDetailsActivity.class, linked(link)).setup();
        screen = controller.get();
    }

    @After
    public void leave() {
        // Runs the remaining lifecycle in Android's order, pause then stop then destroy.
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
        // NewsDetailsActivity leaves its player to the next details screen: a player left over would outlive its test.
        if (App.getInstance().getPlayer() != null) App.getInstance().getPlayer().release();
    }

    private PlayerView playerView() {
        return screen.findViewById(R.id.vid_player_view);
    }

    private boolean playing() {
        // The view can be without a player while one is being prepared, so the null check must
        // come before isPlaying.
        return playerView().getPlayer() != null && playerView().getPlayer().isPlaying();
    }

    private View shown(int id) {
        // Controls are looked up inside the PlayerView, where its controller layout places them.
        return playerView().findViewById(id);
    }

    /** The device turns: the activity, which handles orientation changes itself, is told the new configuration. */
    private static void turnToLandscape(ActivityController<?> turned) {
        // Copying the current configuration keeps every other field as it was, so the only change
        // delivered is the orientation, flagged by CONFIG_ORIENTATION.
        Configuration landscape = new Configuration(turned.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.configurationChange(landscape, turned.get().getResources().getDisplayMetrics(), ActivityInfo.CONFIG_ORIENTATION);
    }

    @Test
    public void aVideoLinkPlaysTheVideoToItsEndAndReplaysIt() throws Exception {
        open(SITE + "/video/the-clip-201");
        assertTrue(Host.runUntil(this::playing, 30000));
        assertTrue(Host.texts(screen.getWindow().getDecorView()).contains("Market wrap in 90 seconds"));
        // openInNewWindow acts as a link opened from the description WebView. The returned
        // intent's id, news/102, matches the number at the end of the article URL.
        assertEquals("news/102", Host.openInNewWindow(screen.desc_webview, "https://www.portal-en.example/business/sensex-closes-higher-102").getStringExtra("id"));
        // A non-null ads configuration on the current media item shows that an ad setup was
        // attached to the video.
        assertNotNull(playerView().getPlayer().getCurrentMediaItem().localConfiguration.adsConfiguration);
        assertTrue(Host.runUntil(() -> playerView().getPlayer().getPlaybackState() == Player.STATE_ENDED, 20000));
        // The replay control is expected to be the PlayerView's last child, an ImageView added
        // once the video has ended.
        View replay = playerView().getChildAt(playerView().getChildCount() - 1);
        assertTrue(replay instanceof ImageView);
        replay.performClick();
        assertTrue(Host.runUntil(this::playing, 20000));
    }

    @Test
    public void theFullScreenControlTurnsTheScreenAndBackLeavesFullScreen() throws Exception {
        open(SITE + "/video/the-clip-201");
        assertTrue(Host.runUntil(this::playing, 30000));
        shown(R.id.exo_fullscreen_frameLayout).performClick();
        // The tap alone requests landscape and sets FLAG_FULLSCREEN. The layout change (the scroll
        // content hidden) is checked only after the configuration change has been delivered.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        turnToLandscape(controller);
        assertEquals(View.GONE, screen.findViewById(R.id.nested_scroll).getVisibility());
        screen.onBackPressed();
        // Back from full screen puts the orientation request back to portrait, and playback must
        // still be running.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertTrue(playing());
    }

    @Test
    public void aVideoInNewsDetailsTurnsFullScreenWithTheDevice() throws Exception {
        // An intent built by hand with an id, isLunchHome set to false, and the base URL copied
        // from the intent a video link produces.
        Intent asNotificationHistory = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("id", "video/201")
                .putExtra("isLunchHome", false).putExtra("baseurl", linked(SITE + "/video/the-clip-201").getStringExtra("baseurl"));
        ActivityController<NewsDetailsActivity> news = Robolectric.buildActivity(NewsDetailsActivity.class, asNotificationHistory).setup();
        PlayerView view = news.get().findViewById(R.id.vid_player_view);
        assertTrue(Host.runUntil(() -> view.getPlayer() != null && view.getPlayer().isPlaying(), 30000));
        turnToLandscape(news);
        // In landscape the video container must take the full display height reported by the SDK's
        // display-metrics helper.
        assertEquals(Util.getDisplayMetrics(news.get()).heightPixels, news.get().findViewById(R.id.video_cl).getLayoutParams().height);
    }

    @Test
    public void aLostNetworkStopsThePlayerAndItsReturnResumesIt() throws Exception {
        open(SITE + "/video/the-clip-201");
        assertTrue(Host.runUntil(this::playing, 30000));
        // The player is kept so the test can tell that recovery installed a different player
        // object, not just the old one restarted.
        Player before = playerView().getPlayer();
        Host.wifi(false);
        // Losing Wi-Fi must stop playback within 5 s.
        assertTrue(Host.runUntil(() -> !playing(), 5000));
        Host.wifi(true);
        assertTrue(Host.runUntil(() -> playerView().getPlayer() != before && playing(), 20000));
    }

    @Test
    public void aYouTubeVideoGoesToTheYouTubePlayer() throws Exception {
        open(SITE + "/video/how-the-monsoon-forms-204");
        // For this link the screen must show the YouTube view and hide the ExoPlayer view.
        assertTrue(Host.runUntil(() -> screen.findViewById(R.id.youtube_player_view).getVisibility() == View.VISIBLE, 20000));
        assertEquals(View.GONE, playerView().getVisibility());
    }

    @Test
    public void aCastSessionMovesPlaybackToTheCastPlayerAndItsEndBringsItBack() throws Exception {
        open(SITE + "/video/the-clip-201");
        assertTrue(Host.runUntil(this::playing, 30000));
        assertEquals(View.VISIBLE, shown(R.id.exo_cast_icon).getVisibility());
        // The App-wide player is assignable to SessionAvailabilityListener, so it receives the
        // cast session callbacks.
        SessionAvailabilityListener cast = App.getInstance().getPlayer();
        // The Cast framework's module is absent here, so the test hands the manager the cast player it would build.
        VODPlayerManager.vodCastPlayer = new CastPlayer(null);
        // Registered both as a listener of the cast player and as its session listener, the App
        // player hears the cast player's playback events as well as session changes.
        VODPlayerManager.vodCastPlayer.addListener(App.getInstance().getPlayer());
        VODPlayerManager.vodCastPlayer.setSessionAvailabilityListener(cast);
        // Calling the callback directly plays the part of a cast session starting. The local
        // player must go idle, the cast player must receive the HLS item, and the controls must
        // show the cast pause control in place of play/pause.
        cast.onCastSessionAvailable();
        assertTrue(Host.texts(playerView()).contains("Playing on the cast device"));
        assertTrue(VODPlayerManager.vodCastPlayer.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/hls/live.m3u8"));
        assertEquals(Player.STATE_IDLE, playerView().getPlayer().getPlaybackState());
        assertEquals(View.VISIBLE, shown(R.id.pause_cast).getVisibility());
        assertEquals(View.GONE, shown(R.id.playPause).getVisibility());
        // Ending the session must restore the local play/pause control, and playback must resume
        // locally.
        cast.onCastSessionUnavailable();
        assertEquals(View.VISIBLE, shown(R.id.playPause).getVisibility());
        assertTrue(Host.runUntil(this::playing, 20000));
    }
}
