/*
 * Fills the live-blog row holder's view fields by looking up each view by id in the row and
 * casting it to the field's type, and clears those fields again on unbind.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class LiveBlogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveBlogAdapter.ViewHolder target;

  @UiThread
  public LiveBlogAdapter$ViewHolder_ViewBinding(LiveBlogAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the row, and castView throws if the view is
    // not of the stated class. The text names the field in the error message.
    target.reporter_name_txt = Utils.castView(Utils.findRequiredView(source, R.id.reporter_name_txt, "field 'reporter_name_txt'"), R.id.reporter_name_txt, "field 'reporter_name_txt'", TextView.class);
    target.date_time_txt = Utils.castView(Utils.findRequiredView(source, R.id.date_time_txt, "field 'date_time_txt'"), R.id.date_time_txt, "field 'date_time_txt'", TextView.class);
    target.liveblog_title_txt = Utils.castView(Utils.findRequiredView(source, R.id.liveblog_title_txt, "field 'liveblog_title_txt'"), R.id.liveblog_title_txt, "field 'liveblog_title_txt'", TextView.class);
    target.live_blog_wv = Utils.castView(Utils.findRequiredView(source, R.id.live_blog_wv, "field 'live_blog_wv'"), R.id.live_blog_wv, "field 'live_blog_wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBlogAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reporter_name_txt = null;
    target.date_time_txt = null;
    target.liveblog_title_txt = null;
    target.live_blog_wv = null;
  }
}
