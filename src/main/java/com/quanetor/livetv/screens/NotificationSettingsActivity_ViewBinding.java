/*
 * Binds the views of NotificationSettingsActivity's layout to its fields and routes clicks to
 * onViewClick, then releases them in unbind. The one-argument constructor searches from the
 * window's decor view and hands off to the two-argument one. That constructor fills title_tv,
 * setting_rv, notification_chk and notification_sound_chk, and attaches debouncing listeners to
 * both checkboxes and back_iv. Those three views are kept in fields so unbind can detach their
 * listeners exactly once.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanetor.livetv.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also marks the binding as released.
   */
  private NotificationSettingsActivity target;

  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View view7f0a0332;

  private View view7f0a0336;

  private View view7f0a007a;

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
    // Needs the content view already set, since each required lookup throws when its id is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
    target.setting_rv = Utils.castView(Utils.findRequiredView(source, R.id.setting_rv, "field 'setting_rv'"), R.id.setting_rv, "field 'setting_rv'", RecyclerView.class);
    // The same view is both stored in the field and given a listener, so onViewClick can tell it
    // apart by id.
    view = Utils.findRequiredView(source, R.id.notification_chk, "field 'notification_chk' and method 'onViewClick'");
    target.notification_chk = Utils.castView(view, R.id.notification_chk, "field 'notification_chk'", ImageView.class);
    view7f0a0332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_sound_chk, "field 'notification_sound_chk' and method 'onViewClick'");
    target.notification_sound_chk = Utils.castView(view, R.id.notification_sound_chk, "field 'notification_sound_chk'", ImageView.class);
    view7f0a0336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // back_iv gets only a listener, with no field on the activity; onViewClick calls finish for
    // it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsActivity target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.setting_rv = null;
    target.notification_chk = null;
    target.notification_sound_chk = null;

    // Clearing the listeners drops their references to the activity held through the anonymous
    // classes.
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
    view7f0a0336.setOnClickListener(null);
    view7f0a0336 = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
