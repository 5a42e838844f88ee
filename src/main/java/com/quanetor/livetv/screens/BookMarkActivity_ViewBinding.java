/*
 * Links BookMarkActivity's three view fields and two click handlers to views found under a root
 * view, using the same find, cast and assign steps as the author screen's binding, and reverses
 * them in unbind. Clicks on back_iv call OnBackClick and clicks on remove_all_tv call
 * OnCLiarAllClick, each through a debouncing listener. unbind throws if it is called a second
 * time.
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

public class BookMarkActivity_ViewBinding implements Unbinder {
  private BookMarkActivity target;

  private View backIvView;

  /**
   * Kept so unbind can detach the clear-all listener.
   */
  private View removeAllTvView;

  @UiThread
  public BookMarkActivity_ViewBinding(BookMarkActivity target) {
    // The root defaults to the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMarkActivity_ViewBinding(final BookMarkActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
    // The field bookmark_rv is filled from the layout id rv, so the field name and the id differ.
    target.bookmark_rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'bookmark_rv'"), R.id.rv, "field 'bookmark_rv'", RecyclerView.class);
    target.no_record_txt = Utils.castView(Utils.findRequiredView(source, R.id.no_record_txt, "field 'no_record_txt'"), R.id.no_record_txt, "field 'no_record_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnBackClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View face) {
        target.OnBackClick(face);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_all_tv, "method 'OnCLiarAllClick'");
    removeAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View face) {
        target.OnCLiarAllClick(face);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BookMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.bookmark_rv = null;
    target.no_record_txt = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    // Both listeners are cleared, so neither anonymous class keeps the activity reachable.
    removeAllTvView.setOnClickListener(null);
    removeAllTvView = null;
  }
}
