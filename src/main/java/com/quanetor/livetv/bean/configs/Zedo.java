/*
 * Holds three string values that Gson reads from HOME_MID, DETAIL_MID and DETAIL_TOP, plus a
 * numeric zedo_id. Gson binds through the annotations, so the odd capitalization of fields and
 * accessors has no effect on parsing.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class Zedo {

    @SerializedName("HOME_MID")
    private String hOMEMID;

    @SerializedName("DETAIL_MID")
    private String dETAILMID;

    @SerializedName("DETAIL_TOP")
    private String dETAILTOP;

    /**
     * A primitive int, so a missing zedo_id reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("zedo_id")
    private int zedoId;

    public String getDETAILMID() {
        return dETAILMID;
    }

    public String getDETAILTOP() {
        return dETAILTOP;
    }

    public String getHOMEMID() {
        return hOMEMID;
    }

    public int getZedoId() {
        return zedoId;
    }

    public void setDETAILMID(String dETAILMID) {
        this.dETAILMID = dETAILMID;
    }

    public void setDETAILTOP(String dETAILTOP) {
        this.dETAILTOP = dETAILTOP;
    }

    public void setHOMEMID(String hOMEMID) {
        this.hOMEMID = hOMEMID;
    }

    public void setZedoId(int zedoId) {
        this.zedoId = zedoId;
    }
}
