/*
 * Binds the title TextView of a BreakingTickerAdapter.ViewHolder from its row view and clears it
 * on unbind, which may run only once.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class BreakingTickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BreakingTickerAdapter.ViewHolder target;

  @UiThread
  public BreakingTickerAdapter$ViewHolder_ViewBinding(BreakingTickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text_tv = Utils.castView(Utils.findRequiredView(source, R.id.text_tv, "field 'text_tv'"), R.id.text_tv, "field 'text_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakingTickerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_tv = null;
  }
}
