/*
 * Binds six views of a NotificationHistoryAdapter.ViewHolder: a description TextView, a time
 * TextView, a notification ImageView, a blur view, a share ImageView and an unread TextView. The
 * constructor looks up each id under source. unbind nulls all six after clearing target, so the
 * binding can be released only once.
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

public class NotificationHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationHistoryAdapter.ViewHolder target;

  @UiThread
  public NotificationHistoryAdapter$ViewHolder_ViewBinding(NotificationHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.desc_txt = Utils.castView(Utils.findRequiredView(source, R.id.desc_txt, "field 'desc_txt'"), R.id.desc_txt, "field 'desc_txt'", TextView.class);
    target.time_txt = Utils.castView(Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt'"), R.id.time_txt, "field 'time_txt'", TextView.class);
    target.noti_img = Utils.castView(Utils.findRequiredView(source, R.id.noti_img, "field 'noti_img'"), R.id.noti_img, "field 'noti_img'", ImageView.class);
    // blur_img is taken with findRequiredView alone and no castView, so only its presence is
    // checked, not its widget type.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
    target.share_noti_iv = Utils.castView(Utils.findRequiredView(source, R.id.share_noti_iv, "field 'share_noti_iv'"), R.id.share_noti_iv, "field 'share_noti_iv'", ImageView.class);
    target.unread_txt = Utils.castView(Utils.findRequiredView(source, R.id.unread_txt, "field 'unread_txt'"), R.id.unread_txt, "field 'unread_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationHistoryAdapter.ViewHolder target = this.target;
    // Throws IllegalStateException when unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc_txt = null;
    target.time_txt = null;
    target.noti_img = null;
    target.blur_img = null;
    target.share_noti_iv = null;
    target.unread_txt = null;
  }
}
