package com.quanetor.livetv.bean.settings;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The TV schedule answer: the scheduled programmes.
 */
public class Data {

	@SerializedName("result")
	private List<ResultItem> result = new ArrayList<>();

	public List<ResultItem> getResult(){
		return result;
	}
}
