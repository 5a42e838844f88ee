/*
 * Binds the vertical movie review holder's seventeen view fields, covering a nested list, several
 * texts, images, containers, badge icons and a custom rating bar, to views under the row's root,
 * and unbind sets every one back to null. The lookups run top to bottom, so a missing or mistyped
 * view throws IllegalStateException and leaves later fields unset. The binding holds the holder
 * only from construction until its one allowed unbind.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quanetor.livetv.R;
import com.quanetor.livetv.common.CustomRatingBar;

import butterknife.internal.Utils;

public class NewsListAdapter$MoviewReviewVerticalViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.MoviewReviewVerticalViewHolder target;

  @UiThread
  public NewsListAdapter$MoviewReviewVerticalViewHolder_ViewBinding(NewsListAdapter.MoviewReviewVerticalViewHolder target,
      View source) {
    this.target = target;

    // Every cast below checks the found view against the field's class; title_txt, news_title_txt,
    // date_time_txt, category_name_txt and viewall_tv must all be TextViews.
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
    target.news_title_txt = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'news_title_txt'"), R.id.news_title_txt, "field 'news_title_txt'", TextView.class);
    target.date_time_txt = Utils.castView(Utils.findRequiredView(source, R.id.date_time_txt, "field 'date_time_txt'"), R.id.date_time_txt, "field 'date_time_txt'", TextView.class);
    target.category_name_txt = Utils.castView(Utils.findRequiredView(source, R.id.category_name_txt, "field 'category_name_txt'"), R.id.category_name_txt, "field 'category_name_txt'", TextView.class);
    target.top_header_news_vp_item_iv = Utils.castView(Utils.findRequiredView(source, R.id.top_header_news_vp_item_iv, "field 'top_header_news_vp_item_iv'"), R.id.top_header_news_vp_item_iv, "field 'top_header_news_vp_item_iv'", ImageView.class);
    // blur_img is assigned without castView, so any View class at blur_img is accepted; only its
    // absence throws.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
    target.section_rl = Utils.castView(Utils.findRequiredView(source, R.id.section_rl, "field 'section_rl'"), R.id.section_rl, "field 'section_rl'", RelativeLayout.class);
    target.top_section_rl = Utils.castView(Utils.findRequiredView(source, R.id.top_section_rl, "field 'top_section_rl'"), R.id.top_section_rl, "field 'top_section_rl'", RelativeLayout.class);
    // live_rl, live_iv, video_iv and gallery_iv are looked up as separate ids, so the layout must
    // contain all four for binding to succeed.
    target.live_rl = Utils.castView(Utils.findRequiredView(source, R.id.live_rl, "field 'live_rl'"), R.id.live_rl, "field 'live_rl'", RelativeLayout.class);
    target.live_iv = Utils.castView(Utils.findRequiredView(source, R.id.live_iv, "field 'live_iv'"), R.id.live_iv, "field 'live_iv'", ImageView.class);
    target.video_iv = Utils.castView(Utils.findRequiredView(source, R.id.video_iv, "field 'video_iv'"), R.id.video_iv, "field 'video_iv'", ImageView.class);
    target.gallery_iv = Utils.castView(Utils.findRequiredView(source, R.id.gallery_iv, "field 'gallery_iv'"), R.id.gallery_iv, "field 'gallery_iv'", ImageView.class);
    target.row_ll = Utils.castView(Utils.findRequiredView(source, R.id.row_ll, "field 'row_ll'"), R.id.row_ll, "field 'row_ll'", LinearLayout.class);
    target.title_ll = Utils.castView(Utils.findRequiredView(source, R.id.title_ll, "field 'title_ll'"), R.id.title_ll, "field 'title_ll'", LinearLayout.class);
    target.viewall_tv = Utils.castView(Utils.findRequiredView(source, R.id.viewall_tv, "field 'viewall_tv'"), R.id.viewall_tv, "field 'viewall_tv'", TextView.class);
    // The view at ratingbar must be a CustomRatingBar or a subclass of it, or the cast throws.
    target.ratingbar = Utils.castView(Utils.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'"), R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.MoviewReviewVerticalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the seventeen fields means a repeated unbind throws at the check above
    // instead of re-clearing the holder.
    this.target = null;

    // Every field set in the constructor is cleared here, including blur_img, so the holder keeps
    // no view from this row.
    target.recycler_view = null;
    target.title_txt = null;
    target.news_title_txt = null;
    target.date_time_txt = null;
    target.category_name_txt = null;
    target.top_header_news_vp_item_iv = null;
    target.blur_img = null;
    target.section_rl = null;
    target.top_section_rl = null;
    target.live_rl = null;
    target.live_iv = null;
    target.video_iv = null;
    target.gallery_iv = null;
    target.row_ll = null;
    target.title_ll = null;
    target.viewall_tv = null;
    target.ratingbar = null;
  }
}
