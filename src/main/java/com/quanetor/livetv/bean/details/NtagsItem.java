/*
 * Holds one tag entry that Gson binds from the keys name, id and view_type, all kept as strings,
 * with a missing key leaving its field null. It implements Serializable so lists of tags can be
 * Java-serialized.
 */
package com.quanetor.livetv.bean.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NtagsItem implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("view_type")
    private String viewType;

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setViewType(String viewType){
        this.viewType = viewType;
    }

    public String getViewType(){
        return viewType;
    }
}
