/*
 * Binds the live TV details holder's five views, a YouTube player view, a title text, a player
 * container, a constraint layout and an ExoPlayer view, by id from the row's root, and unbind
 * drops all five. Lookups run in field order and stop at the first missing or mistyped view with
 * an IllegalStateException, so the row layout must carry every id below.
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

public class NewsListAdapter$LiveTvDetailsViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.LiveTvDetailsViewHolder target;

  @UiThread
  public NewsListAdapter$LiveTvDetailsViewHolder_ViewBinding(NewsListAdapter.LiveTvDetailsViewHolder target,
      View source) {
    this.target = target;

    target.youtube = Utils.castView(Utils.findRequiredView(source, R.id.youtube, "field 'youtube'"), R.id.youtube, "field 'youtube'", YouTubePlayerView.class);
    // The livetv_title field is filled from news_title_txt, not from an id of its own name, so
    // changing that id in the layout affects this field.
    target.livetv_title = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'livetv_title'"), R.id.news_title_txt, "field 'livetv_title'", TextView.class);
    target.jw_player_ll = Utils.castView(Utils.findRequiredView(source, R.id.jw_player_ll, "field 'jw_player_ll'"), R.id.jw_player_ll, "field 'jw_player_ll'", LinearLayout.class);
    target.constraintLayout = Utils.castView(Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'"), R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.vid_player_view = Utils.castView(Utils.findRequiredView(source, R.id.vid_player_view, "field 'vid_player_view'"), R.id.vid_player_view, "field 'vid_player_view'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.LiveTvDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws rather than touching the holder again.
    this.target = null;

    target.youtube = null;
    target.livetv_title = null;
    target.jw_player_ll = null;
    target.constraintLayout = null;
    target.vid_player_view = null;
  }
}
