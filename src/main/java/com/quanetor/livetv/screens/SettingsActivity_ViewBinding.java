/*
 * Connects SettingsActivity's four view fields to their layout views by ID, and routes clicks on
 * the theme check view and the back view to onViewClick, which tells them apart by ID. unbind
 * clears the fields and detaches both listeners.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state makes a repeated unbind throw.
   */
  private SettingsActivity target;

  /**
   * The views with click listeners are kept so that unbind can detach them.
   */
  private View themeCheckView;

  private View backView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
    target.version_no_txt = Utils.castView(Utils.findRequiredView(source, R.id.version_no_txt, "field 'version_no_txt'"), R.id.version_no_txt, "field 'version_no_txt'", TextView.class);
    // The theme check view is looked up once and used both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.theme_chk_iv, "field 'theme_chk_iv' and method 'onViewClick'");
    target.theme_chk_iv = Utils.castView(view, R.id.theme_chk_iv, "field 'theme_chk_iv'", ImageView.class);
    themeCheckView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.setting_rv = Utils.castView(Utils.findRequiredView(source, R.id.setting_rv, "field 'setting_rv'"), R.id.setting_rv, "field 'setting_rv'", RecyclerView.class);
    // The back view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    backView = view;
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
    SettingsActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.version_no_txt = null;
    target.theme_chk_iv = null;
    target.setting_rv = null;

    // Removing the listeners releases their references to the activity.
    themeCheckView.setOnClickListener(null);
    themeCheckView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
