/*
 * Holds one Gson-parsed author-details payload: the "author" object plus a list of ResultItem
 * entries, a type shared with the home beans.
 */
package com.quanetor.livetv.bean.author_details;

import com.quanetor.livetv.bean.home.ResultItem;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data{
	@SerializedName("author")
	private Author author;

	/**
	 * Starts as an empty list, so an absent "result" key gives no items rather than null;
	 * setResult can still replace it with null.
	 */
	@SerializedName("result")
	private List<ResultItem> result = new ArrayList<>();

	public Author getAuthor(){
		return author;
	}

	public List<ResultItem> getResult(){
		return result;
	}

	public void setAuthor(Author author) {
		this.author = author;
	}

	public void setResult(List<ResultItem> result) {
		this.result = result;
	}
}
