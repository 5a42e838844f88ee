package com.quanetor.livetv.bean.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One author of an article: name, role text ("type_by") and image.
 */
public class AuthorItem implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("type_by")
    private String type_by;

    @SerializedName("image")
    private String image;

    public String getName() {
        return name;
    }

    public String getType_by() {
        return type_by;
    }

    public String getImage() {
        return image;
    }
}
