/*
 * Wraps a DynamicLinkInfo under the dynamicLinkInfo key. It is pre-created, so callers can fill it
 * through getDynamicLinkInfo() without constructing one.
 */
package com.quanetor.livetv.bean.dynemicShortUrl;

import com.google.gson.annotations.SerializedName;

public class DynemicShortUrl {

    @SerializedName("dynamicLinkInfo")
    private DynamicLinkInfo dynamicLinkInfo = new DynamicLinkInfo();

    public DynamicLinkInfo getDynamicLinkInfo() {
        return dynamicLinkInfo;
    }

    public void setDynamicLinkInfo(DynamicLinkInfo dynamicLinkInfo) {
        this.dynamicLinkInfo = dynamicLinkInfo;
    }
}
