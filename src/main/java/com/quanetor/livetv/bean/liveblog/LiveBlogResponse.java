/*
 * Wraps a live blog feed that Gson reads from JSON: a list of liveblog ResultItem entries together
 * with the feed's name, title, design type, count and refresh settings. The class stores the
 * refresh flag, refresh time and last cached time as given and runs no logic on them.
 */
package com.quanetor.livetv.bean.liveblog;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LiveBlogResponse {

	@SerializedName("name")
	private String name;

	@SerializedName("refresh_status")
	private boolean refreshStatus;

	/**
	 * These are the liveblog ResultItem type from this package, not the home or poll classes of
	 * the same name.
	 */
	@SerializedName("result")
	private List<ResultItem> result;

	@SerializedName("refresh_time")
	private int refreshTime;

	@SerializedName("last_cached_time")
	private String lastCachedTime;

	/**
	 * Taken from the JSON as sent; it is not derived from the size of result.
	 */
	@SerializedName("count")
	private int count;

	@SerializedName("title")
	private String title;

	@SerializedName("design_type")
	private String designType;

	public int getCount(){
		return count;
	}

	public String getDesignType(){
		return designType;
	}

	public String getLastCachedTime(){
		return lastCachedTime;
	}

	public String getName(){
		return name;
	}

	public int getRefreshTime(){
		return refreshTime;
	}

	public List<ResultItem> getResult() {
		return result;
	}

	public String getTitle(){
		return title;
	}

	public boolean isRefreshStatus() {
		return refreshStatus;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDesignType(String designType) {
		this.designType = designType;
	}

	public void setLastCachedTime(String lastCachedTime) {
		this.lastCachedTime = lastCachedTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRefreshStatus(boolean refreshStatus) {
		this.refreshStatus = refreshStatus;
	}

	public void setRefreshTime(int refreshTime) {
		this.refreshTime = refreshTime;
	}

	public void setResult(List<ResultItem> result) {
		this.result = result;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
