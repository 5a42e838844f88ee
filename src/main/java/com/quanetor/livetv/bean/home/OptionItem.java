/*
 * Holds one option of an item as a type and a percentage, both kept as strings; a numeric JSON
 * percentage such as 40 is stored as the text "40".
 */
package com.quanetor.livetv.bean.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionItem implements Serializable {

    @SerializedName("percentage")
    private String percentage;

    @SerializedName("type")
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
