/*
 * Binds the views of NotificationHistoryActivity's layout to its fields and click handler, and
 * later releases them. The one-argument constructor searches from the window's decor view and
 * hands off to the two-argument one. That constructor fills setting_iv, title_tv, noti_rv,
 * remove_all_tv and no_record_txt, and attaches debouncing click listeners to three views, each of
 * which calls OnBackClick. The listener views are kept in fields so unbind can detach them, and
 * unbind may run only once per instance.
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

public class NotificationHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets it to null, which also marks the
   * binding as released.
   */
  private NotificationHistoryActivity target;

  /**
   * Views that carry click listeners are held here only so unbind can clear those listeners.
   */
  private View view7f0a03c6;

  private View view7f0a0388;

  private View view7f0a007a;

  @UiThread
  public NotificationHistoryActivity_ViewBinding(NotificationHistoryActivity target) {
    // Searches from the decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationHistoryActivity_ViewBinding(final NotificationHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and its description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'setting_iv' and method 'OnBackClick'");
    target.setting_iv = Utils.castView(view, R.id.setting_iv, "field 'setting_iv'", ImageView.class);
    view7f0a03c6 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so quick taps do not call
    // OnBackClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick(p0);
      }
    });
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
    target.noti_rv = Utils.castView(Utils.findRequiredView(source, R.id.noti_rv, "field 'noti_rv'"), R.id.noti_rv, "field 'noti_rv'", RecyclerView.class);
    // remove_all_tv is wired to OnBackClick too, the same handler used for setting_iv and back_iv.
    view = Utils.findRequiredView(source, R.id.remove_all_tv, "field 'remove_all_tv' and method 'OnBackClick'");
    target.remove_all_tv = Utils.castView(view, R.id.remove_all_tv, "field 'remove_all_tv'", TextView.class);
    view7f0a0388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick(p0);
      }
    });
    target.no_record_txt = Utils.castView(Utils.findRequiredView(source, R.id.no_record_txt, "field 'no_record_txt'"), R.id.no_record_txt, "field 'no_record_txt'", TextView.class);
    // back_iv has no field on the activity, only a listener, so the view is kept in this class
    // alone for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnBackClick'");
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationHistoryActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_iv = null;
    target.title_tv = null;
    target.noti_rv = null;
    target.remove_all_tv = null;
    target.no_record_txt = null;

    // Listeners are cleared so the views no longer reach the activity through the anonymous
    // listener objects.
    view7f0a03c6.setOnClickListener(null);
    view7f0a03c6 = null;
    view7f0a0388.setOnClickListener(null);
    view7f0a0388 = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
