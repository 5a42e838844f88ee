/*
 * Describes a static page section as Gson reads it: a name, an id, a design type, a display flag,
 * a count and a list of ItemsItem content blocks, each with a view type and a content string.
 */
package com.quanetor.livetv.bean.staticpageData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("name")
	private String name;

	@SerializedName("display_status")
	private boolean displayStatus;

	/**
	 * Stored as sent; nothing here ties it to the length of items, which stays null when its key
	 * is absent.
	 */
	@SerializedName("count")
	private int count;

	@SerializedName("id")
	private String id;

	@SerializedName("items")
	private List<ItemsItem> items;

	@SerializedName("design_type")
	private String designType;

	public int getCount(){
		return count;
	}

	public String getDesignType(){
		return designType;
	}

	public String getId(){
		return id;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setItems(List<ItemsItem> items) {
		this.items = items;
	}

	public void setName(String name) {
		this.name = name;
	}
}
