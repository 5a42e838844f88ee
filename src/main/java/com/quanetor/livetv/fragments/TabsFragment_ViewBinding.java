/*
 * Binds seven view fields of a TabsFragment to views found by id in a source view, and clears them
 * again. The constructor keeps the target and fills each field through ButterKnife's
 * findRequiredView and castView, which throw when a view is missing or has the wrong type. unbind
 * nulls the kept target before clearing the fields, so it works once per binding and a second call
 * throws.
 */
package com.quanetor.livetv.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class TabsFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until the first unbind.
   */
  private TabsFragment target;

  @UiThread
  public TabsFragment_ViewBinding(TabsFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in ButterKnife's error message when the id is absent or
    // the cast fails.
    target.viewpager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabs = Utils.castView(Utils.findRequiredView(source, R.id.tabs_layout, "field 'tabs'"), R.id.tabs_layout, "field 'tabs'", TabLayout.class);
    target.submenu_ll = Utils.castView(Utils.findRequiredView(source, R.id.submenu_ll, "field 'submenu_ll'"), R.id.submenu_ll, "field 'submenu_ll'", LinearLayout.class);
    target.web_ll = Utils.castView(Utils.findRequiredView(source, R.id.web_ll, "field 'web_ll'"), R.id.web_ll, "field 'web_ll'", LinearLayout.class);
    target.swipe_view = Utils.castView(Utils.findRequiredView(source, R.id.swipe_view, "field 'swipe_view'"), R.id.swipe_view, "field 'swipe_view'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'recyclerView'"), R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.webview = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsFragment target = this.target;
    // Reading the field into a local first lets it be nulled straight away, so a repeated unbind
    // fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabs = null;
    target.submenu_ll = null;
    target.web_ll = null;
    target.swipe_view = null;
    target.recyclerView = null;
    target.webview = null;
  }
}
