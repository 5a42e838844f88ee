/*
 * Connects a ScrollDiscoverViewHolder to four views of its row layout, looked up by id under
 * source, and disconnects them again in unbind. The constructor must run on the UI thread before
 * unbind, and unbind works only once per instance.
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

public class NewsListAdapter$ScrollDiscoverViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ScrollDiscoverViewHolder target;

  @UiThread
  public NewsListAdapter$ScrollDiscoverViewHolder_ViewBinding(NewsListAdapter.ScrollDiscoverViewHolder target,
      View source) {
    this.target = target;

    // All four ids are required: an absent view, or one of the wrong type, stops binding with an
    // exception whose message carries the field name.
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
    target.section_rl = Utils.castView(Utils.findRequiredView(source, R.id.section_rl, "field 'section_rl'"), R.id.section_rl, "field 'section_rl'", RelativeLayout.class);
    target.viewall_tv = Utils.castView(Utils.findRequiredView(source, R.id.viewall_tv, "field 'viewall_tv'"), R.id.viewall_tv, "field 'viewall_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ScrollDiscoverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above fail for every unbind after the
    // first.
    this.target = null;

    target.recycler_view = null;
    target.title_txt = null;
    target.section_rl = null;
    target.viewall_tv = null;
  }
}
