/*
 * Looks up seven views by resource id inside a fragment's root view and stores them in that
 * fragment's fields, then clears those fields again on unbind. The constructor must run once the
 * layout exists, and unbind may be called only once per instance, since the held target is what
 * records that the bindings are still live.
 */
package com.quanetor.livetv.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class SubTabsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private SubTabsFragment target;

  @UiThread
  public SubTabsFragment_ViewBinding(SubTabsFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id, then casts to the field type; the quoted field name
    // is used in the error raised when the view is absent or of another type.
    target.no_record_txt = Utils.castView(Utils.findRequiredView(source, R.id.no_record_txt, "field 'no_record_txt'"), R.id.no_record_txt, "field 'no_record_txt'", TextView.class);
    target.viewpager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The field name differs from its layout id here.
    target.tabs = Utils.castView(Utils.findRequiredView(source, R.id.tabs_layout, "field 'tabs'"), R.id.tabs_layout, "field 'tabs'", TabLayout.class);
    target.webview = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
    target.web_ll = Utils.castView(Utils.findRequiredView(source, R.id.web_ll, "field 'web_ll'"), R.id.web_ll, "field 'web_ll'", LinearLayout.class);
    target.swipe_view = Utils.castView(Utils.findRequiredView(source, R.id.swipe_view, "field 'swipe_view'"), R.id.swipe_view, "field 'swipe_view'", SwipeRefreshLayout.class);
    // The field name differs from its layout id here.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'recyclerView'"), R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTabsFragment target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the views after unbind.
    target.no_record_txt = null;
    target.viewpager = null;
    target.tabs = null;
    target.webview = null;
    target.web_ll = null;
    target.swipe_view = null;
    target.recyclerView = null;
  }
}
