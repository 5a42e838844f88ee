/*
 * Attaches four views from a TV schedule row layout to the matching TVScheduleViewHolder fields,
 * and detaches them in unbind. The constructor binds on the UI thread, and unbind may follow it at
 * most once.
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

public class NewsListAdapter$TVScheduleViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.TVScheduleViewHolder target;

  @UiThread
  public NewsListAdapter$TVScheduleViewHolder_ViewBinding(NewsListAdapter.TVScheduleViewHolder target, View source) {
    this.target = target;

    // If the layout under source lacks any of these four ids, or holds a view of another class
    // there, construction throws, and the fields after that point stay unset.
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
    target.section_rl = Utils.castView(Utils.findRequiredView(source, R.id.section_rl, "field 'section_rl'"), R.id.section_rl, "field 'section_rl'", RelativeLayout.class);
    target.viewall_tv = Utils.castView(Utils.findRequiredView(source, R.id.viewall_tv, "field 'viewall_tv'"), R.id.viewall_tv, "field 'viewall_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.TVScheduleViewHolder target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.title_txt = null;
    target.section_rl = null;
    target.viewall_tv = null;
  }
}
