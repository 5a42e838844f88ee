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
import com.quanetor.livetv.ViewIds;
import com.quanetor.livetv.common.CustomRatingBar;
import com.quanetor.livetv.tagView.TagContainerLayout;
import com.taboola.android.TBLClassicUnit;

import m.DebouncingListener;
import m.ViewUtils;

/**
 * Assigns the detail screen's view fields from the layout and attaches click handlers to seven
 * views; unbind reverses all of it.
 */
public class VideoDetailsActivity_ViewBinding implements Unbinder {
	private VideoDetailsActivity target;

	/**
	 * These fields keep each view that got a click listener, so unbind can detach it; the
	 * field-only views need no such handle.
	 */
	private View view7f0a008b;

	private View view7f0a01fd;

	private View view7f0a01c1;

	private View view7f0a0409;

	private View view7f0a007a;

	private View view7f0a03c8;

	private View view7f0a04ba;

	@UiThread
	public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
		// Uses the decor view as root so every id in the window can be found; the content view
		// must be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
		// target doubles as the bound flag: unbind sets it to null and refuses to run again.
		this.target = target;

		View view;
		// Each view is found by id under source and then cast to the field's declared type; the
		// quoted text names the field or method the view serves.
		target.title_tv = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.title_tv, "field 'title_tv'"), ViewIds.title_tv, "field 'title_tv'", TextView.class);
		target.big_img = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.big_img, "field 'big_img'"), ViewIds.big_img, "field 'big_img'", ImageView.class);
		// One lookup serves both the field and the click handler, so bookmark_iv and its listener
		// always refer to the same view.
		view = ViewUtils.findRequiredView(source, ViewIds.bookmark_iv, "field 'bookmark_iv' and method 'OnBookMarkClick'");
		target.bookmark_iv = ViewUtils.findRequiredViewAsType(view, ViewIds.bookmark_iv, "field 'bookmark_iv'", ImageView.class);
		// Kept so unbind can remove the listener it is about to attach.
		view7f0a008b = view;
		view.setOnClickListener(new DebouncingListener() {
			@Override
			public void doClick(View p0) {
				target.OnBookMarkClick(p0);
			}
		});
		target.desc_webview = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.desc_webview, "field 'desc_webview'"), ViewIds.desc_webview, "field 'desc_webview'", WebView.class);
		target.desc_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.desc_txt, "field 'desc_txt'"), ViewIds.desc_txt, "field 'desc_txt'", TextView.class);
		target.author_img = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.author_img, "field 'author_img'"), ViewIds.author_img, "field 'author_img'", ImageView.class);
		target.author_name_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.author_name_txt, "field 'author_name_txt'"), ViewIds.author_name_txt, "field 'author_name_txt'", TextView.class);
		target.author_other_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.author_other_txt, "field 'author_other_txt'"), ViewIds.author_other_txt, "field 'author_other_txt'", TextView.class);
		target.time_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.time_txt, "field 'time_txt'"), ViewIds.time_txt, "field 'time_txt'", TextView.class);
		target.title_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.title_txt, "field 'title_txt'"), ViewIds.title_txt, "field 'title_txt'", TextView.class);
		target.tags_layout = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.tags_layout, "field 'tags_layout'"), ViewIds.tags_layout, "field 'tags_layout'", TagContainerLayout.class);
		target.related_rv = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.related_rv, "field 'related_rv'"), ViewIds.related_rv, "field 'related_rv'", RecyclerView.class);
		view = ViewUtils.findRequiredView(source, ViewIds.headset_mic_iv, "field 'headset_mic_iv' and method 'OnHeadsetClick'");
		target.headset_mic_iv = ViewUtils.findRequiredViewAsType(view, ViewIds.headset_mic_iv, "field 'headset_mic_iv'", ImageView.class);
		view7f0a01fd = view;
		view.setOnClickListener(new DebouncingListener() {
			@Override
			public void doClick(View p0) {
				target.OnHeadsetClick(p0);
			}
		});
		view = ViewUtils.findRequiredView(source, ViewIds.fontsize_iv, "field 'fontsize_iv' and method 'OnFontSizeClick'");
		target.fontsize_iv = ViewUtils.findRequiredViewAsType(view, ViewIds.fontsize_iv, "field 'fontsize_iv'", ImageView.class);
		view7f0a01c1 = view;
		view.setOnClickListener(new DebouncingListener() {
			@Override
			public void doClick(View p0) {
				target.OnFontSizeClick(p0);
			}
		});
		target.progressbar = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.progressbar, "field 'progressbar'"), ViewIds.progressbar, "field 'progressbar'", ProgressBar.class);
		view = ViewUtils.findRequiredView(source, ViewIds.stop_iv, "field 'stop_iv' and method 'OnStopClick'");
		target.stop_iv = ViewUtils.findRequiredViewAsType(view, ViewIds.stop_iv, "field 'stop_iv'", ImageView.class);
		view7f0a0409 = view;
		view.setOnClickListener(new DebouncingListener() {
			@Override
			public void doClick(View p0) {
				target.OnStopClick(p0);
			}
		});
		target.nested_scroll = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.nested_scroll, "field 'nested_scroll'"), ViewIds.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
		target.movie_review_ll = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.movie_review_ll, "field 'movie_review_ll'"), ViewIds.movie_review_ll, "field 'movie_review_ll'", LinearLayout.class);
		target.movies_review_desc_webview = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.movies_review_desc_webview, "field 'movies_review_desc_webview'"), ViewIds.movies_review_desc_webview, "field 'movies_review_desc_webview'", WebView.class);
		target.movie_name_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.movie_name_txt, "field 'movie_name_txt'"), ViewIds.movie_name_txt, "field 'movie_name_txt'", TextView.class);
		target.rating_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.rating_txt, "field 'rating_txt'"), ViewIds.rating_txt, "field 'rating_txt'", TextView.class);
		target.release_date_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.release_date_txt, "field 'release_date_txt'"), ViewIds.release_date_txt, "field 'release_date_txt'", TextView.class);
		target.director_name_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.director_name_txt, "field 'director_name_txt'"), ViewIds.director_name_txt, "field 'director_name_txt'", TextView.class);
		target.genre_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.genre_txt, "field 'genre_txt'"), ViewIds.genre_txt, "field 'genre_txt'", TextView.class);
		target.ratingbar = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.ratingbar, "field 'ratingbar'"), ViewIds.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
		target.banner_ll = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.banner_ll, "field 'banner_ll'"), ViewIds.banner_ll, "field 'banner_ll'", LinearLayout.class);
		target.social_ll = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.social_ll, "field 'social_ll'"), ViewIds.social_ll, "field 'social_ll'", LinearLayout.class);
		target.actionbar_rl = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.actionbar_rl, "field 'actionbar_rl'"), ViewIds.actionbar_rl, "field 'actionbar_rl'", RelativeLayout.class);
		target.iframe_webview = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.iframe_webview, "field 'iframe_webview'"), ViewIds.iframe_webview, "field 'iframe_webview'", WebView.class);
		target.live_icon = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.live_icon, "field 'live_icon'"), ViewIds.live_icon, "field 'live_icon'", ImageView.class);
		target.iframe_cardview = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.iframe_cardview, "field 'iframe_cardview'"), ViewIds.iframe_cardview, "field 'iframe_cardview'", CardView.class);
		target.constraintLayout = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.constraintLayout, "field 'constraintLayout'"), ViewIds.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
		target.video_cl = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.video_cl, "field 'video_cl'"), ViewIds.video_cl, "field 'video_cl'", ConstraintLayout.class);
		target.image_caption_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.image_caption_txt, "field 'image_caption_txt'"), ViewIds.image_caption_txt, "field 'image_caption_txt'", TextView.class);
		target.image_source_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.image_source_txt, "field 'image_source_txt'"), ViewIds.image_source_txt, "field 'image_source_txt'", TextView.class);
		target.live_blog_rv = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.live_blog_rv, "field 'live_blog_rv'"), ViewIds.live_blog_rv, "field 'live_blog_rv'", RecyclerView.class);
		target.live_blog_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.live_blog_txt, "field 'live_blog_txt'"), ViewIds.live_blog_txt, "field 'live_blog_txt'", TextView.class);
		target.no_record_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.no_record_txt, "field 'no_record_txt'"), ViewIds.no_record_txt, "field 'no_record_txt'", TextView.class);
		target.relatesttags_txt = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.relatesttags_txt, "field 'relatesttags_txt'"), ViewIds.relatesttags_txt, "field 'relatesttags_txt'", TextView.class);
		// author_rv is cast to RelativeLayout, so the view with this id in the layout must be a
		// RelativeLayout or a subclass.
		target.author_rv = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.author_rv, "field 'author_rv'"), ViewIds.author_rv, "field 'author_rv'", RelativeLayout.class);
		// The id taboola_view feeds the field tblClassicUnit; the field name and the id differ, so
		// renaming one does not follow the other.
		target.tblClassicUnit = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.taboola_view, "field 'tblClassicUnit'"), ViewIds.taboola_view, "field 'tblClassicUnit'", TBLClassicUnit.class);
		target.adsView = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.adsView, "field 'adsView'"), ViewIds.adsView, "field 'adsView'", LinearLayout.class);
		target.showAds_ll = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.showAds_ll, "field 'showAds_ll'"), ViewIds.showAds_ll, "field 'showAds_ll'", LinearLayout.class);
		target.taboola_adsView = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.taboola_adsView, "field 'taboola_adsView'"), ViewIds.taboola_adsView, "field 'taboola_adsView'", LinearLayout.class);
		// The id vid_player_view feeds the field playerView.
		target.playerView = ViewUtils.findRequiredViewAsType(ViewUtils.findRequiredView(source, ViewIds.vid_player_view, "field 'playerView'"), ViewIds.vid_player_view, "field 'playerView'", PlayerView.class);
		// back_iv, share_iv and whatsapp_iv only get click handlers and no field on the activity,
		// so the stored view is their only reference here.
		view = ViewUtils.findRequiredView(source, ViewIds.back_iv, "method 'OnBackClick'");
		view7f0a007a = view;
		view.setOnClickListener(new DebouncingListener() {
			@Override
			public void doClick(View p0) {
				target.OnBackClick(p0);
			}
		});
		view = ViewUtils.findRequiredView(source, ViewIds.share_iv, "method 'OnShareClick'");
		view7f0a03c8 = view;
		view.setOnClickListener(new DebouncingListener() {
			@Override
			public void doClick(View p0) {
				target.OnShareClick(p0);
			}
		});
		view = ViewUtils.findRequiredView(source, ViewIds.whatsapp_iv, "method 'OnShareOnWahtsAppClick'");
		view7f0a04ba = view;
		view.setOnClickListener(new DebouncingListener() {
			@Override
			public void doClick(View p0) {
				target.OnShareOnWahtsAppClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		VideoDetailsActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields lets the activity drop its references to the views.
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

		// Every anonymous listener captures target, so detaching them removes the last path from
		// these views back to the activity. All seven references were set in the constructor, so
		// none is null on the first unbind.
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
		view7f0a04ba.setOnClickListener(null);
		view7f0a04ba = null;
	}
}
