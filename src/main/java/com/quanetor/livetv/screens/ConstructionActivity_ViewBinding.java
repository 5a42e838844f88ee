/*
 * Sends back_iv clicks to ConstructionActivity.onViewClick through a debouncing listener and
 * removes that listener in unbind. No fields are bound, because the activity declares none with
 * BindView. The one-argument constructor searches from the window's decor view.
 */
package com.quanetor.livetv.screens;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConstructionActivity_ViewBinding implements Unbinder {
  private ConstructionActivity target;

  private View backIvView;

  @UiThread
  public ConstructionActivity_ViewBinding(ConstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionActivity_ViewBinding(final ConstructionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View face) {
        target.onViewClick(face);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Unlike the other bindings, this clears the field directly without a local copy, since no
    // activity fields need resetting afterwards. A second call still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
