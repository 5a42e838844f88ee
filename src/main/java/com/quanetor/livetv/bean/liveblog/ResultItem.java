/*
 * Holds one live blog post as Gson reads it: a title, a description, a reporter, and the created
 * and updated times.
 */
package com.quanetor.livetv.bean.liveblog;

import com.google.gson.annotations.SerializedName;

public class ResultItem{

	@SerializedName("live_news_title")
	private String liveNewsTitle;

	@SerializedName("updated_time")
	private String updatedTime;

	@SerializedName("live_news_description")
	private String liveNewsDescription;

	/**
	 * Read as an int while updated_time is kept as a string, so the two times need converting
	 * before they can be compared.
	 */
	@SerializedName("created_time")
	private int createdTime;

	/**
	 * The JSON key contains a space and a capital letter, so it must match the feed exactly or
	 * reportedBy stays null.
	 */
	@SerializedName("Reported By")
	private String reportedBy;

	public int getCreatedTime(){
		return createdTime;
	}

	public String getLiveNewsDescription(){
		return liveNewsDescription;
	}

	public String getLiveNewsTitle(){
		return liveNewsTitle;
	}

	public String getReportedBy(){
		return reportedBy;
	}

	public String getUpdatedTime(){
		return updatedTime;
	}

	public void setCreatedTime(int createdTime) {
		this.createdTime = createdTime;
	}

	public void setLiveNewsDescription(String liveNewsDescription) {
		this.liveNewsDescription = liveNewsDescription;
	}

	public void setLiveNewsTitle(String liveNewsTitle) {
		this.liveNewsTitle = liveNewsTitle;
	}

	public void setReportedBy(String reportedBy) {
		this.reportedBy = reportedBy;
	}

	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}
}
