/*
 * Binds the four views of a scrolling banner row from the inflated layout into the holder, and
 * releases them on unbind: a ViewPager2, a title, a section container and a view-all label.
 * Binding happens once, in the constructor, on the UI thread; unbind succeeds only once.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.quanetor.livetv.R;

import butterknife.internal.Utils;

public class NewsListAdapter$ScrollBannerHorizontalViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ScrollBannerHorizontalViewHolder target;

  @UiThread
  public NewsListAdapter$ScrollBannerHorizontalViewHolder_ViewBinding(
      NewsListAdapter.ScrollBannerHorizontalViewHolder target, View source) {
    this.target = target;

    // The pager is cast to ViewPager2, so a layout that puts another pager class under this id
    // fails here with an exception.
    target.viewpager2 = Utils.castView(Utils.findRequiredView(source, R.id.viewpager2, "field 'viewpager2'"), R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
    target.section_rl = Utils.castView(Utils.findRequiredView(source, R.id.section_rl, "field 'section_rl'"), R.id.section_rl, "field 'section_rl'", RelativeLayout.class);
    target.viewall_tv = Utils.castView(Utils.findRequiredView(source, R.id.viewall_tv, "field 'viewall_tv'"), R.id.viewall_tv, "field 'viewall_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ScrollBannerHorizontalViewHolder target = this.target;
    // A repeated unbind throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager2 = null;
    target.title_txt = null;
    target.section_rl = null;
    target.viewall_tv = null;
  }
}
