/*
 * Ties the movie review section holder's nested list, section title, section container and
 * view-all text to views found by id under the row's root, and unbind releases all four.
 * Construction throws IllegalStateException on the first id that is absent or whose view has
 * another class, leaving later fields unassigned.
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

public class NewsListAdapter$MoviewReviewViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.MoviewReviewViewHolder target;

  @UiThread
  public NewsListAdapter$MoviewReviewViewHolder_ViewBinding(NewsListAdapter.MoviewReviewViewHolder target,
      View source) {
    this.target = target;

    // Only the view reference is stored; no adapter or layout manager is set on it here.
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
    target.section_rl = Utils.castView(Utils.findRequiredView(source, R.id.section_rl, "field 'section_rl'"), R.id.section_rl, "field 'section_rl'", RelativeLayout.class);
    target.viewall_tv = Utils.castView(Utils.findRequiredView(source, R.id.viewall_tv, "field 'viewall_tv'"), R.id.viewall_tv, "field 'viewall_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.MoviewReviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any second unbind into an exception.
    this.target = null;

    target.recycler_view = null;
    target.title_txt = null;
    target.section_rl = null;
    target.viewall_tv = null;
  }
}
