package com.quanetor.livetv.bean.details;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" of a details answer: the item (first entry of result) and the ad slots of its page.
 */
public class Data implements Serializable {

	@SerializedName("result")
	private List<ResultItem> result = new ArrayList<>();

	@SerializedName("ads")
	private Ads ads;

	public List<ResultItem> getResult(){
		return result;
	}

	public Ads getAds(){
		return ads;
	}
}
