/*
 * Fills a row holder's public view fields from an inflated row and clears them again when the row
 * is unbound. The constructor looks up each required id under source and casts it to its field's
 * type, so a missing or mistyped view fails at bind time rather than later. unbind drops the
 * holder reference first, then nulls every field, and works only once per binding.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;
import com.quanetor.livetv.common.CustomRatingBar;

import butterknife.internal.Utils;

public class MoviesReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoviesReviewAdapter.ViewHolder target;

  @UiThread
  public MoviesReviewAdapter$ViewHolder_ViewBinding(MoviesReviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title_tv = Utils.castView(
        Utils.findRequiredView(source, R.id.news_title_txt, "field 'title_tv'"), R.id.news_title_txt, "field 'title_tv'", TextView.class);
    target.news_iv = Utils.castView(
        Utils.findRequiredView(source, R.id.news_iv, "field 'news_iv'"), R.id.news_iv, "field 'news_iv'", ImageView.class);
    // No cast is needed here because blur_img is declared as a plain View.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
    target.item_ll = Utils.castView(
        Utils.findRequiredView(source, R.id.item_ll, "field 'item_ll'"), R.id.item_ll, "field 'item_ll'", LinearLayout.class);
    target.ratingbar = Utils.castView(
        Utils.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'"), R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviesReviewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes the check above reject repeated
    // calls.
    this.target = null;

    target.title_tv = null;
    target.news_iv = null;
    target.blur_img = null;
    target.item_ll = null;
    target.ratingbar = null;
  }
}
