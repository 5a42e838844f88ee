package com.quanetor.livetv.bean.liveblog;

import java.util.List;

import pc.b_2;

/**
 * Not Serializable, unlike the leftmenu beans, so it cannot be stored where Serializable is
 * required.
 */
public class LiveBlogResponse {

	@b_2("name")
	private String name;

	@b_2("refresh_status")
	private boolean refreshStatus;

	/**
	 * Uses liveblog.ResultItem from this package. The list has no default and may be null.
	 */
	@b_2("result")
	private List<ResultItem> result;

	/**
	 * Plain int with default 0. Nothing here checks its range or ties it to refreshStatus.
	 */
	@b_2("refresh_time")
	private int refreshTime;

	@b_2("last_cached_time")
	private String lastCachedTime;

	/**
	 * Kept apart from result, so it need not equal result.size().
	 */
	@b_2("count")
	private int count;

	@b_2("title")
	private String title;

	@b_2("design_type")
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
