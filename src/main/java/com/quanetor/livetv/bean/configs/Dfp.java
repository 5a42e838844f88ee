/*
 * Mirrors Admob's per-screen layout for the "dfp" block: the same eight screen keys map to the
 * same slot types, but there is no show_ad field. Gson therefore skips a show_ad key under "dfp"
 * rather than failing the parse, and code that reads Admob.getShowAd has no counterpart here. Each
 * screen field is null when its key is missing.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class Dfp{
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

	@SerializedName("trending_screen")
	private TrendingScreen trendingScreen;

	@SerializedName("video_detail")
	private VideoDetail videoDetail;

	@SerializedName("video_landing")
	private VideoLanding videoLanding;

	/**
	 * Getter returns the stored object, so a caller that modifies it changes this parsed config.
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
