/*
 * Wires the banner holder's single layout field to a view found under the row's root when the
 * binding is built, then releases that reference in unbind, which may run only once.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class NewsListAdapter$BannerHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.BannerHolder target;

  @UiThread
  public NewsListAdapter$BannerHolder_ViewBinding(NewsListAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // Fails with IllegalStateException if main_item_ll is absent or is not a LinearLayout.
    target.cardview = Utils.castView(Utils.findRequiredView(source, R.id.main_item_ll, "field 'cardview'"), R.id.main_item_ll, "field 'cardview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardview = null;
  }
}
