/*
 * Four string settings for the "dfp_interstitial" entry: frequency capping, id, show flag and
 * size. All stay raw strings, so any numeric capping or size must be parsed by the caller, and
 * missing keys leave null. The type appears under both Banners and Interstitial.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class DfpInterstitial{
	@SerializedName("frequency_capping")
	private String frequencyCapping;

	@SerializedName("id")
	private String id;

	@SerializedName("show_ad")
	private String showAd;

	@SerializedName("size")
	private String size;

	public String getFrequencyCapping(){
		return frequencyCapping;
	}

	public String getId(){
		return id;
	}

	public String getShowAd(){
		return showAd;
	}

	public String getSize(){
		return size;
	}

	public void setFrequencyCapping(String frequencyCapping) {
		this.frequencyCapping = frequencyCapping;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setShowAd(String showAd) {
		this.showAd = showAd;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
