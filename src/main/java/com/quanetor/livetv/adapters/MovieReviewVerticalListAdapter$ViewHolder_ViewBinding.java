/*
 * Fills each view field of the movie-review row holder by looking it up by id in the row and
 * casting it to the field's declared type, and clears all of them again on unbind.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quanetor.livetv.R;
import com.quanetor.livetv.common.CustomRatingBar;

import butterknife.internal.Utils;

public class MovieReviewVerticalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieReviewVerticalListAdapter.ViewHolder target;

  @UiThread
  public MovieReviewVerticalListAdapter$ViewHolder_ViewBinding(
      MovieReviewVerticalListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The title field is bound to the news_title_txt id, not to an id with its own name. Changing
    // either the layout id or the field name requires changing this line.
    target.title_tv = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'title_tv'"), R.id.news_title_txt, "field 'title_tv'", TextView.class);
    target.date_time_txt = Utils.castView(Utils.findRequiredView(source, R.id.date_time_txt, "field 'date_time_txt'"), R.id.date_time_txt, "field 'date_time_txt'", TextView.class);
    target.cat_name_txt = Utils.castView(Utils.findRequiredView(source, R.id.cat_name_txt, "field 'cat_name_txt'"), R.id.cat_name_txt, "field 'cat_name_txt'", TextView.class);
    target.news_iv = Utils.castView(Utils.findRequiredView(source, R.id.news_iv, "field 'news_iv'"), R.id.news_iv, "field 'news_iv'", ImageView.class);
    // blur_img is kept as a plain View with no cast, so any view type with this id is accepted.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
    target.item_ll = Utils.castView(Utils.findRequiredView(source, R.id.item_ll, "field 'item_ll'"), R.id.item_ll, "field 'item_ll'", LinearLayout.class);
    target.live_rl = Utils.castView(Utils.findRequiredView(source, R.id.live_rl, "field 'live_rl'"), R.id.live_rl, "field 'live_rl'", RelativeLayout.class);
    target.live_iv = Utils.castView(Utils.findRequiredView(source, R.id.live_iv, "field 'live_iv'"), R.id.live_iv, "field 'live_iv'", ImageView.class);
    target.video_iv = Utils.castView(Utils.findRequiredView(source, R.id.video_iv, "field 'video_iv'"), R.id.video_iv, "field 'video_iv'", ImageView.class);
    target.gallery_iv = Utils.castView(Utils.findRequiredView(source, R.id.gallery_iv, "field 'gallery_iv'"), R.id.gallery_iv, "field 'gallery_iv'", ImageView.class);
    // The rating bar must be a CustomRatingBar in the layout, or the cast check throws.
    target.ratingbar = Utils.castView(Utils.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'"), R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
    target.bookmark_iv = Utils.castView(Utils.findRequiredView(source, R.id.bookmark_iv, "field 'bookmark_iv'"), R.id.bookmark_iv, "field 'bookmark_iv'", ImageView.class);
    target.share_iv = Utils.castView(Utils.findRequiredView(source, R.id.share_iv, "field 'share_iv'"), R.id.share_iv, "field 'share_iv'", ImageView.class);
    // The divider is a plain View. The adapter toggles its visibility depending on whether the
    // category is empty.
    target.div_view = Utils.findRequiredView(source, R.id.div_view, "field 'div_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieReviewVerticalListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.date_time_txt = null;
    target.cat_name_txt = null;
    target.news_iv = null;
    target.blur_img = null;
    target.item_ll = null;
    target.live_rl = null;
    target.live_iv = null;
    target.video_iv = null;
    target.gallery_iv = null;
    target.ratingbar = null;
    target.bookmark_iv = null;
    target.share_iv = null;
    target.div_view = null;
  }
}
