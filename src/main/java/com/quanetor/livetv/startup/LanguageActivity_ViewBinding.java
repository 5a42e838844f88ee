/*
 * Connects LanguageActivity to its layout. The radio group, the English button and a plain view
 * are assigned to its fields, and the English and Hindi buttons each get a check-change listener
 * that forwards to onCheckedChange. The Hindi button is held only here, not on the activity.
 * unbind removes both listeners and clears the fields, and a second call throws.
 */
package com.quanetor.livetv.startup;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanetor.livetv.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View engRbView;

  private View hinRbView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // The decor view is the search root, so ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.lang_rg = Utils.castView(Utils.findRequiredView(source, R.id.lang_rg, "field 'lang_rg'"), R.id.lang_rg, "field 'lang_rg'", RadioGroup.class);
    // One lookup serves both the eng_rb field and its listener. The cast to CompoundButton is what
    // allows a check listener to be set.
    view = Utils.findRequiredView(source, R.id.eng_rb, "field 'eng_rb' and method 'onCheckedChange'");
    target.eng_rb = Utils.castView(view, R.id.eng_rb, "field 'eng_rb'", RadioButton.class);
    engRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(button, isChecked);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // A missing hin_rb throws at bind time, like every required view here.
    view = Utils.findRequiredView(source, R.id.hin_rb, "method 'onCheckedChange'");
    hinRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(button, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw. The stored buttons then lose their
    // listeners, so they keep no reference to the activity.
    this.target = null;

    target.lang_rg = null;
    target.eng_rb = null;
    target.view = null;

    ((CompoundButton) engRbView).setOnCheckedChangeListener(null);
    engRbView = null;
    ((CompoundButton) hinRbView).setOnCheckedChangeListener(null);
    hinRbView = null;
  }
}
