package com.quanetor.livetv.bean.dynemicShortUrl;

import pc.b_2;

public class AndroidInfo {

    /**
     * Defaults to this app's own package name, com.quanetor.livetv, when never set.
     */
    @b_2("androidPackageName")
    private String androidPackageName = "com.quanetor.livetv";

    public String getAndroidPackageName() {
        return androidPackageName;
    }

    public void setAndroidPackageName(String androidPackageName) {
        this.androidPackageName = androidPackageName;
    }
}
