package com.quanetor.livetv.bean.pollData;

import java.util.List;

import pc.b_2;

/**
 * option holds OptionItem, which declares no fields. Each entry carries no poll data beyond its
 * presence in the list.
 */
public class ItemsItem{

	@b_2("option")
	private List<OptionItem> option;

	@b_2("creation_date")
	private String creationDate;

	@b_2("title")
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
