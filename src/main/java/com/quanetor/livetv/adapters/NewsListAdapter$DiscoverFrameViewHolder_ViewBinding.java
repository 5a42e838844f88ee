/*
 * Binds the discover frame holder's three view fields, a nested list, a pager and its enclosing
 * layout, by id from the row's root, then nulls them all in unbind. Each lookup must succeed and
 * match its type, or construction throws, so the row layout must contain all three ids.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class NewsListAdapter$DiscoverFrameViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.DiscoverFrameViewHolder target;

  @UiThread
  public NewsListAdapter$DiscoverFrameViewHolder_ViewBinding(NewsListAdapter.DiscoverFrameViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field description, so a missing view or a failed cast reports which
    // field broke.
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.discoverViewPager = Utils.castView(Utils.findRequiredView(source, R.id.discoverViewPager, "field 'discoverViewPager'"), R.id.discoverViewPager, "field 'discoverViewPager'", ViewPager2.class);
    target.discover_frame_ll = Utils.castView(Utils.findRequiredView(source, R.id.discover_frame_ll, "field 'discover_frame_ll'"), R.id.discover_frame_ll, "field 'discover_frame_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.DiscoverFrameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three references are dropped so the holder keeps no views alive after release.
    target.recycler_view = null;
    target.discoverViewPager = null;
    target.discover_frame_ll = null;
  }
}
