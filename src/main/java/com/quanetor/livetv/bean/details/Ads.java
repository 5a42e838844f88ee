package com.quanetor.livetv.bean.details;

import java.io.Serializable;

import pc.b_2;

/**
 * Has getters only. Outside this class the fields can be filled only by reflection or Java
 * deserialization. There is no declared serialVersionUID, so field changes break older serialized
 * forms.
 */
public class Ads implements Serializable {

    /**
     * Each slot string pairs with a boolean display flag. The flags are primitives and read false
     * until assigned.
     */
    @b_2("android_ad_slot_inarticle_btf_display_status")
    private boolean androidAdSlotInarticleBtfDisplayStatus;

    @b_2("android_ad_slot_inarticle")
    private String androidAdSlotInarticle;

    @b_2("android_ad_slot_inarticle_display_status")
    private boolean androidAdSlotInarticleDisplayStatus;

    @b_2("android_ad_slot_top_display_status")
    private boolean androidAdSlotTopDisplayStatus;

    @b_2("android_ad_slot_top")
    private String androidAdSlotTop;

    @b_2("android_ad_slot_sticky")
    private String androidAdSlotSticky;

    @b_2("android_ad_slot_sticky_display_status")
    private boolean androidAdSlotStickyDisplayStatus;

    @b_2("android_ad_slot_inarticle_btf")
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
