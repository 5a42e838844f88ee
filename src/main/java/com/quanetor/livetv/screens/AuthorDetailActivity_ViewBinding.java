/*
 * Connects AuthorDetailActivity's annotated fields and its back handler to views found under a
 * root view, and later undoes that link. The one-argument constructor uses the window's decor view
 * as the root. The two-argument constructor looks up each required id, casts the view to the
 * field's type and stores it, then sends back_iv clicks to onBackClick. unbind clears the fields
 * and the listener, and it may run only once.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthorDetailActivity_ViewBinding implements Unbinder {
  private AuthorDetailActivity target;

  /**
   * The back button has no field on the activity, so this reference is kept only so unbind can
   * detach its listener.
   */
  private View backIvView;

  @UiThread
  public AuthorDetailActivity_ViewBinding(AuthorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorDetailActivity_ViewBinding(final AuthorDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under the root, and castView throws if the view
    // has another type. The quoted text names the field in those error messages.
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
    target.author_img = Utils.castView(Utils.findRequiredView(source, R.id.author_img, "field 'author_img'"), R.id.author_img, "field 'author_img'", ImageView.class);
    target.author_name_txt = Utils.castView(Utils.findRequiredView(source, R.id.author_name_txt, "field 'author_name_txt'"), R.id.author_name_txt, "field 'author_name_txt'", TextView.class);
    target.author_prof_txt = Utils.castView(Utils.findRequiredView(source, R.id.author_prof_txt, "field 'author_prof_txt'"), R.id.author_prof_txt, "field 'author_prof_txt'", TextView.class);
    target.author_related_rv = Utils.castView(Utils.findRequiredView(source, R.id.author_related_rv, "field 'author_related_rv'"), R.id.author_related_rv, "field 'author_related_rv'", RecyclerView.class);
    target.no_record_txt = Utils.castView(Utils.findRequiredView(source, R.id.no_record_txt, "field 'no_record_txt'"), R.id.no_record_txt, "field 'no_record_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    backIvView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View face) {
        target.onBackClick(face);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AuthorDetailActivity target = this.target;
    // A second call finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.author_img = null;
    target.author_name_txt = null;
    target.author_prof_txt = null;
    target.author_related_rv = null;
    target.no_record_txt = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
