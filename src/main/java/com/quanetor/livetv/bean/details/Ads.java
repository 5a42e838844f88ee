/*
 * Holds ad slot settings bound by Gson: four slot strings (top, sticky, inarticle and
 * inarticle_btf), each paired with a boolean display status. The class has only getters, so no
 * code can change these values through it once Gson has parsed them.
 */
package com.quanetor.livetv.bean.details;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Ads implements Serializable {

    /**
     * Each display status is a primitive boolean, so a missing status key reads as false even when
     * the paired slot string is set, and a missing slot key leaves its string null.
     */
    @SerializedName("android_ad_slot_inarticle_btf_display_status")
    private boolean androidAdSlotInarticleBtfDisplayStatus;

    @SerializedName("android_ad_slot_inarticle")
    private String androidAdSlotInarticle;

    @SerializedName("android_ad_slot_inarticle_display_status")
    private boolean androidAdSlotInarticleDisplayStatus;

    @SerializedName("android_ad_slot_top_display_status")
    private boolean androidAdSlotTopDisplayStatus;

    @SerializedName("android_ad_slot_top")
    private String androidAdSlotTop;

    @SerializedName("android_ad_slot_sticky")
    private String androidAdSlotSticky;

    @SerializedName("android_ad_slot_sticky_display_status")
    private boolean androidAdSlotStickyDisplayStatus;

    @SerializedName("android_ad_slot_inarticle_btf")
    private String androidAdSlotInarticleBtf;

    public boolean isAndroidAdSlotInarticleBtfDisplayStatus(){
        return androidAdSlotInarticleBtfDisplayStatus;
    }

    public String getAndroidAdSlotInarticle(){
        return androidAdSlotInarticle;
    }

    public boolean isAndroidAdSlotInarticleDisplayStatus(){
        return androidAdSlotInarticleDisplayStatus;
    }

    public boolean isAndroidAdSlotTopDisplayStatus(){
        return androidAdSlotTopDisplayStatus;
    }

    public String getAndroidAdSlotTop(){
        return androidAdSlotTop;
    }

    public String getAndroidAdSlotSticky(){
        return androidAdSlotSticky;
    }

    public boolean isAndroidAdSlotStickyDisplayStatus(){
        return androidAdSlotStickyDisplayStatus;
    }

    public String getAndroidAdSlotInarticleBtf(){
        return androidAdSlotInarticleBtf;
    }
}
