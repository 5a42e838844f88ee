/*
 * Groups polls that Gson reads into one named section with a design type, a display flag, a count
 * and a list of ItemsItem polls.
 */
package com.quanetor.livetv.bean.pollData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResultItem{

	@SerializedName("design_type")
	private String designType;

	@SerializedName("display_status")
	private boolean displayStatus;

	@SerializedName("name")
	private String name;

	/**
	 * Taken from the JSON as sent and not checked against items, which may be null when its key is
	 * missing.
	 */
	@SerializedName("count")
	private int count;

	@SerializedName("items")
	private List<ItemsItem> items;

	public int getCount(){
		return count;
	}

	public String getDesignType(){
		return designType;
	}

	public List<ItemsItem> getItems(){
		return items;
	}

	public String getName(){
		return name;
	}

	public boolean isDisplayStatus(){
		return displayStatus;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDesignType(String designType) {
		this.designType = designType;
	}

	public void setDisplayStatus(boolean displayStatus) {
		this.displayStatus = displayStatus;
	}

	public void setItems(List<ItemsItem> items) {
		this.items = items;
	}

	public void setName(String name) {
		this.name = name;
	}
}
