/*
 * Robolectric tests of EvvolinAudioPlayerManager. Each test builds a manager on a bare activity's
 * PlayerView, waits until its player is playing, and releases it afterwards. One test drives pause
 * and play from the media notification's first action, then removes the task through
 * OnClearFromRecentService and expects the notification gone and the service stopped by itself.
 * The other test turns Wi-Fi off and on through Host and expects a new player whose media URI
 * carries a "token" query parameter.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.notification.OnClearFromRecentService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D5: live audio as PlayerManager hands it over, with play/pause from its media notification. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest extends AppProcessTest {

    private Activity activity;
    private PlayerView playerView;
    private EvvolinAudioPlayerManager audio;

    /** PlayerManager's hand-over: the channel's audio in the live player's own view, playing. */
    @Before
    public void handOverAudio() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        playerView = new PlayerView(activity);
        activity.setContentView(playerView);
        audio = new EvvolinAudioPlayerManager(activity, playerView, "newslive", true, "https://www.portal-en.example/hls/live.m3u8");
        // Setup fails unless the player is attached and playing within runUntil's 20000 limit.
        assertTrue(Host.runUntil(() -> playerView.getPlayer() != null && playerView.getPlayer().isPlaying(), 20000));
    }

    @After
    public void releaseAudio() {
        // Releasing after each test keeps one test's player and notification from carrying into
        // the next.
        audio.release();
    }

    @Test
    public void handedOverAudioPlaysAndIsPausedResumedAndClearedFromItsNotification() throws Exception {
        Player player = playerView.getPlayer();
        assertEquals(Player.STATE_READY, player.getPlaybackState());

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The manager's notification is looked up under id 0.
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("News Live", shown.extras.getString(Notification.EXTRA_TITLE));
        // While playing, the first action shows the pause icon. Sending it must stop
        // playWhenReady, and the re-read notification must then show the play icon.
        assertEquals(R.drawable.ic_media_pause_light, shown.actions[0].getIcon().getResId());
        shown.actions[0].actionIntent.send();
        assertTrue(Host.runUntil(() -> !player.getPlayWhenReady(), 2000));
        shown = shadowOf(notifications).getNotification(0);
        assertEquals(R.drawable.ic_media_play_light, shown.actions[0].getIcon().getResId());
        shown.actions[0].actionIntent.send();
        assertTrue(Host.runUntil(player::isPlaying, 5000));

        // Picks the OnClearFromRecentService intent that the manager started. get() throws and
        // fails the test if there is none.
        Intent started = shadowOf(activity.getApplication()).getAllStartedServices().stream()
                .filter(i -> i.getComponent().getClassName().equals(OnClearFromRecentService.class.getName())).findFirst().get();
        OnClearFromRecentService service = Robolectric.buildService(OnClearFromRecentService.class, started).create().startCommand(0, 1).get();
        // Removing the task stands in for the app being swiped away. The notification must then be
        // cancelled and the service stopped by itself.
        service.onTaskRemoved(new Intent());
        assertNull(shadowOf(notifications).getNotification(0));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aReturningNetworkPlaysTheUrlOfTheFreshToken() throws Exception {
        Player before = playerView.getPlayer();
        Host.wifi(false);
        assertTrue(Host.runUntil(() -> !before.isPlaying(), 5000));
        Host.wifi(true);
        // The player must be a new instance that is playing, not the old one resumed.
        assertTrue(Host.runUntil(() -> playerView.getPlayer() != before && playerView.getPlayer().isPlaying(), 20000));
        // The test checks only that the reloaded URI has a non-null "token" query parameter.
        assertTrue(playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.getQueryParameter("token") != null);
    }
}
