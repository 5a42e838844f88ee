/*
 * Top-level "ads" block of the config: banner settings, a listing-ads entry and a show_ads switch,
 * each filled by Gson from its annotated key.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class Ads{
	@SerializedName("banners")
	private Banners banners;

	/**
	 * The key contains a dot, so only the annotation lets Gson match it; the Java field name alone
	 * could not.
	 */
	@SerializedName("listing_ads_ios_v1.4")
	private String listingAdsIosV14;

	@SerializedName("show_ads")
	private String showAds;

	public Banners getBanners(){
		return banners;
	}

	public String getListingAdsIosV14(){
		return listingAdsIosV14;
	}

	public String getShowAds(){
		return showAds;
	}

	public void setBanners(Banners banners) {
		this.banners = banners;
	}

	public void setListingAdsIosV14(String listingAdsIosV14) {
		this.listingAdsIosV14 = listingAdsIosV14;
	}

	public void setShowAds(String showAds) {
		this.showAds = showAds;
	}
}
