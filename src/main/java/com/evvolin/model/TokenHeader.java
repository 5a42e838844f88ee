package com.evvolin.model;

import com.google.gson.annotations.SerializedName;

/**
 * One header pair from a channel's token_headers list, sent with the token POST request.
 */
public class TokenHeader {

    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
