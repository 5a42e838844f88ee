/*
 * Binds the three view fields of a TvScheduleAdapter.ViewHolder from one inflated row, and clears
 * them again on unbind. Each view is looked up by resource id and cast, and the lookup fails if
 * the view is missing or of another type.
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

public class TvScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as already released.
   */
  private TvScheduleAdapter.ViewHolder target;

  @UiThread
  public TvScheduleAdapter$ViewHolder_ViewBinding(TvScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text_tv = Utils.castView(Utils.findRequiredView(source, R.id.text_tv, "field 'text_tv'"), R.id.text_tv, "field 'text_tv'", TextView.class);
    target.desc_tv = Utils.castView(Utils.findRequiredView(source, R.id.desc_tv, "field 'desc_tv'"), R.id.desc_tv, "field 'desc_tv'", TextView.class);
    target.active_img = Utils.castView(Utils.findRequiredView(source, R.id.active_img, "field 'active_img'"), R.id.active_img, "field 'active_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvScheduleAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_tv = null;
    target.desc_tv = null;
    target.active_img = null;
  }
}
