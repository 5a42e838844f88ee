/*
 * Drives the app through Robolectric from the launcher. It picks English, selects the PODCASTS tab
 * and finds the podcast list by the design type of its first section. It then taps the current
 * podcast frame and checks that the details screen's player page autoplays an HLS live stream. A
 * second test puts a ShowMoreTextView alone in a bare activity and checks that four one-line
 * paragraphs, with a three-line limit, end up showing the read-more label. Host starts each screen
 * from the intent the previous one launched, so every step waits for that intent before starting
 * it.
 */
package com.quanetor.livetv.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.NewsListAdapter;
import com.quanetor.livetv.bean.home.ResultItem;
import com.quanetor.livetv.common.SaveState;
import com.quanetor.livetv.common.ShowMoreTextView;
import com.quanetor.livetv.screens.PodcastDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** D5: a podcast on the Podcasts tab opens PodcastDetailsActivity, which plays the stand-in's podcast stream. */
@RunWith(RobolectricTestRunner.class)
public class PodcastTest {

    /**
     * Starts the launcher intent and then the screen it launches, given 2 s. It taps the English
     * radio button there and starts whatever that choice launches, allowing up to 20 s for it.
     */
    private static Activity homeInEnglish() throws Exception {
        Host.start(Host.launcherIntent());
        Activity picker = Host.start(Host.awaitStarted(2000));
        picker.findViewById(R.id.eng_rb).performClick();
        return Host.start(Host.awaitStarted(20000));
    }

    /** The news list under the view whose first section has the design type, or null. */
    private static RecyclerView list(View view, String design) {
        // A match needs both a NewsListAdapter and a non-empty section list whose first item has
        // the given design type; an empty list is skipped rather than indexed.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof NewsListAdapter) {
            List<ResultItem> sections = ((NewsListAdapter) ((RecyclerView) view).getAdapter()).getListdata();
            if (!sections.isEmpty() && sections.get(0).getDesignType().equals(design)) return (RecyclerView) view;
        }
        // Depth-first over children in order; for a view that is not a ViewGroup the loop
        // condition fails at once, so a leaf that failed the adapter check returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i), design);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aPodcastOnThePodcastsTabOpensAndPlaysTheStandInsStream() throws Exception {
        Activity home = homeInEnglish();
        TabLayout tabs = home.findViewById(R.id.tabs_layout);
        // More than nine tabs is taken as the full tab set having loaded; before that the PODCASTS
        // tab may be absent and the loop below would select nothing.
        assertTrue(Host.runUntil(() -> tabs.getTabCount() > 9, 20000));
        // The label match is exact and case-sensitive, and every matching tab is selected, the
        // last one winning.
        for (int i = 0; i < tabs.getTabCount(); i++) if (tabs.getTabAt(i).getText().toString().equals("PODCASTS")) tabs.getTabAt(i).select();
        View decor = home.getWindow().getDecorView();
        // The lookup runs twice per poll because the first result is not kept; waiting for a child
        // row makes sure the first row exists before its ViewPager2 is read.
        assertTrue(Host.runUntil(() -> list(decor, "podcastframes") != null && list(decor, "podcastframes").getChildCount() > 0, 20000));
        // Row 0 is the first podcast section; inside it the ViewPager2 is what the tap below acts
        // on.
        ViewPager2 frames = list(decor, "podcastframes").getChildAt(0).findViewById(R.id.podcast_vp2);
        ((RecyclerView) frames.getChildAt(0)).findViewHolderForAdapterPosition(frames.getCurrentItem()).itemView.performClick();

        Intent details = Host.awaitStarted(2000);
        assertEquals(PodcastDetailsActivity.class.getName(), details.getComponent().getClassName());
        PodcastDetailsActivity podcast = (PodcastDetailsActivity) Host.start(details);
        // The title is filled in after the details load, so it is polled rather than read once.
        assertTrue(Host.runUntil(() -> podcast.title_txt.getText().toString().equals("Market Minutes"), 20000));
        String page = shadowOf((WebView) podcast.findViewById(R.id.playerWV)).getLastLoadDataWithBaseURL().data;
        // matches() needs the whole page to fit the pattern, so the page must begin with the audio
        // tag, with autoplay somewhere before src. The src must be an https address ending in
        // /hls/live.m3u8, and since "." skips line breaks, the rest must stay on one line.
        assertTrue(page, page.matches("<audio [^>]*autoplay[^>]* src=\"https://[^\"]+/hls/live\\.m3u8\".*"));
    }

    @Test
    public void aDescriptionOfShortLinesIsCutAfterThreeLinesWithReadMore() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A static flag, set before the view is built and given its text; being static it keeps
        // this value for any later test in the same JVM.
        SaveState.isCollapse = true;
        ShowMoreTextView description = new ShowMoreTextView(screen);
        description.setShowingLine(3);
        description.addShowMoreText("read more");
        description.setText("A\nB\nC\nD");
        screen.setContentView(description);
        // Runs the layout pass queued by setContentView, so the view has measured its lines before
        // the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("...read more", description.getText().toString());
    }
}
