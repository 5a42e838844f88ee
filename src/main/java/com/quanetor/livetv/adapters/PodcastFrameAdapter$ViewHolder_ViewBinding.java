/*
 * Binds the six view fields of a podcast carousel holder to views found by id in its row, and
 * clears them on unbind. The constructor must run on the UI thread with a row that has every
 * listed id. A required view that is missing, or one of the wrong type, makes binding fail and
 * names the field in the error. After unbind the binding holds no target.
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

public class PodcastFrameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PodcastFrameAdapter.ViewHolder target;

  @UiThread
  public PodcastFrameAdapter$ViewHolder_ViewBinding(PodcastFrameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.news_title_txt = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'news_title_txt'"), R.id.news_title_txt, "field 'news_title_txt'", TextView.class);
    target.news_iv = Utils.castView(Utils.findRequiredView(source, R.id.news_iv, "field 'news_iv'"), R.id.news_iv, "field 'news_iv'", ImageView.class);
    // blur_img is kept as a plain View, so it takes no cast.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
    target.time_txt = Utils.castView(Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt'"), R.id.time_txt, "field 'time_txt'", TextView.class);
    // item_ll is cast to LinearLayout to match its field type.
    target.item_ll = Utils.castView(Utils.findRequiredView(source, R.id.item_ll, "field 'item_ll'"), R.id.item_ll, "field 'item_ll'", LinearLayout.class);
    target.play_iv = Utils.castView(Utils.findRequiredView(source, R.id.play_iv, "field 'play_iv'"), R.id.play_iv, "field 'play_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PodcastFrameAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be released along with the holder.
    target.news_title_txt = null;
    target.news_iv = null;
    target.blur_img = null;
    target.time_txt = null;
    target.item_ll = null;
    target.play_iv = null;
  }
}
