package com.quanetor.livetv.bean.home;

import pc.b_2;

public class OptionItem {

    /**
     * The percentage is held as a String, so callers must parse it before doing arithmetic. A
     * blank or non-numeric value fails parsing.
     */
    @b_2("percentage")
    private String percentage;

    @b_2("type")
    private String type;

    public String getPercentage() {
        return percentage;
    }

    public String getType() {
        return type;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
