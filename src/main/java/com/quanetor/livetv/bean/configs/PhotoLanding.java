/*
 * Five placement slots for the "photo_landing" screen, with the key set shared by ArticleDetail
 * and the other screen types. A slot whose key is missing stays null, and a change to that shared
 * shape has to be repeated in every one of those types.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class PhotoLanding{
	@SerializedName("bottom")
	private Bottom bottom;

	@SerializedName("footer")
	private Footer footer;

	@SerializedName("middle")
	private Middle middle;

	@SerializedName("top")
	private Top top;

	@SerializedName("top2")
	private Top2 top2;

	public Bottom getBottom(){
		return bottom;
	}

	public Footer getFooter(){
		return footer;
	}

	public Middle getMiddle(){
		return middle;
	}

	public Top getTop(){
		return top;
	}

	public Top2 getTop2(){
		return top2;
	}

	public void setBottom(Bottom bottom) {
		this.bottom = bottom;
	}

	public void setFooter(Footer footer) {
		this.footer = footer;
	}

	public void setMiddle(Middle middle) {
		this.middle = middle;
	}

	public void setTop(Top top) {
		this.top = top;
	}

	public void setTop2(Top2 top2) {
		this.top2 = top2;
	}
}
