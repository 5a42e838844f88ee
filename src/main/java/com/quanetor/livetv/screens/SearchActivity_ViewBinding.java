/*
 * Connects SearchActivity's six view fields to their layout views by ID, and sends clicks on the
 * back and search views to onBackClick and onSearchClick. unbind undoes all of it: it clears the
 * fields, detaches both listeners, and blocks a second call.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private SearchActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View backView;

  private View searchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, the activity window's decor view is searched for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the ID, and castView checks the view's type.
    target.search_rv = Utils.castView(Utils.findRequiredView(source, R.id.search_rv, "field 'search_rv'"), R.id.search_rv, "field 'search_rv'", RecyclerView.class);
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
    target.search_ll = Utils.castView(Utils.findRequiredView(source, R.id.search_ll, "field 'search_ll'"), R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.mic_iv = Utils.castView(Utils.findRequiredView(source, R.id.mic_iv, "field 'mic_iv'"), R.id.mic_iv, "field 'mic_iv'", ImageView.class);
    target.search_edt = Utils.castView(Utils.findRequiredView(source, R.id.search_edt, "field 'search_edt'"), R.id.search_edt, "field 'search_edt'", EditText.class);
    target.no_record_txt = Utils.castView(Utils.findRequiredView(source, R.id.no_record_txt, "field 'no_record_txt'"), R.id.no_record_txt, "field 'no_record_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onSearchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_rv = null;
    target.title_tv = null;
    target.search_ll = null;
    target.mic_iv = null;
    target.search_edt = null;
    target.no_record_txt = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
