/*
 * Holds one content block of a static page as Gson reads it: a view type and its content string,
 * both null when absent.
 */
package com.quanetor.livetv.bean.staticpageData;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	@SerializedName("view_type")
	private String viewType;

	@SerializedName("content")
	private String content;

	public String getContent(){
		return content;
	}

	public String getViewType(){
		return viewType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
}
