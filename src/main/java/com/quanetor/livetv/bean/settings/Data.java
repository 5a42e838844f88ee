package com.quanetor.livetv.bean.settings;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.quanetor.livetv.bean.home.ItemsItem;

/**
 * The TV schedule answer: the scheduled programmes, as the list rows that show them.
 */
public class Data {

	@SerializedName("result")
	private List<ItemsItem> result = new ArrayList<>();

	public List<ItemsItem> getResult(){
		return result;
	}
}
