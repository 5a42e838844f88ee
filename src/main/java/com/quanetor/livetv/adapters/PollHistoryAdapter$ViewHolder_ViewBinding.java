/*
 * Binds the fifteen view fields of a poll history row holder to views found by id, and clears them
 * on unbind. The fields cover the poll text and time, three bar and remainder pairs, three
 * percentage texts, three captions, and the container of the bars. Views used only for their
 * layout params stay plain View, and text and container views are cast to their field types. The
 * constructor must run on the UI thread with a row that has every listed id. A missing view fails
 * binding and names the field in the error. Once unbind has run, the binding keeps no holder.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class PollHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PollHistoryAdapter.ViewHolder target;

  @UiThread
  public PollHistoryAdapter$ViewHolder_ViewBinding(PollHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field title_tv takes the view with id desc_txt; error messages use the field name, not
    // the id.
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.desc_txt, "field 'title_tv'"), R.id.desc_txt, "field 'title_tv'", TextView.class);
    target.time_txt = Utils.castView(Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt'"), R.id.time_txt, "field 'time_txt'", TextView.class);
    // The six bar views are plain View, since the adapter changes only their layout weights.
    target.yes_ll = Utils.findRequiredView(source, R.id.yes_ll, "field 'yes_ll'");
    target.yes_anti_progress_view = Utils.findRequiredView(source, R.id.yes_anti_progress_view, "field 'yes_anti_progress_view'");
    target.no_ll = Utils.findRequiredView(source, R.id.no_ll, "field 'no_ll'");
    target.no_anti_progress_view = Utils.findRequiredView(source, R.id.no_anti_progress_view, "field 'no_anti_progress_view'");
    target.common_ll = Utils.findRequiredView(source, R.id.common_ll, "field 'common_ll'");
    target.common_anti_progress_view = Utils.findRequiredView(source, R.id.common_anti_progress_view, "field 'common_anti_progress_view'");
    // The three percentage texts follow the option order yes, no, common used by the adapter.
    target.yes_txt = Utils.castView(Utils.findRequiredView(source, R.id.yes_txt, "field 'yes_txt'"), R.id.yes_txt, "field 'yes_txt'", TextView.class);
    target.no_txt = Utils.castView(Utils.findRequiredView(source, R.id.no_txt, "field 'no_txt'"), R.id.no_txt, "field 'no_txt'", TextView.class);
    target.common_txt = Utils.castView(Utils.findRequiredView(source, R.id.common_txt, "field 'common_txt'"), R.id.common_txt, "field 'common_txt'", TextView.class);
    target.yes_caption_txt = Utils.castView(Utils.findRequiredView(source, R.id.yes_caption_txt, "field 'yes_caption_txt'"), R.id.yes_caption_txt, "field 'yes_caption_txt'", TextView.class);
    target.no_caption_txt = Utils.castView(Utils.findRequiredView(source, R.id.no_caption_txt, "field 'no_caption_txt'"), R.id.no_caption_txt, "field 'no_caption_txt'", TextView.class);
    target.common_caption_txt = Utils.castView(Utils.findRequiredView(source, R.id.common_caption_txt, "field 'common_caption_txt'"), R.id.common_caption_txt, "field 'common_caption_txt'", TextView.class);
    // progress_ll is cast to LinearLayout because the adapter toggles its visibility as a group.
    target.progress_ll = Utils.castView(Utils.findRequiredView(source, R.id.progress_ll, "field 'progress_ll'"), R.id.progress_ll, "field 'progress_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollHistoryAdapter.ViewHolder target = this.target;
    // The first call drops the target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the row's views with the holder.
    target.title_tv = null;
    target.time_txt = null;
    target.yes_ll = null;
    target.yes_anti_progress_view = null;
    target.no_ll = null;
    target.no_anti_progress_view = null;
    target.common_ll = null;
    target.common_anti_progress_view = null;
    target.yes_txt = null;
    target.no_txt = null;
    target.common_txt = null;
    target.yes_caption_txt = null;
    target.no_caption_txt = null;
    target.common_caption_txt = null;
    target.progress_ll = null;
  }
}
