package com.quanetor.livetv.bean.configs;

import pc.b_2;

/**
 * Holds a single string, which stays null until setCall supplies it.
 */
public class TrendingAPI {

    @b_2("call")
    private String call;


    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }
}
