/*
 * Connects the text_tv label and the active_img image of a NotificationSettingsAdapter.ViewHolder
 * to views under source, and clears both in unbind.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanetor.livetv.R;

public class NotificationSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationSettingsAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor. A missing text_tv or active_img
   * id, or a view of another type, throws IllegalStateException there.
   */
  @UiThread
  public NotificationSettingsAdapter$ViewHolder_ViewBinding(NotificationSettingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text_tv = Utils.castView(Utils.findRequiredView(source, R.id.text_tv, "field 'text_tv'"), R.id.text_tv, "field 'text_tv'", TextView.class);
    target.active_img = Utils.castView(Utils.findRequiredView(source, R.id.active_img, "field 'active_img'"), R.id.active_img, "field 'active_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsAdapter.ViewHolder target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_tv = null;
    target.active_img = null;
  }
}
