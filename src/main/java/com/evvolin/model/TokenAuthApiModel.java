/*
 * Gson-mapped holder for two strings read from the hls and video_token JSON keys; each stays null
 * when its key is missing.
 */
package com.evvolin.model;

import com.google.gson.annotations.SerializedName;

public class TokenAuthApiModel {

    @SerializedName("hls")
    private String hls;
    @SerializedName("video_token")
    private String videoToken;

    public String getHls() {
        return hls;
    }

    public String getVideoToken() {
        return videoToken;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public void setVideoToken(String videoToken) {
        this.videoToken = videoToken;
    }

}
