/*
 * Holds one string that Gson binds from the JSON key call; a missing key leaves it null.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class TrendingAPI {

    @SerializedName("call")
    private String call;


    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }
}
