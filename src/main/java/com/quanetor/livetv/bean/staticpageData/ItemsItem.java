package com.quanetor.livetv.bean.staticpageData;

import pc.b_2;

/**
 * Both fields start null, so content may be absent even when viewType is set.
 */
public class ItemsItem{

	@b_2("view_type")
	private String viewType;

	@b_2("content")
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
