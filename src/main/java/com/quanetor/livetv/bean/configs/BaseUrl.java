/*
 * Holds the "api" and "s3" base addresses as strings. It implements Serializable and both fields
 * are Strings, so an instance can go through Java serialization whole.
 */
package com.quanetor.livetv.bean.configs;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseUrl implements Serializable{
	@SerializedName("api")
	private String api;

	@SerializedName("s3")
	private String s3;

	public String getApi(){
		return api;
	}

	public String getS3(){
		return s3;
	}

	public void setApi(String api) {
		this.api = api;
	}

	public void setS3(String s3) {
		this.s3 = s3;
	}
}
