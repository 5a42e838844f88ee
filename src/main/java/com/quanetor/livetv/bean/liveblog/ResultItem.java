package com.quanetor.livetv.bean.liveblog;

import pc.b_2;

/**
 * createdTime is an int but updatedTime is a String. Comparing the two times needs a conversion
 * first.
 */
public class ResultItem{

	@b_2("live_news_title")
	private String liveNewsTitle;

	@b_2("updated_time")
	private String updatedTime;

	@b_2("live_news_description")
	private String liveNewsDescription;

	@b_2("created_time")
	private int createdTime;

	/**
	 * The annotation value contains a space, so it does not match the field name reportedBy.
	 */
	@b_2("Reported By")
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
