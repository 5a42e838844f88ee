package com.quanetor.livetv.bean.dynemicShortUrl;

import pc.b_2;

public class DynemicShortUrl {

    /**
     * Built eagerly, so getDynamicLinkInfo() is non-null until it is set to null.
     */
    @b_2("dynamicLinkInfo")
    private DynamicLinkInfo dynamicLinkInfo = new DynamicLinkInfo();

    public DynamicLinkInfo getDynamicLinkInfo() {
        return dynamicLinkInfo;
    }

    public void setDynamicLinkInfo(DynamicLinkInfo dynamicLinkInfo) {
        this.dynamicLinkInfo = dynamicLinkInfo;
    }
}
