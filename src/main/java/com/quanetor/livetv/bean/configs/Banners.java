/*
 * Collects per-network ad settings under the "banners" key, with one nested object per network or
 * format. Admob is also nested inside Interstitial, so the same type is parsed at two depths of
 * the config. Absent networks stay null, and nothing here picks which one to use; that choice is
 * left to callers.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class Banners{
	@SerializedName("admob")
	private Admob admob;

	@SerializedName("dfp")
	private Dfp dfp;

	@SerializedName("dfp_interstitial")
	private DfpInterstitial dfpInterstitial;

	@SerializedName("inmobi")
	private Inmobi inmobi;

	@SerializedName("interstitial")
	private Interstitial interstitial;

	@SerializedName("zedo")
	private Zedo zedo;

	public Admob getAdmob(){
		return admob;
	}

	public Dfp getDfp(){
		return dfp;
	}

	public DfpInterstitial getDfpInterstitial(){
		return dfpInterstitial;
	}

	public Inmobi getInmobi(){
		return inmobi;
	}

	public Interstitial getInterstitial(){
		return interstitial;
	}

	public Zedo getZedo(){
		return zedo;
	}

	public void setAdmob(Admob admob) {
		this.admob = admob;
	}

	public void setDfp(Dfp dfp) {
		this.dfp = dfp;
	}

	public void setDfpInterstitial(DfpInterstitial dfpInterstitial) {
		this.dfpInterstitial = dfpInterstitial;
	}

	public void setInmobi(Inmobi inmobi) {
		this.inmobi = inmobi;
	}

	public void setInterstitial(Interstitial interstitial) {
		this.interstitial = interstitial;
	}

	public void setZedo(Zedo zedo) {
		this.zedo = zedo;
	}
}
