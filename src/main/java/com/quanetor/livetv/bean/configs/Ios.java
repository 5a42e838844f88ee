/*
 * Same two integer keys, "en" and "hi", as Anroid, kept as its own type; absent keys read as 0.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class Ios{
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
