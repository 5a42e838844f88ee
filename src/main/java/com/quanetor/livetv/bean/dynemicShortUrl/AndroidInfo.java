package com.quanetor.livetv.bean.dynemicShortUrl;

import com.google.gson.annotations.SerializedName;

public class AndroidInfo {

    /**
     * Defaults to this app's own package name, com.quanetor.livetv, when never set.
     */
    @SerializedName("androidPackageName")
    private String androidPackageName = "com.quanetor.livetv";

    public String getAndroidPackageName() {
        return androidPackageName;
    }

    public void setAndroidPackageName(String androidPackageName) {
        this.androidPackageName = androidPackageName;
    }
}
