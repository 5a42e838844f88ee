/*
 * Fills the custom ad holder's one layout field from the row's root view when constructed and
 * clears it in unbind, so the holder stops referencing the view; a second unbind is rejected.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class NewsListAdapter$CustomAdsViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.CustomAdsViewHolder target;

  @UiThread
  public NewsListAdapter$CustomAdsViewHolder_ViewBinding(NewsListAdapter.CustomAdsViewHolder target,
      View source) {
    this.target = target;

    target.cardview = Utils.castView(Utils.findRequiredView(source, R.id.main_item_ll, "field 'cardview'"), R.id.main_item_ll, "field 'cardview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.CustomAdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind sees null and throws instead of
    // running twice.
    this.target = null;

    target.cardview = null;
  }
}
