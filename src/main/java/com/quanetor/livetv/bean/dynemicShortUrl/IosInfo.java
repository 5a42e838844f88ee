/*
 * Holds a single preset iOS bundle id that Gson reads from the private field.
 */
package com.quanetor.livetv.bean.dynemicShortUrl;

import com.google.gson.annotations.SerializedName;

public class IosInfo {

    @SerializedName("iosBundleId")
    private String iosBundleId = "com.quanetor.livetv2.India-TV-News-Live";
}
