/*
 * Holds two settings bound by Gson from frequency_capping and show_ad. Both are kept as strings,
 * so callers must parse them and handle null when a key is missing.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class VdopiaInterstitial {

    @SerializedName("frequency_capping")
    private String frequencyCapping;

    @SerializedName("show_ad")
    private String showAd;

    public void setFrequencyCapping(String frequencyCapping){
        this.frequencyCapping = frequencyCapping;
    }

    public String getFrequencyCapping(){
        return frequencyCapping;
    }

    public void setShowAd(String showAd){
        this.showAd = showAd;
    }

    public String getShowAd(){
        return showAd;
    }
}
