package com.quanetor.livetv.bean.staticpageData;

import java.util.List;

import pc.b_2;

/**
 * A separate class from leftmenu.Data despite the same name, and not Serializable. Its items list
 * uses staticpageData.ItemsItem.
 */
public class Data{

	@b_2("name")
	private String name;

	@b_2("display_status")
	private boolean displayStatus;

	/**
	 * Independent of items. Nothing keeps count equal to items.size(), and items may be null.
	 */
	@b_2("count")
	private int count;

	@b_2("id")
	private String id;

	@b_2("items")
	private List<ItemsItem> items;

	@b_2("design_type")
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
