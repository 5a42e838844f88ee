/*
 * Connects a BannerHorizontalAdapter.ViewHolder to the banner image in its item view, and releases
 * it again; the constructor does the lookup and unbind() undoes it, once.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class BannerHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerHorizontalAdapter.ViewHolder target;

  @UiThread
  public BannerHorizontalAdapter$ViewHolder_ViewBinding(BannerHorizontalAdapter.ViewHolder target,
                                                        View source) {
    this.target = target;

    // Looks up R.id.banner_img in the item view and casts it to ImageView; a missing or wrongly
    // typed view raises an exception that names the field.
    target.banner_img = Utils.castView(Utils.findRequiredView(source, R.id.banner_img, "field 'banner_img'"), R.id.banner_img, "field 'banner_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerHorizontalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_img = null;
  }
}
