/*
 * Maps the "admob" ad configuration: one sub-object per app screen, keyed by the JSON names below,
 * plus a show_ad switch. Gson fills each field by its @SerializedName key, and any key missing
 * from the JSON leaves that field null, so callers must null-check a screen before reading its
 * slots. The same type is reached from both Banners and Interstitial, so a change here alters both
 * parse paths.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class Admob{
	@SerializedName("article_detail")
	private ArticleDetail articleDetail;

	@SerializedName("category")
	private Category category;

	@SerializedName("home_landing_screen")
	private HomeLandingScreen homeLandingScreen;

	@SerializedName("photo_detail")
	private PhotoDetail photoDetail;

	@SerializedName("photo_landing")
	private PhotoLanding photoLanding;

	/**
	 * Kept as the raw JSON string; nothing here parses or validates it, so callers decide how its
	 * text is read.
	 */
	@SerializedName("show_ad")
	private String showAd;

	@SerializedName("trending_screen")
	private TrendingScreen trendingScreen;

	@SerializedName("video_detail")
	private VideoDetail videoDetail;

	@SerializedName("video_landing")
	private VideoLanding videoLanding;

	/**
	 * Getters return the stored objects themselves, so a caller that mutates one changes the
	 * shared config.
	 */
	public ArticleDetail getArticleDetail(){
		return articleDetail;
	}

	public Category getCategory(){
		return category;
	}

	public HomeLandingScreen getHomeLandingScreen(){
		return homeLandingScreen;
	}

	public PhotoDetail getPhotoDetail(){
		return photoDetail;
	}

	public PhotoLanding getPhotoLanding(){
		return photoLanding;
	}

	public String getShowAd(){
		return showAd;
	}

	public TrendingScreen getTrendingScreen(){
		return trendingScreen;
	}

	public VideoDetail getVideoDetail(){
		return videoDetail;
	}

	public VideoLanding getVideoLanding(){
		return videoLanding;
	}

	public void setArticleDetail(ArticleDetail articleDetail) {
		this.articleDetail = articleDetail;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public void setHomeLandingScreen(HomeLandingScreen homeLandingScreen) {
		this.homeLandingScreen = homeLandingScreen;
	}

	public void setPhotoDetail(PhotoDetail photoDetail) {
		this.photoDetail = photoDetail;
	}

	public void setPhotoLanding(PhotoLanding photoLanding) {
		this.photoLanding = photoLanding;
	}

	public void setShowAd(String showAd) {
		this.showAd = showAd;
	}

	public void setTrendingScreen(TrendingScreen trendingScreen) {
		this.trendingScreen = trendingScreen;
	}

	public void setVideoDetail(VideoDetail videoDetail) {
		this.videoDetail = videoDetail;
	}

	public void setVideoLanding(VideoLanding videoLanding) {
		this.videoLanding = videoLanding;
	}
}
