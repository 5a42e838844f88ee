/*
 * Links VideoDetailsActivity's many view fields and seven click handlers to views in a view tree,
 * and undoes every link in unbind. The constructor does one lookup per field in a fixed order. A
 * view that both fills a field and carries a handler is looked up once, and that same View serves
 * the typed field and the listener. The back view, the share view and the view that fires
 * OnShareOnWahtsAppClick get only a listener. Each clickable View is also kept in a private field
 * so unbind can later remove its listener. Lookups are required, so a missing view or a type
 * mismatch throws before the activity gets the rest of its fields.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quanetor.livetv.R;
import com.quanetor.livetv.common.CustomRatingBar;
import com.quanetor.livetv.tagView.TagContainerLayout;
import com.taboola.android.TBLClassicUnit;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance binds exactly one target; once unbind has run, the instance cannot be used again.
 */
public class VideoDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; null marks the bindings as already released.
	 */
	private VideoDetailsActivity target;

	/**
	 * Bookmark view, kept so unbind can detach the OnBookMarkClick listener.
	 */
	private View view7f0a008b;

	/**
	 * Headset view, kept so unbind can detach the OnHeadsetClick listener.
	 */
	private View view7f0a01fd;

	/**
	 * Font-size view, kept so unbind can detach the OnFontSizeClick listener.
	 */
	private View view7f0a01c1;

	/**
	 * Stop view, kept so unbind can detach the OnStopClick listener.
	 */
	private View view7f0a0409;

	/**
	 * Back view; the activity has no field for it, so this is the only reference the binding
	 * holds.
	 */
	private View view7f0a007a;

	/**
	 * Share view, kept so unbind can detach the OnShareClick listener.
	 */
	private View view7f0a03c8;

	/**
	 * The view that fires OnShareOnWahtsAppClick, held only for removing its listener.
	 */
	private View view7f0a04ba;

	/**
	 * Searches the whole window, so the activity's content view must be set before this runs;
	 * otherwise the required lookups find nothing and throw.
	 */
	@UiThread
	public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Every id is looked up under source; target is final so the anonymous listeners can call back
	 * into it.
	 */
	@UiThread
	public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
		this.target = target;

		// Reused for each view that needs both a typed field and a listener, or only a listener.
		View view;
		target.title_tv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
		target.big_img = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.big_img, "field 'big_img'"), R.id.big_img, "field 'big_img'", ImageView.class);
		// The description names both the field and the handler, so a failure message points at
		// either use.
		view = Utils.findRequiredView(source, R.id.bookmark_iv, "field 'bookmark_iv' and method 'OnBookMarkClick'");
		// The type check runs on the View already found, so the id is resolved once for both the
		// field and the listener.
		target.bookmark_iv = Utils.findRequiredViewAsType(view, R.id.bookmark_iv, "field 'bookmark_iv'", ImageView.class);
		view7f0a008b = view;
		// Clicks go to OnBookMarkClick. Debouncing drops rapid repeat clicks, here and in every
		// listener below.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnBookMarkClick(p0);
			}
		});
		// Plain fields use one nested lookup: first find the view, then check that it is a
		// WebView. A wrong type throws with the field name in the message.
		target.desc_webview = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.desc_webview, "field 'desc_webview'"), R.id.desc_webview, "field 'desc_webview'", WebView.class);
		target.desc_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.desc_txt, "field 'desc_txt'"), R.id.desc_txt, "field 'desc_txt'", TextView.class);
		target.author_img = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.author_img, "field 'author_img'"), R.id.author_img, "field 'author_img'", ImageView.class);
		target.author_name_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.author_name_txt, "field 'author_name_txt'"), R.id.author_name_txt, "field 'author_name_txt'", TextView.class);
		target.author_other_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.author_other_txt, "field 'author_other_txt'"), R.id.author_other_txt, "field 'author_other_txt'", TextView.class);
		target.time_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt'"), R.id.time_txt, "field 'time_txt'", TextView.class);
		target.title_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
		target.tags_layout = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tags_layout, "field 'tags_layout'"), R.id.tags_layout, "field 'tags_layout'", TagContainerLayout.class);
		target.related_rv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.related_rv, "field 'related_rv'"), R.id.related_rv, "field 'related_rv'", RecyclerView.class);
		// Same pattern as the bookmark: the field and the OnHeadsetClick listener share one
		// lookup.
		view = Utils.findRequiredView(source, R.id.headset_mic_iv, "field 'headset_mic_iv' and method 'OnHeadsetClick'");
		target.headset_mic_iv = Utils.findRequiredViewAsType(view, R.id.headset_mic_iv, "field 'headset_mic_iv'", ImageView.class);
		view7f0a01fd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnHeadsetClick(p0);
			}
		});
		// The font-size view gets its field and the OnFontSizeClick listener from a single lookup.
		view = Utils.findRequiredView(source, R.id.fontsize_iv, "field 'fontsize_iv' and method 'OnFontSizeClick'");
		target.fontsize_iv = Utils.findRequiredViewAsType(view, R.id.fontsize_iv, "field 'fontsize_iv'", ImageView.class);
		view7f0a01c1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnFontSizeClick(p0);
			}
		});
		target.progressbar = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'", ProgressBar.class);
		// The stop view gets its field and the OnStopClick listener from a single lookup.
		view = Utils.findRequiredView(source, R.id.stop_iv, "field 'stop_iv' and method 'OnStopClick'");
		target.stop_iv = Utils.findRequiredViewAsType(view, R.id.stop_iv, "field 'stop_iv'", ImageView.class);
		view7f0a0409 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnStopClick(p0);
			}
		});
		target.nested_scroll = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.nested_scroll, "field 'nested_scroll'"), R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
		target.movie_review_ll = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.movie_review_ll, "field 'movie_review_ll'"), R.id.movie_review_ll, "field 'movie_review_ll'", LinearLayout.class);
		target.movies_review_desc_webview = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.movies_review_desc_webview, "field 'movies_review_desc_webview'"), R.id.movies_review_desc_webview, "field 'movies_review_desc_webview'", WebView.class);
		target.movie_name_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.movie_name_txt, "field 'movie_name_txt'"), R.id.movie_name_txt, "field 'movie_name_txt'", TextView.class);
		target.rating_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rating_txt, "field 'rating_txt'"), R.id.rating_txt, "field 'rating_txt'", TextView.class);
		target.release_date_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.release_date_txt, "field 'release_date_txt'"), R.id.release_date_txt, "field 'release_date_txt'", TextView.class);
		target.director_name_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.director_name_txt, "field 'director_name_txt'"), R.id.director_name_txt, "field 'director_name_txt'", TextView.class);
		target.genre_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.genre_txt, "field 'genre_txt'"), R.id.genre_txt, "field 'genre_txt'", TextView.class);
		// The view must be the app's CustomRatingBar type; any other rating bar class fails the
		// type check.
		target.ratingbar = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'"), R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
		target.banner_ll = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.banner_ll, "field 'banner_ll'"), R.id.banner_ll, "field 'banner_ll'", LinearLayout.class);
		target.social_ll = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.social_ll, "field 'social_ll'"), R.id.social_ll, "field 'social_ll'", LinearLayout.class);
		target.actionbar_rl = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.actionbar_rl, "field 'actionbar_rl'"), R.id.actionbar_rl, "field 'actionbar_rl'", RelativeLayout.class);
		target.iframe_webview = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iframe_webview, "field 'iframe_webview'"), R.id.iframe_webview, "field 'iframe_webview'", WebView.class);
		target.live_icon = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.live_icon, "field 'live_icon'"), R.id.live_icon, "field 'live_icon'", ImageView.class);
		target.iframe_cardview = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iframe_cardview, "field 'iframe_cardview'"), R.id.iframe_cardview, "field 'iframe_cardview'", CardView.class);
		// constraintLayout and video_cl are both ConstraintLayout fields, bound from different
		// ids.
		target.constraintLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'"), R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
		target.video_cl = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.video_cl, "field 'video_cl'"), R.id.video_cl, "field 'video_cl'", ConstraintLayout.class);
		target.image_caption_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.image_caption_txt, "field 'image_caption_txt'"), R.id.image_caption_txt, "field 'image_caption_txt'", TextView.class);
		target.image_source_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.image_source_txt, "field 'image_source_txt'"), R.id.image_source_txt, "field 'image_source_txt'", TextView.class);
		target.live_blog_rv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.live_blog_rv, "field 'live_blog_rv'"), R.id.live_blog_rv, "field 'live_blog_rv'", RecyclerView.class);
		target.live_blog_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.live_blog_txt, "field 'live_blog_txt'"), R.id.live_blog_txt, "field 'live_blog_txt'", TextView.class);
		target.no_record_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.no_record_txt, "field 'no_record_txt'"), R.id.no_record_txt, "field 'no_record_txt'", TextView.class);
		target.relatesttags_txt = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.relatesttags_txt, "field 'relatesttags_txt'"), R.id.relatesttags_txt, "field 'relatesttags_txt'", TextView.class);
		// author_rv is typed here as a RelativeLayout, and that is the only type checked.
		target.author_rv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.author_rv, "field 'author_rv'"), R.id.author_rv, "field 'author_rv'", RelativeLayout.class);
		// The field name differs from the layout id taboola_view; the error message uses the field
		// name.
		target.tblClassicUnit = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.taboola_view, "field 'tblClassicUnit'"), R.id.taboola_view, "field 'tblClassicUnit'", TBLClassicUnit.class);
		target.adsView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.adsView, "field 'adsView'"), R.id.adsView, "field 'adsView'", LinearLayout.class);
		target.showAds_ll = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.showAds_ll, "field 'showAds_ll'"), R.id.showAds_ll, "field 'showAds_ll'", LinearLayout.class);
		target.taboola_adsView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.taboola_adsView, "field 'taboola_adsView'"), R.id.taboola_adsView, "field 'taboola_adsView'", LinearLayout.class);
		// The player is found under the id vid_player_view and stored as playerView.
		target.playerView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.vid_player_view, "field 'playerView'"), R.id.vid_player_view, "field 'playerView'", PlayerView.class);
		// back_iv gets only a listener; the activity has no field for it.
		view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnBackClick'");
		view7f0a007a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnBackClick(p0);
			}
		});
		// share_iv, like back_iv, gets only a listener and no field in the activity.
		view = Utils.findRequiredView(source, R.id.share_iv, "method 'OnShareClick'");
		view7f0a03c8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnShareClick(p0);
			}
		});
		// The handler is called OnShareOnWahtsAppClick, and the activity's method must have
		// exactly that spelling for this to compile.
		view = Utils.findRequiredView(source, R.id.whatsapp_iv, "method 'OnShareOnWahtsAppClick'");
		view7f0a04ba = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnShareOnWahtsAppClick(p0);
			}
		});
	}

	/**
	 * Clears every field the constructor set and removes all seven listeners, so the views no
	 * longer hold references back to the activity.
	 */
	@Override
	@CallSuper
	public void unbind() {
		VideoDetailsActivity target = this.target;
		// Bindings can be released only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the steps below, so any later call fails the check above even
		// if one of those steps throws.
		this.target = null;

		// Fields are nulled in the constructor's order; any field added to the constructor needs a
		// matching line here.
		target.title_tv = null;
		target.big_img = null;
		target.bookmark_iv = null;
		target.desc_webview = null;
		target.desc_txt = null;
		target.author_img = null;
		target.author_name_txt = null;
		target.author_other_txt = null;
		target.time_txt = null;
		target.title_txt = null;
		target.tags_layout = null;
		target.related_rv = null;
		target.headset_mic_iv = null;
		target.fontsize_iv = null;
		target.progressbar = null;
		target.stop_iv = null;
		target.nested_scroll = null;
		target.movie_review_ll = null;
		target.movies_review_desc_webview = null;
		target.movie_name_txt = null;
		target.rating_txt = null;
		target.release_date_txt = null;
		target.director_name_txt = null;
		target.genre_txt = null;
		target.ratingbar = null;
		target.banner_ll = null;
		target.social_ll = null;
		target.actionbar_rl = null;
		target.iframe_webview = null;
		target.live_icon = null;
		target.iframe_cardview = null;
		target.constraintLayout = null;
		target.video_cl = null;
		target.image_caption_txt = null;
		target.image_source_txt = null;
		target.live_blog_rv = null;
		target.live_blog_txt = null;
		target.no_record_txt = null;
		target.relatesttags_txt = null;
		target.author_rv = null;
		target.tblClassicUnit = null;
		target.adsView = null;
		target.showAds_ll = null;
		target.taboola_adsView = null;
		target.playerView = null;

		// Each listener is removed before its reference is dropped, so clicks after unbind no
		// longer reach the activity.
		view7f0a008b.setOnClickListener(null);
		view7f0a008b = null;
		view7f0a01fd.setOnClickListener(null);
		view7f0a01fd = null;
		view7f0a01c1.setOnClickListener(null);
		view7f0a01c1 = null;
		view7f0a0409.setOnClickListener(null);
		view7f0a0409 = null;
		view7f0a007a.setOnClickListener(null);
		view7f0a007a = null;
		view7f0a03c8.setOnClickListener(null);
		view7f0a03c8 = null;
		// Last of the seven listener views; the binding now holds no views and no target.
		view7f0a04ba.setOnClickListener(null);
		view7f0a04ba = null;
	}
}
