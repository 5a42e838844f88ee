/*
 * Checks that a cast session moves the live channel from the local player to the cast player and
 * back again. The test opens the channel from a link, checks the cast route button, then registers
 * the fragment's PlayerManager as the session availability listener of a cast player it stores in
 * the static PlayerManager.castPlayer field. It calls the session callbacks in order, available
 * and then unavailable, and checks after each one which player holds the stream and which of the
 * two play buttons is visible.
 */
package com.quanetor.livetv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;

import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.R;
import com.quanetor.livetv.fragments.LiveTvFragment;
import com.quanetor.livetv.screens.LivetvActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * D4: casting the live channel. The Cast framework's module is absent here, so the player has no cast player of its
 * own: the test hands it the cast player it would build, and calls its session listener as the Cast extension does
 * when a session starts and ends.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCastTest extends AppProcessTest {

    @After
    public void close() {
        // Closing the activities comes first, so any teardown they run still finds the cast player
        // before it is released.
        Live.closeAll();
        if (PlayerManager.castPlayer != null) PlayerManager.castPlayer.release();
        // castPlayer is static, so it stays set across tests in the same process; clearing it
        // keeps a later test from seeing this test's released player.
        PlayerManager.castPlayer = null;
    }

    @Test
    public void castSessionMovesPlaybackToTheCastPlayerAndBack() throws Exception {
        ActivityController<LivetvActivity> live = Live.linkedLiveTv();
        MediaRouteButton route = live.get().findViewById(R.id.exo_cast_icon);
        assertEquals(View.VISIBLE, route.getVisibility());
        // The remote playback category is what lets the route button list cast devices for media
        // playback.
        assertTrue(route.getRouteSelector().hasControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK));
        PlayerManager manager = LiveTvFragment.fragment.player;
        Player local = Live.player(live.get());
        // The cast player is built with a null context, as the class comment allows, so only its
        // playlist state is used here.
        PlayerManager.castPlayer = new CastPlayer(null);
        PlayerManager.castPlayer.setSessionAvailabilityListener(manager);

        manager.onCastSessionAvailable();
        // Once the session is available, the local player should have stopped to idle and the cast
        // player should hold the same live stream URI.
        assertEquals(Player.STATE_IDLE, local.getPlaybackState());
        assertEquals("https://www.portal-en.example/hls/live.m3u8", Live.uri(PlayerManager.castPlayer.getCurrentMediaItem()));
        assertEquals(View.VISIBLE, live.get().findViewById(R.id.pause_cast).getVisibility());
        assertEquals(View.GONE, live.get().findViewById(R.id.playPause).getVisibility());

        manager.onCastSessionUnavailable();
        // Waits on the main looper until the local player is playing again after the session ends.
        Live.playing(live);
        assertEquals(View.GONE, live.get().findViewById(R.id.pause_cast).getVisibility());
        assertEquals(View.VISIBLE, live.get().findViewById(R.id.playPause).getVisibility());
    }
}
