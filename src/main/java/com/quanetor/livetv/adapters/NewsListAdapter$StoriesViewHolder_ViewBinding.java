/*
 * Fills a StoriesViewHolder's four view fields from the row root by resource id, and empties them
 * again in unbind. The only state shared between the two calls is the target reference; the first
 * unbind clears it, so only one unbind succeeds.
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

public class NewsListAdapter$StoriesViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.StoriesViewHolder target;

  @UiThread
  public NewsListAdapter$StoriesViewHolder_ViewBinding(NewsListAdapter.StoriesViewHolder target, View source) {
    this.target = target;

    // The found view is cast to RecyclerView; if the id is missing or the type is wrong, the field
    // name passed in appears in the exception message.
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
    target.section_rl = Utils.castView(Utils.findRequiredView(source, R.id.section_rl, "field 'section_rl'"), R.id.section_rl, "field 'section_rl'", RelativeLayout.class);
    target.viewall_tv = Utils.castView(Utils.findRequiredView(source, R.id.viewall_tv, "field 'viewall_tv'"), R.id.viewall_tv, "field 'viewall_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.StoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the views after unbinding.
    target.recycler_view = null;
    target.title_txt = null;
    target.section_rl = null;
    target.viewall_tv = null;
  }
}
