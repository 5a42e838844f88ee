/*
 * Connects PodcastDetailsActivity's annotated fields to views found by id under a source view, and
 * attaches click listeners for the play, replay, forward and back views, each of which calls the
 * activity's onViewClick. Every view is required and cast to its field's type, with the quoted
 * field name used in the error text if a lookup or cast fails. unbind reverses this by nulling the
 * activity's fields and removing the listeners. It can run only once, because the target is
 * cleared on the first call.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quanetor.livetv.R;
import com.quanetor.livetv.common.CuttableTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PodcastDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private PodcastDetailsActivity target;

  /**
   * The back view has no field on the activity, so it is kept here only so that unbind can remove
   * its listener.
   */
  private View backView;

  private View btnPlayView;

  private View btnReplayView;

  private View btnForwardView;

  @UiThread
  public PodcastDetailsActivity_ViewBinding(PodcastDetailsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PodcastDetailsActivity_ViewBinding(final PodcastDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source, and castView fails if the view is
    // not of the given class. Both use the quoted description in their error.
    target.related_podcast = Utils.castView(Utils.findRequiredView(source, R.id.related_podcast, "field 'related_podcast'"), R.id.related_podcast, "field 'related_podcast'", RecyclerView.class);
    target.thumb_img = Utils.castView(Utils.findRequiredView(source, R.id.thumb_img, "field 'thumb_img'"), R.id.thumb_img, "field 'thumb_img'", ImageView.class);
    target.title_txt = Utils.castView(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", CuttableTextView.class);
    target.category_name_txt = Utils.castView(Utils.findRequiredView(source, R.id.category_name_txt, "field 'category_name_txt'"), R.id.category_name_txt, "field 'category_name_txt'", TextView.class);
    target.time_txt = Utils.castView(Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt'"), R.id.time_txt, "field 'time_txt'", TextView.class);
    target.desc_ll = Utils.castView(Utils.findRequiredView(source, R.id.desc_ll, "field 'desc_ll'"), R.id.desc_ll, "field 'desc_ll'", LinearLayout.class);
    target.seekBar = Utils.castView(Utils.findRequiredView(source, R.id.seekBar, "field 'seekBar'"), R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // The same view is both stored in btnPlay and given a click listener, so its lookup
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'onViewClick'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", ImageButton.class);
    btnPlayView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // passes the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReplay, "field 'btnReplay' and method 'onViewClick'");
    target.btnReplay = Utils.castView(view, R.id.btnReplay, "field 'btnReplay'", ImageButton.class);
    btnReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForward, "field 'btnForward' and method 'onViewClick'");
    target.btnForward = Utils.castView(view, R.id.btnForward, "field 'btnForward'", ImageButton.class);
    btnForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.progressBarPlayer = Utils.castView(Utils.findRequiredView(source, R.id.progressBarPlayer, "field 'progressBarPlayer'"), R.id.progressBarPlayer, "field 'progressBarPlayer'", ProgressBar.class);
    target.txtCurrentDuration = Utils.castView(Utils.findRequiredView(source, R.id.txtCurrentDuration, "field 'txtCurrentDuration'"), R.id.txtCurrentDuration, "field 'txtCurrentDuration'", TextView.class);
    target.txtDuration = Utils.castView(Utils.findRequiredView(source, R.id.txtDuration, "field 'txtDuration'"), R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.playerWV = Utils.castView(Utils.findRequiredView(source, R.id.playerWV, "field 'playerWV'"), R.id.playerWV, "field 'playerWV'", WebView.class);
    // back_iv is looked up only to attach a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PodcastDetailsActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.related_podcast = null;
    target.thumb_img = null;
    target.title_txt = null;
    target.category_name_txt = null;
    target.time_txt = null;
    target.desc_ll = null;
    target.seekBar = null;
    target.btnPlay = null;
    target.btnReplay = null;
    target.btnForward = null;
    target.progressBarPlayer = null;
    target.txtCurrentDuration = null;
    target.txtDuration = null;
    target.playerWV = null;

    // Removing the listeners means the views no longer hold references to the activity through
    // their click handlers.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnReplayView.setOnClickListener(null);
    btnReplayView = null;
    btnForwardView.setOnClickListener(null);
    btnForwardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
