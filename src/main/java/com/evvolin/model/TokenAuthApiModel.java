package com.evvolin.model;

import pc.b_2;

/**
 * Holds the hls and video_token values. Both stay null until they are set.
 */
public class TokenAuthApiModel {

    @b_2("hls")
    private String hls;
    @b_2("video_token")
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
