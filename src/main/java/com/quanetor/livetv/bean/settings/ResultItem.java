package com.quanetor.livetv.bean.settings;

import pc.b_2;

public class ResultItem {

	@b_2("end_time")
	private String endTime;

	@b_2("programme")
	private String programme;

	@b_2("show_id")
	private String showId;

	/**
	 * The annotation value and field are both isActive, while the accessors are isActive() and
	 * setActive().
	 */
	@b_2("isActive")
	private boolean isActive;

	/**
	 * startTime and endTime stay raw Strings. No parsing or ordering check happens here.
	 */
	@b_2("start_time")
	private String startTime;

	public String getEndTime(){
		return endTime;
	}

	public String getProgramme(){
		return programme;
	}

	public String getShowId(){
		return showId;
	}

	public String getStartTime(){
		return startTime;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setProgramme(String programme) {
		this.programme = programme;
	}

	public void setShowId(String showId) {
		this.showId = showId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}
