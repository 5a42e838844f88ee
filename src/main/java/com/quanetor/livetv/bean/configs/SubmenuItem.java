/*
 * Holds one submenu entry from a section's submenu list, bound by Gson from the same JSON keys a
 * section uses for name, template, flags, base_url and the story fields. It has no selected, key,
 * cache, detailPage, topStories, allStories or submenu field, so a submenu entry cannot hold
 * further nested entries. Missing boolean keys read as false, and missing strings or baseUrl read
 * as null.
 */
package com.quanetor.livetv.bean.configs;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable so that a SectionsItem holding a list of these can go through Java
 * serialization; baseUrl is serialized along with each entry.
 */
public class SubmenuItem implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("displayTemplate")
    private String displayTemplate;

    @SerializedName("notification")
    private boolean notification;

    @SerializedName("paging")
    private boolean paging;

    /**
     * Gson fills this from the nested base_url object; a JSON null or a missing key leaves it
     * null, so callers that dereference getBaseUrl need a null check.
     */
    @SerializedName("base_url")
    private BaseUrl baseUrl;

    @SerializedName("apikey")
    private boolean apikey;

    @SerializedName("timestamp")
    private boolean timestamp;

    @SerializedName("more")
    private String more;

    @SerializedName("language")
    private boolean language;

    @SerializedName("displayStatus")
    private boolean displayStatus;

    @SerializedName("latestStories")
    private String latestStories;

    /**
     * Bound to detailpage_base_path, the same key SectionsItem uses, so both levels read the same
     * JSON shape for this value.
     */
    @SerializedName("detailpage_base_path")
    private String detailpageBasePath;



    public void setBaseUrl(BaseUrl baseUrl){
        this.baseUrl = baseUrl;
    }

    public BaseUrl getBaseUrl(){
        return baseUrl;
    }

    public void setApikey(boolean apikey){
        this.apikey = apikey;
    }

    public boolean isApikey(){
        return apikey;
    }

    public void setTimestamp(boolean timestamp){
        this.timestamp = timestamp;
    }

    public boolean isTimestamp(){
        return timestamp;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public void setDisplayTemplate(String displayTemplate){
        this.displayTemplate = displayTemplate;
    }

    public String getDisplayTemplate(){
        return displayTemplate;
    }

    public void setMore(String more){
        this.more = more;
    }

    public String getMore(){
        return more;
    }

    public void setLanguage(boolean language){
        this.language = language;
    }

    public boolean isLanguage(){
        return language;
    }

    public void setDisplayStatus(boolean displayStatus){
        this.displayStatus = displayStatus;
    }

    public boolean isDisplayStatus(){
        return displayStatus;
    }

    public void setLatestStories(String latestStories){
        this.latestStories = latestStories;
    }

    public String getLatestStories(){
        return latestStories;
    }

    public void setDetailpageBasePath(String detailpageBasePath){
        this.detailpageBasePath = detailpageBasePath;
    }

    public String getDetailpageBasePath(){
        return detailpageBasePath;
    }




    public void setNotification(boolean notification){
        this.notification = notification;
    }

    public boolean isNotification(){
        return notification;
    }

    public void setPaging(boolean paging){
        this.paging = paging;
    }

    public boolean isPaging(){
        return paging;
    }

}
