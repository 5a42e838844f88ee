/*
 * Holds one string that Gson binds from the JSON key call, null when absent.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class ShareAPI {

    @SerializedName("call")
    private String call;


    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }
}
