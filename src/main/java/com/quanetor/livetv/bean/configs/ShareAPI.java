package com.quanetor.livetv.bean.configs;

import pc.b_2;

/**
 * Holds a single string, null until setCall assigns it.
 */
public class ShareAPI {

    @b_2("call")
    private String call;


    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }
}
