package com.quanetor.livetv.bean.author_details;

import com.google.gson.annotations.SerializedName;

/**
 * The author block of an author page: name and profile text.
 */
public class Author {
	@SerializedName("name")
	private String name;

	@SerializedName("profile")
	private String profile;

	public String getName(){
		return name;
	}

	public String getProfile(){
		return profile;
	}
}
