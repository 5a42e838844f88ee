package com.quanetor.livetv.bean.configs;

import pc.b_2;

/**
 * Holds one string, which is null until setCall is called.
 */
public class UserAPI {

    @b_2("call")
    private String call;


    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }
}
