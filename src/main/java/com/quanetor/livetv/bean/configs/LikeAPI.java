package com.quanetor.livetv.bean.configs;

import pc.JsonKey;

/**
 * Holds one call string, null until setCall runs.
 */
public class LikeAPI{
	@JsonKey("call")
	private String call;

	public String getCall(){
		return call;
	}

	public void setCall(String call) {
		this.call = call;
	}
}
