/*
 * Attaches a RecyclerView, a ViewPager2 and a LinearLayout from the item view to a
 * NewsListAdapter.VideoSectionViewHolder, and detaches them in unbind. Unlike the other
 * NewsListAdapter holder bindings here, this one has no title, section or view-all fields.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanetor.livetv.R;

public class NewsListAdapter$VideoSectionViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.VideoSectionViewHolder target;

  @UiThread
  public NewsListAdapter$VideoSectionViewHolder_ViewBinding(NewsListAdapter.VideoSectionViewHolder target,
      View source) {
    this.target = target;

    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // castView checks the found view against ViewPager2 and throws IllegalStateException on a
    // mismatch, naming kkViewPager in the message.
    target.kkViewPager = Utils.castView(Utils.findRequiredView(source, R.id.kkViewPager, "field 'kkViewPager'"), R.id.kkViewPager, "field 'kkViewPager'", ViewPager2.class);
    target.kk_ll = Utils.castView(Utils.findRequiredView(source, R.id.kk_ll, "field 'kk_ll'"), R.id.kk_ll, "field 'kk_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.VideoSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the null check above.
    this.target = null;

    target.recycler_view = null;
    target.kkViewPager = null;
    target.kk_ll = null;
  }
}
