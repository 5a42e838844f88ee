/*
 * Connects the activity's eleven bound view fields to views in its layout, then clears them on
 * unbind. The constructor looks up each id under the source view and assigns the cast result to
 * the matching field; ButterKnife's Utils throw if a view is missing or has the wrong type. unbind
 * nulls every field and can succeed only once per binding.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.widget.ImageView;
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

public class LivetvVideoActivity_ViewBinding implements Unbinder {
  private LivetvVideoActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the content layout can be
   * found.
   */
  @UiThread
  public LivetvVideoActivity_ViewBinding(LivetvVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivetvVideoActivity_ViewBinding(LivetvVideoActivity target, View source) {
    this.target = target;

    // Each line binds one field: a missing id or a view of another class throws, naming the field
    // in the message.
    target.backIv = Utils.castView(Utils.findRequiredView(source, R.id.back_iv, "field 'backIv'"), R.id.back_iv, "field 'backIv'", ImageView.class);
    target.speedNewsIv = Utils.castView(Utils.findRequiredView(source, R.id.speedNews_iv, "field 'speedNewsIv'"), R.id.speedNews_iv, "field 'speedNewsIv'", ImageView.class);
    target.quaneTorIv = Utils.castView(Utils.findRequiredView(source, R.id.quanetor_iv, "field 'quaneTorIv'"), R.id.quanetor_iv, "field 'quaneTorIv'", ImageView.class);
    target.tabsLL = Utils.castView(Utils.findRequiredView(source, R.id.img_btn_LL, "field 'tabsLL'"), R.id.img_btn_LL, "field 'tabsLL'", LinearLayout.class);
    target.actionbar_rl = Utils.castView(Utils.findRequiredView(source, R.id.actionbar_rl, "field 'actionbar_rl'"), R.id.actionbar_rl, "field 'actionbar_rl'", RelativeLayout.class);
    target.title_ll = Utils.castView(Utils.findRequiredView(source, R.id.title_ll, "field 'title_ll'"), R.id.title_ll, "field 'title_ll'", LinearLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'recyclerView'"), R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.youTubePlayerView = Utils.castView(Utils.findRequiredView(source, R.id.youtube_player_view, "field 'youTubePlayerView'"), R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.livetv_title = Utils.castView(Utils.findRequiredView(source, R.id.news_title_txt, "field 'livetv_title'"), R.id.news_title_txt, "field 'livetv_title'", TextView.class);
    target.video_cl = Utils.castView(Utils.findRequiredView(source, R.id.constraintLayout, "field 'video_cl'"), R.id.constraintLayout, "field 'video_cl'", ConstraintLayout.class);
    target.playerView = Utils.castView(Utils.findRequiredView(source, R.id.vid_player_view, "field 'playerView'"), R.id.vid_player_view, "field 'playerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivetvVideoActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used before the fields are nulled.
    this.target = null;

    target.backIv = null;
    target.speedNewsIv = null;
    target.quaneTorIv = null;
    target.tabsLL = null;
    target.actionbar_rl = null;
    target.title_ll = null;
    target.recyclerView = null;
    target.youTubePlayerView = null;
    target.livetv_title = null;
    target.video_cl = null;
    target.playerView = null;
  }
}
