/*
 * Nests three interstitial configurations under "interstitial": an Admob block, a DfpInterstitial
 * and a VdopiaInterstitial. Admob and DfpInterstitial are the same types Banners uses, so one JSON
 * shape serves both places; each absent key gives null.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class Interstitial{
	@SerializedName("admob")
	private Admob admob;

	@SerializedName("dfp_interstitial")
	private DfpInterstitial dfpInterstitial;

	@SerializedName("vdopia_interstitial")
	private VdopiaInterstitial vdopiaInterstitial;

	public Admob getAdmob(){
		return admob;
	}

	public DfpInterstitial getDfpInterstitial(){
		return dfpInterstitial;
	}

	public VdopiaInterstitial getVdopiaInterstitial(){
		return vdopiaInterstitial;
	}

	public void setAdmob(Admob admob) {
		this.admob = admob;
	}

	public void setDfpInterstitial(DfpInterstitial dfpInterstitial) {
		this.dfpInterstitial = dfpInterstitial;
	}

	public void setVdopiaInterstitial(VdopiaInterstitial vdopiaInterstitial) {
		this.vdopiaInterstitial = vdopiaInterstitial;
	}
}
