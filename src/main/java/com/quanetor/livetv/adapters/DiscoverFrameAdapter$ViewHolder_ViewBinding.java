/*
 * Looks up the five views of a DiscoverFrameAdapter.ViewHolder in its row view and sets them back
 * to null on unbind. Some field names differ from their layout ids; title_tv, for instance, comes
 * from R.id.news_title_txt.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class DiscoverFrameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverFrameAdapter.ViewHolder target;

  @UiThread
  public DiscoverFrameAdapter$ViewHolder_ViewBinding(DiscoverFrameAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'title_tv'"), R.id.news_title_txt, "field 'title_tv'", TextView.class);
    target.date_time_txt = Utils.castView(Utils.findRequiredView(source, R.id.date_time_txt, "field 'date_time_txt'"), R.id.date_time_txt, "field 'date_time_txt'", TextView.class);
    target.news_iv = Utils.castView(Utils.findRequiredView(source, R.id.news_iv, "field 'news_iv'"), R.id.news_iv, "field 'news_iv'", ImageView.class);
    // blur_img is kept as a plain View, so it is found without a cast; each of the other lookups
    // also checks the view's type.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
    target.item_ll = Utils.castView(Utils.findRequiredView(source, R.id.item_ll, "field 'item_ll'"), R.id.item_ll, "field 'item_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFrameAdapter.ViewHolder target = this.target;
    // Throws when called a second time, since the first call nulls target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.date_time_txt = null;
    target.news_iv = null;
    target.blur_img = null;
    target.item_ll = null;
  }
}
