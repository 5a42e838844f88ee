/*
 * Wires four views from a row layout into a SmallMoviewReviewVerticalViewHolder: a list, a title
 * label, a section container and a view-all label. Unbind unwires them, so the holder keeps no
 * view references. The constructor is the bind step and must run on the UI thread; unbind is its
 * one-time counterpart.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class NewsListAdapter$SmallMoviewReviewVerticalViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.SmallMoviewReviewVerticalViewHolder target;

  @UiThread
  public NewsListAdapter$SmallMoviewReviewVerticalViewHolder_ViewBinding(
      NewsListAdapter.SmallMoviewReviewVerticalViewHolder target, View source) {
    this.target = target;

    // A lookup that finds no view, or finds a view not of the stated class, raises an exception
    // describing the field.
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
    target.section_rl = Utils.castView(Utils.findRequiredView(source, R.id.section_rl, "field 'section_rl'"), R.id.section_rl, "field 'section_rl'", RelativeLayout.class);
    target.viewall_tv = Utils.castView(Utils.findRequiredView(source, R.id.viewall_tv, "field 'viewall_tv'"), R.id.viewall_tv, "field 'viewall_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.SmallMoviewReviewVerticalViewHolder target = this.target;
    // Calling unbind twice reaches this check with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.title_txt = null;
    target.section_rl = null;
    target.viewall_tv = null;
  }
}
