/*
 * Connects the login screen's views to fields on a LoginActivity and sends their events to it,
 * then removes all of that on unbind. The two-argument constructor finds each view by id under a
 * root view and casts it into the matching activity field. For interactive views it also keeps the
 * raw View in a private field and attaches a listener that forwards to onViewClick or
 * onCheckedChange. The one-argument constructor uses the activity's window decor view as the root.
 * unbind clears the fields and detaches the listeners, and works only once per binding.
 */
package com.quanetor.livetv.startup;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it and unbind clears it, so a null
   * value means the binding is already undone.
   */
  private LoginActivity target;

  /**
   * This field and the other private View fields down to viewOtpLl exist only so unbind can detach
   * the listeners it attached, including on views that have no activity field.
   */
  private View viewSigninGoogleTxt;

  private View viewSigninFbTxt;

  private View viewSocialLl;

  private View viewFbSocialLl;

  private View viewLoginTxt;

  private View viewAlreadyLoginTxt;

  private View viewAlreadySignupTxt;

  /**
   * Unlike most of the stored views, this one and viewBackIv and viewOtpLl have no activity field;
   * this reference is the only handle to them.
   */
  private View viewLoginLl;

  /**
   * The two radio-button views carry a checked-change listener rather than a click listener, so
   * unbind must clear them with the matching setter.
   */
  private View viewEmailRb;

  private View viewMobileRb;

  private View viewResendTxt;

  private View viewBackIv;

  private View viewOtpLl;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so the activity's layout must already be set before this runs, or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Kept so unbind can clear the fields of this same activity later.
    this.target = target;

    // Reused scratch reference: each interactive view is found once, then stored both in its
    // activity field and in its private field.
    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not a
    // TextView. The quoted description names the field in that error message.
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signin_google_txt, "field 'signin_google_txt' and method 'onViewClick'");
    target.signin_google_txt = Utils.castView(view, R.id.signin_google_txt, "field 'signin_google_txt'", TextView.class);
    viewSigninGoogleTxt = view;
    // ButterKnife's debouncing listener suppresses repeated clicks in quick succession across
    // bound views, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares onViewClick, so the activity has to tell them apart by the
        // clicked view's id.
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_fb_txt, "field 'signin_fb_txt' and method 'onViewClick'");
    target.signin_fb_txt = Utils.castView(view, R.id.signin_fb_txt, "field 'signin_fb_txt'", TextView.class);
    viewSigninFbTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_ll, "field 'socialLl' and method 'onViewClick'");
    target.socialLl = Utils.castView(view, R.id.social_ll, "field 'socialLl'", LinearLayout.class);
    viewSocialLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_social_ll, "field 'fbSocialLl' and method 'onViewClick'");
    target.fbSocialLl = Utils.castView(view, R.id.fb_social_ll, "field 'fbSocialLl'", LinearLayout.class);
    viewFbSocialLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Display-only view: it is bound with no listener, so unbind only nulls the field.
    target.or_tv = Utils.castView(Utils.findRequiredView(source, R.id.or_tv, "field 'or_tv'"), R.id.or_tv, "field 'or_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_txt, "field 'login_txt' and method 'onViewClick'");
    target.login_txt = Utils.castView(view, R.id.login_txt, "field 'login_txt'", TextView.class);
    viewLoginTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.email_edt = Utils.castView(Utils.findRequiredView(source, R.id.email_edt, "field 'email_edt'"), R.id.email_edt, "field 'email_edt'", EditText.class);
    target.password_edt = Utils.castView(Utils.findRequiredView(source, R.id.password_edt, "field 'password_edt'"), R.id.password_edt, "field 'password_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.already_login_txt, "field 'already_login_txt' and method 'onViewClick'");
    target.already_login_txt = Utils.castView(view, R.id.already_login_txt, "field 'already_login_txt'", TextView.class);
    viewAlreadyLoginTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_signup_txt, "field 'already_signup_txt' and method 'onViewClick'");
    target.already_signup_txt = Utils.castView(view, R.id.already_signup_txt, "field 'already_signup_txt'", TextView.class);
    viewAlreadySignupTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Both option containers are bound for the activity to use and get no listener.
    target.email_option = Utils.castView(Utils.findRequiredView(source, R.id.email_option, "field 'email_option'"), R.id.email_option, "field 'email_option'", LinearLayout.class);
    target.mobile_option = Utils.castView(Utils.findRequiredView(source, R.id.mobile_option, "field 'mobile_option'"), R.id.mobile_option, "field 'mobile_option'", LinearLayout.class);
    // The description names onCheckedChange instead of onViewClick because radio buttons report
    // state changes, not clicks.
    view = Utils.findRequiredView(source, R.id.email_rb, "field 'email_rb' and method 'onCheckedChange'");
    target.email_rb = Utils.castView(view, R.id.email_rb, "field 'email_rb'", RadioButton.class);
    viewEmailRb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Called on both checking and unchecking, so isChecked must be tested before acting on a
        // change.
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_rb, "field 'mobile_rb' and method 'onCheckedChange'");
    target.mobile_rb = Utils.castView(view, R.id.mobile_rb, "field 'mobile_rb'", RadioButton.class);
    viewMobileRb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    target.mobile_edt = Utils.castView(Utils.findRequiredView(source, R.id.mobile_edt, "field 'mobile_edt'"), R.id.mobile_edt, "field 'mobile_edt'", EditText.class);
    target.otp_edt = Utils.castView(Utils.findRequiredView(source, R.id.otp_edt, "field 'otp_edt'"), R.id.otp_edt, "field 'otp_edt'", EditText.class);
    target.time_txt = Utils.castView(Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt'"), R.id.time_txt, "field 'time_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resend_txt, "field 'resend_txt' and method 'onViewClick'");
    target.resend_txt = Utils.castView(view, R.id.resend_txt, "field 'resend_txt'", TextView.class);
    viewResendTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.send_otp_txt = Utils.castView(Utils.findRequiredView(source, R.id.send_otp_txt, "field 'send_otp_txt'"), R.id.send_otp_txt, "field 'send_otp_txt'", TextView.class);
    target.terms_cond_txt = Utils.castView(Utils.findRequiredView(source, R.id.terms_cond_txt, "field 'terms_cond_txt'"), R.id.terms_cond_txt, "field 'terms_cond_txt'", TextView.class);
    // Lookup with no field cast: this view only gets a click handler, and the activity sees it
    // only as the argument to onViewClick.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ll, "method 'onViewClick'");
    viewLoginLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_ll, "method 'onViewClick'");
    viewOtpLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown so the binding counts as released from here on.
    this.target = null;

    // After this, any code in the activity that still reads these fields sees null.
    target.title_tv = null;
    target.signin_google_txt = null;
    target.signin_fb_txt = null;
    target.socialLl = null;
    target.fbSocialLl = null;
    target.or_tv = null;
    target.login_txt = null;
    target.email_edt = null;
    target.password_edt = null;
    target.already_login_txt = null;
    target.already_signup_txt = null;
    target.email_option = null;
    target.mobile_option = null;
    target.email_rb = null;
    target.mobile_rb = null;
    target.mobile_edt = null;
    target.otp_edt = null;
    target.time_txt = null;
    target.resend_txt = null;
    target.send_otp_txt = null;
    target.terms_cond_txt = null;

    // Listeners are removed through the stored raw views, not the activity fields. Those fields
    // were just nulled, and three of the views never had a field.
    viewSigninGoogleTxt.setOnClickListener(null);
    viewSigninGoogleTxt = null;
    viewSigninFbTxt.setOnClickListener(null);
    viewSigninFbTxt = null;
    viewSocialLl.setOnClickListener(null);
    viewSocialLl = null;
    viewFbSocialLl.setOnClickListener(null);
    viewFbSocialLl = null;
    viewLoginTxt.setOnClickListener(null);
    viewLoginTxt = null;
    viewAlreadyLoginTxt.setOnClickListener(null);
    viewAlreadyLoginTxt = null;
    viewAlreadySignupTxt.setOnClickListener(null);
    viewAlreadySignupTxt = null;
    ((CompoundButton) viewEmailRb).setOnCheckedChangeListener(null);
    viewEmailRb = null;
    ((CompoundButton) viewMobileRb).setOnCheckedChangeListener(null);
    viewMobileRb = null;
    viewResendTxt.setOnClickListener(null);
    viewResendTxt = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewLoginLl.setOnClickListener(null);
    viewLoginLl = null;
    viewOtpLl.setOnClickListener(null);
    viewOtpLl = null;
  }
}
