/*
 * Binds RearrangeActivity's title and list fields to views found by id and sends clicks on the
 * back icon to onViewClick through a debouncing listener. Each lookup is required and
 * type-checked. unbind nulls the fields and removes the listener, and can run only once.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RearrangeActivity_ViewBinding implements Unbinder {
  private RearrangeActivity target;

  /**
   * Kept only so that unbind can remove the back icon's listener, since the activity has no field
   * for it.
   */
  private View backView;

  @UiThread
  public RearrangeActivity_ViewBinding(RearrangeActivity target) {
    // Looks under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RearrangeActivity_ViewBinding(final RearrangeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'titleTxt'"), R.id.title_tv, "field 'titleTxt'", TextView.class);
    target.reorder_rv = Utils.castView(Utils.findRequiredView(source, R.id.reorder_rv, "field 'reorder_rv'"), R.id.reorder_rv, "field 'reorder_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    backView = view;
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
    RearrangeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.reorder_rv = null;

    // Removing the listener drops the click handler's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
