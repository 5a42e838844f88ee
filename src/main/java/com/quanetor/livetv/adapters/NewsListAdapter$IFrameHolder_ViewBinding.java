/*
 * Gives the iframe holder its one LinearLayout field, taken from main_item_ll under the row's
 * root, and takes it away in unbind; the binding holds the holder only between these two calls.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class NewsListAdapter$IFrameHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.IFrameHolder target;

  @UiThread
  public NewsListAdapter$IFrameHolder_ViewBinding(NewsListAdapter.IFrameHolder target, View source
  ) {
    this.target = target;

    // Throws IllegalStateException if main_item_ll is missing or not a LinearLayout.
    target.cardview = Utils.castView(Utils.findRequiredView(source, R.id.main_item_ll, "field 'cardview'"), R.id.main_item_ll, "field 'cardview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.IFrameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
  }
}
