package com.quanetor.livetv.bean.dynemicShortUrl;

import pc.b_2;

public class IosInfo {

    /**
     * Fixed default bundle id; this class declares no accessors for it.
     */
    @b_2("iosBundleId")
    private String iosBundleId = "com.quanetor.livetv2.India-TV-News-Live";
}
