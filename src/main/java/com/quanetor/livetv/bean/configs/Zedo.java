package com.quanetor.livetv.bean.configs;

import pc.b_2;

public class Zedo {

    /**
     * Accessor names keep the upper-case field names, e.g. getHOMEMID for hOMEMID.
     */
    @b_2("HOME_MID")
    private String hOMEMID;

    @b_2("DETAIL_MID")
    private String dETAILMID;

    @b_2("DETAIL_TOP")
    private String dETAILTOP;

    /**
     * Primitive int, so it reads 0 until assigned and 0 cannot be told apart from an absent value.
     */
    @b_2("zedo_id")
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
