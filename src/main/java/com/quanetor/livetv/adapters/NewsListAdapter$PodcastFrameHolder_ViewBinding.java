/*
 * Fills the podcast frame holder's pager and its enclosing layout from the row's root, and unbind
 * clears both. The pager must be a ViewPager2 and the container a LinearLayout, or construction
 * throws IllegalStateException naming the failing field.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class NewsListAdapter$PodcastFrameHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.PodcastFrameHolder target;

  @UiThread
  public NewsListAdapter$PodcastFrameHolder_ViewBinding(NewsListAdapter.PodcastFrameHolder target,
      View source) {
    this.target = target;

    target.podcast_vp2 = Utils.castView(Utils.findRequiredView(source, R.id.podcast_vp2, "field 'podcast_vp2'"), R.id.podcast_vp2, "field 'podcast_vp2'", ViewPager2.class);
    target.podcast_ll = Utils.castView(Utils.findRequiredView(source, R.id.podcast_ll, "field 'podcast_ll'"), R.id.podcast_ll, "field 'podcast_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.PodcastFrameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a second unbind fails at the check instead of
    // clearing twice.
    this.target = null;

    target.podcast_vp2 = null;
    target.podcast_ll = null;
  }
}
