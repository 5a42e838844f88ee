/*
 * Connects ChangePasswordActivity to its layout. The two password fields are looked up and
 * assigned. The back icon, the change-password text and its container each get a debouncing click
 * listener that forwards to onViewClick. The three clickable views are kept so that unbind can
 * detach their listeners and drop every reference, after which the binding cannot be reused.
 */
package com.quanetor.livetv.startup;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanetor.livetv.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View backIvView;

  private View changepassTxtView;

  private View changePassLlView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // EditText, so a layout mismatch fails at bind time.
    target.password_edt = Utils.castView(Utils.findRequiredView(source, R.id.password_edt, "field 'password_edt'"), R.id.password_edt, "field 'password_edt'", EditText.class);
    target.cpassword_edt = Utils.castView(Utils.findRequiredView(source, R.id.cpassword_edt, "field 'cpassword_edt'"), R.id.cpassword_edt, "field 'cpassword_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    backIvView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables it
    // after the previous click, so a quick double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changepass_txt, "method 'onViewClick'");
    changepassTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePass_ll, "method 'onViewClick'");
    changePassLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password_edt = null;
    target.cpassword_edt = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    changepassTxtView.setOnClickListener(null);
    changepassTxtView = null;
    changePassLlView.setOnClickListener(null);
    changePassLlView = null;
  }
}
