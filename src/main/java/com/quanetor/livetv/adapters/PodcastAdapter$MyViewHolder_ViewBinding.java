/*
 * Binds the four view fields of a podcast list row holder to views found by id in the row, and
 * clears them on unbind. The constructor looks up each required view and casts it to the field's
 * type, while unbind drops both the holder reference and its fields.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class PodcastAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PodcastAdapter.MyViewHolder target;

  @UiThread
  public PodcastAdapter$MyViewHolder_ViewBinding(PodcastAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, and the quoted field name appears in
    // the error.
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_tv'"), R.id.title_txt, "field 'title_tv'", TextView.class);
    target.date_time_txt = Utils.castView(Utils.findRequiredView(source, R.id.date_time_txt, "field 'date_time_txt'"), R.id.date_time_txt, "field 'date_time_txt'", TextView.class);
    target.news_iv = Utils.castView(Utils.findRequiredView(source, R.id.news_iv, "field 'news_iv'"), R.id.news_iv, "field 'news_iv'", ImageView.class);
    // blur_img is a plain View field, so it needs no cast.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PodcastAdapter.MyViewHolder target = this.target;
    // The target is dropped on the first call, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.date_time_txt = null;
    target.news_iv = null;
    target.blur_img = null;
  }
}
