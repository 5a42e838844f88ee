/*
 * Connects the live TV holder to the same five ids the details holder uses: players from both the
 * YouTube and ExoPlayer libraries, a title, and two containers. Construction fills the fields from
 * the row's root, unbind clears them, and a binding allows at most one successful unbind after
 * construction.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quanetor.livetv.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import butterknife.internal.Utils;

public class NewsListAdapter$LiveTvViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.LiveTvViewHolder target;

  @UiThread
  public NewsListAdapter$LiveTvViewHolder_ViewBinding(NewsListAdapter.LiveTvViewHolder target,
      View source) {
    this.target = target;

    target.youtube = Utils.castView(Utils.findRequiredView(source, R.id.youtube, "field 'youtube'"), R.id.youtube, "field 'youtube'", YouTubePlayerView.class);
    // Title text comes from news_title_txt; the field name and the id differ.
    target.livetv_title = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'livetv_title'"), R.id.news_title_txt, "field 'livetv_title'", TextView.class);
    target.jw_player_ll = Utils.castView(Utils.findRequiredView(source, R.id.jw_player_ll, "field 'jw_player_ll'"), R.id.jw_player_ll, "field 'jw_player_ll'", LinearLayout.class);
    target.constraintLayout = Utils.castView(Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'"), R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // ExoPlayer's PlayerView is the cast type here, so a layout that puts another view class at
    // vid_player_view fails at this line with IllegalStateException.
    target.vid_player_view = Utils.castView(Utils.findRequiredView(source, R.id.vid_player_view, "field 'vid_player_view'"), R.id.vid_player_view, "field 'vid_player_view'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.LiveTvViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so repeat calls are caught by the check above.
    this.target = null;

    target.youtube = null;
    target.livetv_title = null;
    target.jw_player_ll = null;
    target.constraintLayout = null;
    target.vid_player_view = null;
  }
}
