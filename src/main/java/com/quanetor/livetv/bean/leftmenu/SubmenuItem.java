package com.quanetor.livetv.bean.leftmenu;

import java.io.Serializable;

import pc.b_2;

/**
 * Only webUrl has a default (empty string). id, viewType and name stay null, and displayStatus
 * stays false, unless set.
 */
public class SubmenuItem implements Serializable{

	@b_2("id")
	private String id;

	@b_2("view_type")
	private String viewType;

	@b_2("name")
	private String name;

	@b_2("display_status")
	private boolean displayStatus;

	@b_2("web_url")
	private String webUrl = "";

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getViewType(){
		return viewType;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public boolean isDisplayStatus(){
		return displayStatus;
	}

	public void setDisplayStatus(boolean displayStatus) {
		this.displayStatus = displayStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
