/*
 * Connects a NewsDetailsActivity to the views of its inflated layout and detaches it again. The
 * constructor looks up every required view by id under a root view, casts it to the type of the
 * matching activity field, and stores it there. Seven clickable views also get a debouncing click
 * listener that forwards to a handler method on the activity; the binding keeps its own reference
 * to each of them. unbind() reverses all of this: it nulls the activity's view fields, removes the
 * click listeners and drops its references, and it may run only once per binding.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quanetor.livetv.R;
import com.quanetor.livetv.common.CustomRatingBar;
import com.quanetor.livetv.tagView.TagContainerLayout;
import com.taboola.android.TBLClassicUnit;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null once unbind() has run, which is how a second unbind() call is
     * detected.
     */
    private NewsDetailsActivity target;
    /**
     * This field and the six below hold the views that received click listeners, so unbind() can
     * remove those listeners even though back, share and WhatsApp have no field on the activity.
     */
    private View headsetMicView;
    private View fontsizeView;
    private View stopView;
    private View bookmarkView;
    private View backView;
    private View shareView;
    private View whatsappView;

    /**
     * Binds in one fixed pass from top to bottom, so the first missing or wrongly typed view
     * aborts the constructor and leaves the fields after it unset.
     */
    @UiThread
    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View view) {
        this.target = target;
        // findRequiredView throws IllegalStateException when the id is absent under the root, and
        // castView throws when the view is not of the requested class; the quoted description is
        // only used in those error messages.
        target.title_tv = Utils.castView(Utils.findRequiredView(view, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'", TextView.class);
        target.big_img = Utils.castView(Utils.findRequiredView(view, R.id.big_img, "field 'big_img'"), R.id.big_img, "field 'big_img'", ImageView.class);
        // Kept as a plain View with no cast, so the layout may use any view type for this id.
        target.blur_img = Utils.findRequiredView(view, R.id.blur_img, "field 'blur_img'");
        target.desc_webview = Utils.castView(Utils.findRequiredView(view, R.id.desc_webview, "field 'desc_webview'"), R.id.desc_webview, "field 'desc_webview'", WebView.class);
        target.desc_txt = Utils.castView(Utils.findRequiredView(view, R.id.desc_txt, "field 'desc_txt'"), R.id.desc_txt, "field 'desc_txt'", TextView.class);
        target.author_img = Utils.castView(Utils.findRequiredView(view, R.id.author_img, "field 'author_img'"), R.id.author_img, "field 'author_img'", ImageView.class);
        target.author_name_txt = Utils.castView(Utils.findRequiredView(view, R.id.author_name_txt, "field 'author_name_txt'"), R.id.author_name_txt, "field 'author_name_txt'", TextView.class);
        target.author_other_txt = Utils.castView(Utils.findRequiredView(view, R.id.author_other_txt, "field 'author_other_txt'"), R.id.author_other_txt, "field 'author_other_txt'", TextView.class);
        target.time_txt = Utils.castView(Utils.findRequiredView(view, R.id.time_txt, "field 'time_txt'"), R.id.time_txt, "field 'time_txt'", TextView.class);
        target.title_txt = Utils.castView(Utils.findRequiredView(view, R.id.title_txt, "field 'title_txt'"), R.id.title_txt, "field 'title_txt'", TextView.class);
        target.tags_layout = Utils.castView(Utils.findRequiredView(view, R.id.tags_layout, "field 'tags_layout'"), R.id.tags_layout, "field 'tags_layout'", TagContainerLayout.class);
        target.related_rv = Utils.castView(Utils.findRequiredView(view, R.id.related_rv, "field 'related_rv'"), R.id.related_rv, "field 'related_rv'", RecyclerView.class);
        // The description names both the field and the handler, because this single view fills the
        // field and also triggers the click method.
        View viewB = Utils.findRequiredView(view, R.id.headset_mic_iv, "field 'headset_mic_iv' and method 'OnHeadsetClick'");
        target.headset_mic_iv = Utils.castView(viewB, R.id.headset_mic_iv, "field 'headset_mic_iv'", ImageView.class);
        headsetMicView = viewB;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
        // later main-thread pass, so a rapid double tap runs the handler once.
        viewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Handler calls go through the captured target, so they are only valid while the
                // binding is still in place.
                target.OnHeadsetClick(view);
            }
        });
        View viewC = Utils.findRequiredView(view, R.id.fontsize_iv, "field 'fontsize_iv' and method 'OnFontSizeClick'");
        target.fontsize_iv = Utils.castView(viewC, R.id.fontsize_iv, "field 'fontsize_iv'", ImageView.class);
        fontsizeView = viewC;
        viewC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnFontSizeClick(view);
            }
        });
        // Bound without a listener, unlike the icons around it.
        target.progressbar = Utils.castView(Utils.findRequiredView(view, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        View viewD = Utils.findRequiredView(view, R.id.stop_iv, "field 'stop_iv' and method 'OnStopClick'");
        target.stop_iv = Utils.castView(viewD, R.id.stop_iv, "field 'stop_iv'", ImageView.class);
        stopView = viewD;
        viewD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnStopClick(view);
            }
        });
        target.movie_review_ll = Utils.castView(Utils.findRequiredView(view, R.id.movie_review_ll, "field 'movie_review_ll'"), R.id.movie_review_ll, "field 'movie_review_ll'", LinearLayout.class);
        target.movies_review_desc_webview = Utils.castView(Utils.findRequiredView(view, R.id.movies_review_desc_webview, "field 'movies_review_desc_webview'"), R.id.movies_review_desc_webview, "field 'movies_review_desc_webview'", WebView.class);
        target.movie_name_txt = Utils.castView(Utils.findRequiredView(view, R.id.movie_name_txt, "field 'movie_name_txt'"), R.id.movie_name_txt, "field 'movie_name_txt'", TextView.class);
        target.rating_txt = Utils.castView(Utils.findRequiredView(view, R.id.rating_txt, "field 'rating_txt'"), R.id.rating_txt, "field 'rating_txt'", TextView.class);
        target.release_date_txt = Utils.castView(Utils.findRequiredView(view, R.id.release_date_txt, "field 'release_date_txt'"), R.id.release_date_txt, "field 'release_date_txt'", TextView.class);
        target.director_name_txt = Utils.castView(Utils.findRequiredView(view, R.id.director_name_txt, "field 'director_name_txt'"), R.id.director_name_txt, "field 'director_name_txt'", TextView.class);
        target.genre_txt = Utils.castView(Utils.findRequiredView(view, R.id.genre_txt, "field 'genre_txt'"), R.id.genre_txt, "field 'genre_txt'", TextView.class);
        target.ratingbar = Utils.castView(Utils.findRequiredView(view, R.id.ratingbar, "field 'ratingbar'"), R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
        target.banner_ll = Utils.castView(Utils.findRequiredView(view, R.id.banner_ll, "field 'banner_ll'"), R.id.banner_ll, "field 'banner_ll'", LinearLayout.class);
        target.social_ll = Utils.castView(Utils.findRequiredView(view, R.id.social_ll, "field 'social_ll'"), R.id.social_ll, "field 'social_ll'", LinearLayout.class);
        target.actionbar_rl = Utils.castView(Utils.findRequiredView(view, R.id.actionbar_rl, "field 'actionbar_rl'"), R.id.actionbar_rl, "field 'actionbar_rl'", RelativeLayout.class);
        target.iframe_webview = Utils.castView(Utils.findRequiredView(view, R.id.iframe_webview, "field 'iframe_webview'"), R.id.iframe_webview, "field 'iframe_webview'", WebView.class);
        target.live_icon = Utils.castView(Utils.findRequiredView(view, R.id.live_icon, "field 'live_icon'"), R.id.live_icon, "field 'live_icon'", ImageView.class);
        View viewE = Utils.findRequiredView(view, R.id.bookmark_iv, "field 'bookmark_iv' and method 'OnBookMarkClick'");
        target.bookmark_iv = Utils.castView(viewE, R.id.bookmark_iv, "field 'bookmark_iv'", ImageView.class);
        bookmarkView = viewE;
        viewE.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnBookMarkClick(view);
            }
        });
        target.iframe_cardview = Utils.castView(Utils.findRequiredView(view, R.id.iframe_cardview, "field 'iframe_cardview'"), R.id.iframe_cardview, "field 'iframe_cardview'", CardView.class);
        // Field name and layout id differ here (video_ll against video_cl); a rename must keep the
        // id.
        target.video_ll = Utils.castView(Utils.findRequiredView(view, R.id.video_cl, "field 'video_ll'"), R.id.video_cl, "field 'video_ll'", ConstraintLayout.class);
        target.image_caption_txt = Utils.castView(Utils.findRequiredView(view, R.id.image_caption_txt, "field 'image_caption_txt'"), R.id.image_caption_txt, "field 'image_caption_txt'", TextView.class);
        target.image_source_txt = Utils.castView(Utils.findRequiredView(view, R.id.image_source_txt, "field 'image_source_txt'"), R.id.image_source_txt, "field 'image_source_txt'", TextView.class);
        target.live_blog_rv = Utils.castView(Utils.findRequiredView(view, R.id.live_blog_rv, "field 'live_blog_rv'"), R.id.live_blog_rv, "field 'live_blog_rv'", RecyclerView.class);
        target.live_blog_txt = Utils.castView(Utils.findRequiredView(view, R.id.live_blog_txt, "field 'live_blog_txt'"), R.id.live_blog_txt, "field 'live_blog_txt'", TextView.class);
        target.no_record_txt = Utils.castView(Utils.findRequiredView(view, R.id.no_record_txt, "field 'no_record_txt'"), R.id.no_record_txt, "field 'no_record_txt'", TextView.class);
        target.relatesttags_txt = Utils.castView(Utils.findRequiredView(view, R.id.relatesttags_txt, "field 'relatesttags_txt'"), R.id.relatesttags_txt, "field 'relatesttags_txt'", TextView.class);
        target.author_rv = Utils.castView(Utils.findRequiredView(view, R.id.author_rv, "field 'author_rv'"), R.id.author_rv, "field 'author_rv'", RelativeLayout.class);
        // The Taboola unit lives under the id taboola_view, not under the field's name.
        target.tblClassicUnit = Utils.castView(Utils.findRequiredView(view, R.id.taboola_view, "field 'tblClassicUnit'"), R.id.taboola_view, "field 'tblClassicUnit'", TBLClassicUnit.class);
        // Field playerView is filled from the id vid_player_view.
        target.playerView = Utils.castView(Utils.findRequiredView(view, R.id.vid_player_view, "field 'playerView'"), R.id.vid_player_view, "field 'playerView'", PlayerView.class);
        target.adsView = Utils.castView(Utils.findRequiredView(view, R.id.adsView, "field 'adsView'"), R.id.adsView, "field 'adsView'", LinearLayout.class);
        target.showAds_ll = Utils.castView(Utils.findRequiredView(view, R.id.showAds_ll, "field 'showAds_ll'"), R.id.showAds_ll, "field 'showAds_ll'", LinearLayout.class);
        target.taboola_adsView = Utils.castView(Utils.findRequiredView(view, R.id.taboola_adsView, "field 'taboola_adsView'"), R.id.taboola_adsView, "field 'taboola_adsView'", LinearLayout.class);
        // Bound for its click only; the activity has no field for this view, so only backView
        // keeps it.
        View viewF = Utils.findRequiredView(view, R.id.back_iv, "method 'OnBackClick'");
        backView = viewF;
        viewF.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnBackClick(view);
            }
        });
        // Share icon, also bound for its click only.
        View viewG = Utils.findRequiredView(view, R.id.share_iv, "method 'OnShareClick'");
        shareView = viewG;
        viewG.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnShareClick(view);
            }
        });
        // The handler name is spelled OnShareOnWahtsAppClick and must match the activity method
        // exactly.
        View viewH = Utils.findRequiredView(view, R.id.whatsapp_iv, "method 'OnShareOnWahtsAppClick'");
        whatsappView = viewH;
        viewH.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnShareOnWahtsAppClick(view);
            }
        });
    }

    /**
     * Uses the window's decor view as the root, so the activity must already have set its content
     * view or every required lookup fails.
     */
    @UiThread
    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity NewsDetailsActivity) {
        this(NewsDetailsActivity, NewsDetailsActivity.getWindow().getDecorView());
    }

    /**
     * Subclasses overriding this must call super so the fields and listeners are still released.
     */
    @CallSuper
    public void unbind() {
        NewsDetailsActivity NewsDetailsActivity = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing.
        if (NewsDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so even if a later step throws, the binding counts as
            // unbound.
            this.target = null;
            // Nulling every view field lets the view tree be collected even if the activity object
            // is still referenced somewhere.
            NewsDetailsActivity.title_tv = null;
            NewsDetailsActivity.big_img = null;
            NewsDetailsActivity.blur_img = null;
            NewsDetailsActivity.desc_webview = null;
            NewsDetailsActivity.desc_txt = null;
            NewsDetailsActivity.author_img = null;
            NewsDetailsActivity.author_name_txt = null;
            NewsDetailsActivity.author_other_txt = null;
            NewsDetailsActivity.time_txt = null;
            NewsDetailsActivity.title_txt = null;
            NewsDetailsActivity.tags_layout = null;
            NewsDetailsActivity.related_rv = null;
            NewsDetailsActivity.headset_mic_iv = null;
            NewsDetailsActivity.fontsize_iv = null;
            NewsDetailsActivity.progressbar = null;
            NewsDetailsActivity.stop_iv = null;
            NewsDetailsActivity.movie_review_ll = null;
            NewsDetailsActivity.movies_review_desc_webview = null;
            NewsDetailsActivity.movie_name_txt = null;
            NewsDetailsActivity.rating_txt = null;
            NewsDetailsActivity.release_date_txt = null;
            NewsDetailsActivity.director_name_txt = null;
            NewsDetailsActivity.genre_txt = null;
            NewsDetailsActivity.ratingbar = null;
            NewsDetailsActivity.banner_ll = null;
            NewsDetailsActivity.social_ll = null;
            NewsDetailsActivity.actionbar_rl = null;
            NewsDetailsActivity.iframe_webview = null;
            NewsDetailsActivity.live_icon = null;
            NewsDetailsActivity.bookmark_iv = null;
            NewsDetailsActivity.iframe_cardview = null;
            NewsDetailsActivity.video_ll = null;
            NewsDetailsActivity.image_caption_txt = null;
            NewsDetailsActivity.image_source_txt = null;
            NewsDetailsActivity.live_blog_rv = null;
            NewsDetailsActivity.live_blog_txt = null;
            NewsDetailsActivity.no_record_txt = null;
            NewsDetailsActivity.relatesttags_txt = null;
            NewsDetailsActivity.author_rv = null;
            NewsDetailsActivity.tblClassicUnit = null;
            NewsDetailsActivity.playerView = null;
            NewsDetailsActivity.adsView = null;
            NewsDetailsActivity.showAds_ll = null;
            NewsDetailsActivity.taboola_adsView = null;
            // Removing each listener breaks the link from the view back to this binding and the
            // activity; the reference is then dropped.
            this.headsetMicView.setOnClickListener((View.OnClickListener) null);
            this.headsetMicView = null;
            this.fontsizeView.setOnClickListener((View.OnClickListener) null);
            this.fontsizeView = null;
            this.stopView.setOnClickListener((View.OnClickListener) null);
            this.stopView = null;
            this.bookmarkView.setOnClickListener((View.OnClickListener) null);
            this.bookmarkView = null;
            this.backView.setOnClickListener((View.OnClickListener) null);
            this.backView = null;
            this.shareView.setOnClickListener((View.OnClickListener) null);
            this.shareView = null;
            this.whatsappView.setOnClickListener((View.OnClickListener) null);
            this.whatsappView = null;
        }
    }
}
