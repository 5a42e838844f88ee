/*
 * Holds one schedule entry as Gson reads it: a programme name, a show id, start and end times as
 * strings, and an active flag.
 */
package com.quanetor.livetv.bean.settings;

import com.google.gson.annotations.SerializedName;

public class ResultItem {

	@SerializedName("end_time")
	private String endTime;

	@SerializedName("programme")
	private String programme;

	@SerializedName("show_id")
	private String showId;

	/**
	 * The JSON key is isActive, matching the field name; the accessors are isActive() and
	 * setActive(), and a missing key leaves the flag false.
	 */
	@SerializedName("isActive")
	private boolean isActive;

	@SerializedName("start_time")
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
