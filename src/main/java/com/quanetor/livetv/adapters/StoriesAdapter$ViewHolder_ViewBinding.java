/*
 * Binds a StoriesAdapter.ViewHolder's view fields to the child views of one inflated stories row,
 * and clears them again. The constructor looks up each child view by its resource id inside the
 * source view. If a view is absent or has the wrong type, the lookup fails. Otherwise it writes
 * the view into the holder's public fields. unbind nulls the same fields and may run only once per
 * binding.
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

public class StoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private StoriesAdapter.ViewHolder target;

  @UiThread
  public StoriesAdapter$ViewHolder_ViewBinding(StoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'title_tv'"), R.id.news_title_txt, "field 'title_tv'", TextView.class);
    target.date_time_txt = Utils.castView(Utils.findRequiredView(source, R.id.date_time_txt, "field 'date_time_txt'"), R.id.date_time_txt, "field 'date_time_txt'", TextView.class);
    target.news_iv = Utils.castView(Utils.findRequiredView(source, R.id.news_iv, "field 'news_iv'"), R.id.news_iv, "field 'news_iv'", ImageView.class);
    // blur_img is declared as a plain View, so the found view is stored without a cast.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
    target.item_ll = Utils.castView(Utils.findRequiredView(source, R.id.item_ll, "field 'item_ll'"), R.id.item_ll, "field 'item_ll'", LinearLayout.class);
    target.video_iv = Utils.castView(Utils.findRequiredView(source, R.id.video_iv, "field 'video_iv'"), R.id.video_iv, "field 'video_iv'", ImageView.class);
    target.gallery_iv = Utils.castView(Utils.findRequiredView(source, R.id.gallery_iv, "field 'gallery_iv'"), R.id.gallery_iv, "field 'gallery_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoriesAdapter.ViewHolder target = this.target;
    // A repeated call throws rather than doing nothing, because the target reference has already
    // been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.date_time_txt = null;
    target.news_iv = null;
    target.blur_img = null;
    target.item_ll = null;
    target.video_iv = null;
    target.gallery_iv = null;
  }
}
