/*
 * Binds thirteen views of a live top-stories row from the inflated root into a
 * TopStoriesLiveViewHolder, and clears all thirteen in unbind. They include a list, text labels,
 * several containers, a YouTubePlayerView and an ExoPlayer PlayerView. The constructor does the
 * binding on the UI thread; unbind reverses it at most once, and the stored target is the only
 * state the two share. Fields are bound in the order written, so an exception partway leaves the
 * earlier fields set and the later ones unset.
 */
package com.quanetor.livetv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quanetor.livetv.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import butterknife.internal.Utils;

public class NewsListAdapter$TopStoriesLiveViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields receive the views; it becomes null after the first unbind.
   */
  private NewsListAdapter.TopStoriesLiveViewHolder target;

  @UiThread
  public NewsListAdapter$TopStoriesLiveViewHolder_ViewBinding(NewsListAdapter.TopStoriesLiveViewHolder target,
      View source) {
    this.target = target;

    // Every view here is required: a missing id, or a view of a different class, throws with the
    // field named in the message.
    target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
    target.news_title_txt = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'news_title_txt'"), R.id.news_title_txt, "field 'news_title_txt'", TextView.class);
    target.section_rl = Utils.castView(Utils.findRequiredView(source, R.id.section_rl, "field 'section_rl'"), R.id.section_rl, "field 'section_rl'", RelativeLayout.class);
    target.top_section_rl = Utils.castView(Utils.findRequiredView(source, R.id.top_section_rl, "field 'top_section_rl'"), R.id.top_section_rl, "field 'top_section_rl'", RelativeLayout.class);
    target.live_rl = Utils.castView(Utils.findRequiredView(source, R.id.live_rl, "field 'live_rl'"), R.id.live_rl, "field 'live_rl'", RelativeLayout.class);
    target.row_ll = Utils.castView(Utils.findRequiredView(source, R.id.row_ll, "field 'row_ll'"), R.id.row_ll, "field 'row_ll'", LinearLayout.class);
    target.title_ll = Utils.castView(Utils.findRequiredView(source, R.id.title_ll, "field 'title_ll'"), R.id.title_ll, "field 'title_ll'", LinearLayout.class);
    // The view under this id must be a YouTubePlayerView from the androidyoutubeplayer library, so
    // the layout has to declare that exact widget here.
    target.youtube = Utils.castView(Utils.findRequiredView(source, R.id.youtube, "field 'youtube'"), R.id.youtube, "field 'youtube'", YouTubePlayerView.class);
    target.jw_player_ll = Utils.castView(Utils.findRequiredView(source, R.id.jw_player_ll, "field 'jw_player_ll'"), R.id.jw_player_ll, "field 'jw_player_ll'", LinearLayout.class);
    target.constraintLayout = Utils.castView(Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'"), R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // Cast to ExoPlayer's PlayerView; any other view class under vid_player_view fails the bind.
    target.vid_player_view = Utils.castView(Utils.findRequiredView(source, R.id.vid_player_view, "field 'vid_player_view'"), R.id.vid_player_view, "field 'vid_player_view'", PlayerView.class);
    target.viewall_tv = Utils.castView(Utils.findRequiredView(source, R.id.viewall_tv, "field 'viewall_tv'"), R.id.viewall_tv, "field 'viewall_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.TopStoriesLiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.recycler_view = null;
    target.title_txt = null;
    target.news_title_txt = null;
    target.section_rl = null;
    target.top_section_rl = null;
    target.live_rl = null;
    target.row_ll = null;
    target.title_ll = null;
    // Only the references are dropped; nothing here stops or releases the YouTube or ExoPlayer
    // views themselves.
    target.youtube = null;
    target.jw_player_ll = null;
    target.constraintLayout = null;
    target.vid_player_view = null;
    target.viewall_tv = null;
  }
}
