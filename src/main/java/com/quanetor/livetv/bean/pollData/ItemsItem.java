/*
 * Holds one poll as Gson reads it: its title, its creation date and a list of OptionItem answers.
 */
package com.quanetor.livetv.bean.pollData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	/**
	 * Left null when the key is absent; OptionItem declares no fields, so each parsed option
	 * carries no data.
	 */
	@SerializedName("option")
	private List<OptionItem> option;

	@SerializedName("creation_date")
	private String creationDate;

	@SerializedName("title")
	private String title;

	public String getCreationDate(){
		return creationDate;
	}

	public List<OptionItem> getOption(){
		return option;
	}

	public String getTitle(){
		return title;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public void setOption(List<OptionItem> option) {
		this.option = option;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
