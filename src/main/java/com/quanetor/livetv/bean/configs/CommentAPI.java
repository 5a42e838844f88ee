package com.quanetor.livetv.bean.configs;

import pc.JsonKey;

/**
 * Holds only the call string, which stays null until set.
 */
public class CommentAPI{
	@JsonKey("call")
	private String call;

	public String getCall(){
		return call;
	}

	public void setCall(String call) {
		this.call = call;
	}
}
