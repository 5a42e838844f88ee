/*
 * Two integer values keyed "en" and "hi"; an absent key leaves the field at 0, not null.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class Anroid{
	@SerializedName("en")
	private int en;

	@SerializedName("hi")
	private int hi;

	public int getEn(){
		return en;
	}

	public int getHi(){
		return hi;
	}

	public void setEn(int en) {
		this.en = en;
	}

	public void setHi(int hi) {
		this.hi = hi;
	}
}
