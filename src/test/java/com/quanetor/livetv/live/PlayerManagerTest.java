/*
 * Tests PlayerManager's live playback inside the screens the app opens: the token fetch and
 * preroll, midroll breaks from polling or from cue tags, the quality dialog, full screen and the
 * switch to audio. Midroll checks record the media items handed to the player through a listener,
 * then find the first one carrying the ad tag and read the item right after it. Tests that need
 * ads call Live.wifi before opening the screen, because on the default network the player drops
 * its ads.
 */
package com.quanetor.livetv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.Util;
import com.evvolin.model.ChannelModel;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.fragments.LiveTvFragment;
import com.quanetor.livetv.screens.LivetvActivity;
import com.quanetor.livetv.screens.LivetvVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** D3: PlayerManager's live playback (stream, ads, breaks, controls), in the live screens as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest extends AppProcessTest {

    private static final String LIVE = "https://www.portal-en.example/hls/live.m3u8";
    private static final String AD_TAG = "https://config.example/ads/vast.xml";

    @After
    public void close() {
        Live.closeAll();
    }

    /** The media items the player is handed from now on. */
    private static List<MediaItem> handed(Player player) {
        // Only transitions after the listener is added are recorded, so call this once the player
        // is already on the stream you want to follow.
        List<MediaItem> items = new ArrayList<>();
        player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                items.add(item);
            }
        });
        return items;
    }

    /** Index of the first item carrying the midroll ad tag, or -1. */
    private static int breakAt(List<MediaItem> items) {
        for (int i = 0; i < items.size(); i++) {
            // A transition can report a null item, so null entries are skipped rather than
            // dereferenced.
            MediaItem.AdsConfiguration ads = items.get(i) == null ? null : items.get(i).localConfiguration.adsConfiguration;
            if (ads != null && ads.adTagUri.toString().equals(AD_TAG)) return i;
        }
        return -1;
    }

    /** Waits for a midroll break, then for the stream to come back after it (the ad stand-in has no fill); the stream. */
    private static String streamAfterBreak(List<MediaItem> items) {
        assertTrue(Host.runUntil(() -> breakAt(items) >= 0, 80000));   // breaks come every 30 s of the stand-in's time
        // Example: items [live, ad-tagged, live] give breakAt 1, so the wait ends once size
        // exceeds 2, and the URI of item 2 is returned.
        assertTrue(Host.runUntil(() -> items.size() > breakAt(items) + 1, 10000));
        return Live.uri(items.get(breakAt(items) + 1));
    }

    @Test
    public void channelFetchesItsTokenThenPlaysOnAfterThePrerollGetsNoFill() throws Exception {
        Live.wifi();
        // The log offset is taken before the screen opens, so only requests made by this test are
        // counted.
        java.util.function.Supplier<List<String>> served = Live.served();
        ActivityController<LivetvActivity> live = Live.linkedLiveTv();
        assertTrue(served.get().contains("[newsapi] GET https://config.example/prod/token/newslive -> 200"));
        MediaItem first = LiveTvFragment.fragment.player.mediaItem;
        // The manager's own item carries the ad tag, yet the player's current item is the plain
        // stream with no ads configuration, so playback went on past the preroll.
        assertEquals(AD_TAG, first.localConfiguration.adsConfiguration.adTagUri.toString());
        MediaItem playing = Live.player(live.get()).getCurrentMediaItem();
        assertEquals(LIVE, Live.uri(playing));
        assertEquals(null, playing.localConfiguration.adsConfiguration);
    }

    @Test
    public void pollingAnswersStartAMidrollBreakThenLiveResumes() throws Exception {
        Live.wifi();
        ActivityController<LivetvActivity> live = Live.linkedLiveTv();
        List<MediaItem> items = handed(Live.player(live.get()));
        // Advances the main looper's clock by 15 s, so the polling that begins that long after the
        // stream is ready gets going.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));   // polling starts 15 s after the stream is ready
        assertEquals(LIVE, streamAfterBreak(items));
    }

    @Test
    public void cueTagsInTheLivePlaylistStartAMidrollBreakThenLiveResumes() throws Exception {
        Live.wifi();
        ActivityController<LivetvVideoActivity> live = Live.playing(Live.bottomBarLive("en"));
        ChannelModel channel = EvvolinConstants.newChannelMap.get(live.get().getString(R.string.channelName));
        // The channel model comes from a static map, so this change would leak into later tests;
        // the finally block puts back "polling".
        channel.setEnableMidrollVia("scte35");   // a channel whose breaks are cued in its stream
        try {
            live.get().speedNewsIv.performClick();
            String cued = "https://www.portal-en.example/hls/cue.m3u8";
            // Waits until the player has moved to the cue playlist before the item listener is
            // attached, so the list holds only later items.
            assertTrue(Host.runUntil(() -> cued.equals(Live.uri(Live.player(live.get()).getCurrentMediaItem())), 20000));
            List<MediaItem> items = handed(Live.playing(live).get().playerView.getPlayer());
            assertEquals(cued, streamAfterBreak(items));
        } finally {
            channel.setEnableMidrollVia("polling");
        }
    }

    @Test
    public void qualityIconListsTheStreamsTracks() throws Exception {
        ActivityController<LivetvActivity> live = Live.linkedLiveTv();
        live.get().findViewById(R.id.stream_quality_icon).performClick();
        assertTrue(Host.runUntil(() -> !Host.dialogTexts().isEmpty(), 2000));
        // The dialog lists only its title and the Auto entry.
        assertEquals(List.of("Quality", "Auto"), Host.dialogTexts());   // no codecs here: no playable video track to add
    }

    @Test
    public void fullScreenButtonTurnsAndFillsTheScreenThenBackLeavesFullScreen() throws Exception {
        ActivityController<LivetvActivity> live = Live.linkedLiveTv();
        live.get().findViewById(R.id.exo_fullscreen_frameLayout).performClick();
        // Full screen requests landscape and stretches the player view to the display's full
        // height in pixels.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.get().getRequestedOrientation());
        View player = live.get().findViewById(R.id.vid_player_view);
        assertEquals(Util.getDisplayMetrics(live.get()).heightPixels, player.getLayoutParams().height);
        Configuration landscape = new Configuration(live.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The landscape configuration is delivered before back, as the rotation would be, so back
        // is handled in the full-screen state.
        live.configurationChange(landscape);
        live.get().onBackPressed();
        // Back leaves full screen by requesting portrait instead of finishing the activity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.get().getRequestedOrientation());
        assertFalse(live.get().isFinishing());
    }

    @Test
    public void audioIconSwitchesTheChannelToItsLiveAudio() throws Exception {
        ActivityController<LivetvActivity> live = Live.linkedLiveTv();
        Player video = Live.player(live.get());
        live.get().findViewById(R.id.audio_player_icon).performClick();
        // The audio switch installs a different player object in the view; the wait holds until
        // that new player is playing.
        assertTrue(Host.runUntil(() -> Live.player(live.get()) != video && Live.player(live.get()).isPlaying(), 10000));
        // The old video player must have stopped to idle, while the new one plays the same live
        // URI with a "Live Audio" label.
        assertEquals(Player.STATE_IDLE, video.getPlaybackState());
        assertEquals(LIVE, Live.uri(Live.player(live.get()).getCurrentMediaItem()));
        assertTrue(Host.texts(live.get().findViewById(R.id.vid_player_view)).contains("Live Audio"));
    }
}
