/*
 * Wraps the single "call" string read from the CommentAPI key under otherapi.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class CommentAPI{
	@SerializedName("call")
	private String call;

	public String getCall(){
		return call;
	}

	public void setCall(String call) {
		this.call = call;
	}
}
