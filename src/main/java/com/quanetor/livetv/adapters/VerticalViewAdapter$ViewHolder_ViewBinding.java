/*
 * Connects each view field of a VerticalViewAdapter.ViewHolder to the child view with the matching
 * id under a source view, and clears those fields again on unbind. The constructor looks up every
 * id as a required view and casts it to the field's type. A missing id or a widget of the wrong
 * class therefore fails during binding, not later during a bind or click. unbind works once per
 * instance, because it nulls target as its marker.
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
import com.quanetor.livetv.common.CuttableTextView;

import butterknife.internal.Utils;

public class VerticalViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it stays set until unbind, and null afterwards means the
   * bindings are already cleared.
   */
  private VerticalViewAdapter.ViewHolder target;

  @UiThread
  public VerticalViewAdapter$ViewHolder_ViewBinding(VerticalViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", CuttableTextView.class);
    target.time_txt = Utils.castView(Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt'"), R.id.time_txt, "field 'time_txt'", TextView.class);
    target.news_iv = Utils.castView(Utils.findRequiredView(source, R.id.news_iv, "field 'news_iv'"), R.id.news_iv, "field 'news_iv'", ImageView.class);
    // No cast is needed because blur_img is declared as a plain View.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
    target.play_iv = Utils.castView(Utils.findRequiredView(source, R.id.play_iv, "field 'play_iv'"), R.id.play_iv, "field 'play_iv'", ImageView.class);
    target.gallery_iv = Utils.castView(Utils.findRequiredView(source, R.id.gallery_iv, "field 'gallery_iv'"), R.id.gallery_iv, "field 'gallery_iv'", ImageView.class);
    target.item_ll = Utils.castView(Utils.findRequiredView(source, R.id.item_ll, "field 'item_ll'"), R.id.item_ll, "field 'item_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check above
    // instead of silently nulling the fields again.
    this.target = null;

    target.title_tv = null;
    target.time_txt = null;
    target.news_iv = null;
    target.blur_img = null;
    target.play_iv = null;
    target.gallery_iv = null;
    target.item_ll = null;
  }
}
