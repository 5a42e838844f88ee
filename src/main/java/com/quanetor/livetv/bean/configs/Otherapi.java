/*
 * Groups seven endpoint entries under "otherapi", each its own type. These JSON keys are
 * capitalised ("CommentAPI", "HomeAPI" and so on), unlike the snake_case keys elsewhere in the
 * config, and Gson matches keys case-sensitively, so a lowercase key in the JSON leaves the field
 * null. CommentAPI, HomeAPI, LikeAPI and NextAPI each hold only a "call" string; ShareAPI,
 * TrendingAPI and UserAPI are bound the same way by key.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class Otherapi{
	@SerializedName("CommentAPI")
	private CommentAPI commentAPI;

	@SerializedName("HomeAPI")
	private HomeAPI homeAPI;

	@SerializedName("LikeAPI")
	private LikeAPI likeAPI;

	@SerializedName("NextAPI")
	private NextAPI nextAPI;

	@SerializedName("ShareAPI")
	private ShareAPI shareAPI;

	@SerializedName("TrendingAPI")
	private TrendingAPI trendingAPI;

	@SerializedName("UserAPI")
	private UserAPI userAPI;

	public CommentAPI getCommentAPI(){
		return commentAPI;
	}

	public HomeAPI getHomeAPI(){
		return homeAPI;
	}

	public LikeAPI getLikeAPI(){
		return likeAPI;
	}

	public NextAPI getNextAPI(){
		return nextAPI;
	}

	public ShareAPI getShareAPI(){
		return shareAPI;
	}

	public TrendingAPI getTrendingAPI(){
		return trendingAPI;
	}

	public UserAPI getUserAPI(){
		return userAPI;
	}

	public void setCommentAPI(CommentAPI commentAPI) {
		this.commentAPI = commentAPI;
	}

	public void setHomeAPI(HomeAPI homeAPI) {
		this.homeAPI = homeAPI;
	}

	public void setLikeAPI(LikeAPI likeAPI) {
		this.likeAPI = likeAPI;
	}

	public void setNextAPI(NextAPI nextAPI) {
		this.nextAPI = nextAPI;
	}

	public void setShareAPI(ShareAPI shareAPI) {
		this.shareAPI = shareAPI;
	}

	public void setTrendingAPI(TrendingAPI trendingAPI) {
		this.trendingAPI = trendingAPI;
	}

	public void setUserAPI(UserAPI userAPI) {
		this.userAPI = userAPI;
	}
}
