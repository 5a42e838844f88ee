/*
 * Connects MyProfileActivity to its layout: the constructor finds each required view under the
 * source, casts it into the matching activity field, and attaches a debouncing click listener that
 * forwards to onViewClick. The clickable views are kept so unbind can detach them. The
 * one-argument constructor uses the window's decor view as the source, and unbind works once,
 * nulling the activity's fields and listeners.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyProfileActivity target;

  /**
   * Views given a click listener, kept only so unbind can remove those listeners.
   */
  private View view7f0a0496;

  private View view7f0a007a;

  private View view7f0a00a7;

  private View view7f0a03c6;

  private View view7f0a0497;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
    target.firstname_edt = Utils.castView(Utils.findRequiredView(source, R.id.firstname_edt, "field 'firstname_edt'"), R.id.firstname_edt, "field 'firstname_edt'", EditText.class);
    target.email_edt = Utils.castView(Utils.findRequiredView(source, R.id.email_edt, "field 'email_edt'"), R.id.email_edt, "field 'email_edt'", EditText.class);
    target.phone_edt = Utils.castView(Utils.findRequiredView(source, R.id.phone_edt, "field 'phone_edt'"), R.id.phone_edt, "field 'phone_edt'", EditText.class);
    target.default_img_ll = Utils.castView(Utils.findRequiredView(source, R.id.default_img_ll, "field 'default_img_ll'"), R.id.default_img_ll, "field 'default_img_ll'", LinearLayout.class);
    // update_ll is both a field and a click target, so the view found once is cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.update_ll, "field 'update_ll' and method 'onViewClick'");
    target.update_ll = Utils.castView(view, R.id.update_ll, "field 'update_ll'", LinearLayout.class);
    view7f0a0496 = view;
    // The debouncing listener guards against rapid repeated clicks reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
    // back_iv, camera_iv, setting_iv and update_txt are click targets only, so they are not stored
    // in the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_iv, "method 'onViewClick'");
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onViewClick'");
    view7f0a03c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_txt, "method 'onViewClick'");
    view7f0a0497 = view;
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
    MyProfileActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.firstname_edt = null;
    target.email_edt = null;
    target.phone_edt = null;
    target.default_img_ll = null;
    target.update_ll = null;
    target.title_tv = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view7f0a0496.setOnClickListener(null);
    view7f0a0496 = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
    view7f0a03c6.setOnClickListener(null);
    view7f0a03c6 = null;
    view7f0a0497.setOnClickListener(null);
    view7f0a0497 = null;
  }
}
