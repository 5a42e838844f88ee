/*
 * Describes one child entry of a menu item as Gson reads it from JSON: an id, a name, a view type,
 * a display flag and a web link. Only webUrl has a default, an empty string, so the other strings
 * stay null when their keys are absent.
 */
package com.quanetor.livetv.bean.leftmenu;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SubmenuItem implements Serializable{

	@SerializedName("id")
	private String id;

	@SerializedName("view_type")
	private String viewType;

	@SerializedName("name")
	private String name;

	@SerializedName("display_status")
	private boolean displayStatus;

	@SerializedName("web_url")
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
