/*
 * Holds one string that Gson binds from the key call, or null when that key is missing.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class UserAPI {

    @SerializedName("call")
    private String call;


    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }
}
