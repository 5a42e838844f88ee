/*
 * Binds fifteen views of a top-stories row into a TopStoriesViewHolder and clears them in unbind.
 * Among them are a list, title, headline and date labels, a header image, live, video and gallery
 * icons, and layout containers. Binding runs once, in the constructor, on the UI thread; unbind
 * undoes it once, tied to the constructor only through the stored target. Lookups run in the order
 * written, so a failure partway leaves the earlier fields bound.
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

import butterknife.internal.Utils;

public class NewsListAdapter$TopStoriesViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private NewsListAdapter.TopStoriesViewHolder target;

  @UiThread
  public NewsListAdapter$TopStoriesViewHolder_ViewBinding(NewsListAdapter.TopStoriesViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing under source; castView adds a second check
    // that the view has the stated class.
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
    target.news_title_txt = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'news_title_txt'"), R.id.news_title_txt, "field 'news_title_txt'", TextView.class);
    target.date_time_txt = Utils.castView(Utils.findRequiredView(source, R.id.date_time_txt, "field 'date_time_txt'"), R.id.date_time_txt, "field 'date_time_txt'", TextView.class);
    target.top_header_news_vp_item_iv = Utils.castView(Utils.findRequiredView(source, R.id.top_header_news_vp_item_iv, "field 'top_header_news_vp_item_iv'"), R.id.top_header_news_vp_item_iv, "field 'top_header_news_vp_item_iv'", ImageView.class);
    // blur_img skips castView and receives the found view as a plain View, so any widget class
    // under this id is accepted; only its presence is required.
    target.blur_img = Utils.findRequiredView(source, R.id.blur_img, "field 'blur_img'");
    target.section_rl = Utils.castView(Utils.findRequiredView(source, R.id.section_rl, "field 'section_rl'"), R.id.section_rl, "field 'section_rl'", RelativeLayout.class);
    target.top_section_rl = Utils.castView(Utils.findRequiredView(source, R.id.top_section_rl, "field 'top_section_rl'"), R.id.top_section_rl, "field 'top_section_rl'", RelativeLayout.class);
    target.live_rl = Utils.castView(Utils.findRequiredView(source, R.id.live_rl, "field 'live_rl'"), R.id.live_rl, "field 'live_rl'", RelativeLayout.class);
    target.live_iv = Utils.castView(Utils.findRequiredView(source, R.id.live_iv, "field 'live_iv'"), R.id.live_iv, "field 'live_iv'", ImageView.class);
    target.video_iv = Utils.castView(Utils.findRequiredView(source, R.id.video_iv, "field 'video_iv'"), R.id.video_iv, "field 'video_iv'", ImageView.class);
    target.gallery_iv = Utils.castView(Utils.findRequiredView(source, R.id.gallery_iv, "field 'gallery_iv'"), R.id.gallery_iv, "field 'gallery_iv'", ImageView.class);
    target.row_ll = Utils.castView(Utils.findRequiredView(source, R.id.row_ll, "field 'row_ll'"), R.id.row_ll, "field 'row_ll'", LinearLayout.class);
    target.title_ll = Utils.castView(Utils.findRequiredView(source, R.id.title_ll, "field 'title_ll'"), R.id.title_ll, "field 'title_ll'", LinearLayout.class);
    target.viewall_tv = Utils.castView(Utils.findRequiredView(source, R.id.viewall_tv, "field 'viewall_tv'"), R.id.viewall_tv, "field 'viewall_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.TopStoriesViewHolder target = this.target;
    // target is null only when unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.title_txt = null;
    target.news_title_txt = null;
    target.date_time_txt = null;
    target.top_header_news_vp_item_iv = null;
    // Cleared like the others, even though it was bound without a type check.
    target.blur_img = null;
    target.section_rl = null;
    target.top_section_rl = null;
    target.live_rl = null;
    target.live_iv = null;
    target.video_iv = null;
    target.gallery_iv = null;
    target.row_ll = null;
    target.title_ll = null;
    // After this, the holder holds none of the fifteen views it was given.
    target.viewall_tv = null;
  }
}
