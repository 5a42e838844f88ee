/*
 * Holds one section entry of a JSON configuration, filled in by Gson, which matches each field to
 * the JSON key in its @SerializedName annotation and not to the field name. The flags are
 * primitive booleans, so a key missing from the JSON reads as false, while missing strings,
 * baseUrl and submenu stay null. Nested entries under submenu reuse most of the same keys through
 * SubmenuItem. The class implements Serializable, so Java serialization also walks baseUrl and the
 * submenu list.
 */
package com.quanetor.livetv.bean.configs;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SectionsItem implements Serializable {

    /**
     * selected is read from JSON like the other flags but also has a public setter, so after any
     * call to setSelected it holds the last value set, not necessarily the parsed one.
     */
    @SerializedName("selected")
    private boolean selected;

    @SerializedName("detailPage")
    private String detailPage;

    @SerializedName("notification")
    private boolean notification;

    @SerializedName("paging")
    private boolean paging;

    /**
     * Parsed from the nested base_url object; the field is not transient, so Java serialization of
     * a SectionsItem succeeds only if the BaseUrl instance it holds is itself serializable.
     */
    @SerializedName("base_url")
    private BaseUrl baseUrl;

    @SerializedName("key")
    private String key;

    @SerializedName("apikey")
    private boolean apikey;

    @SerializedName("timestamp")
    private boolean timestamp;

    @SerializedName("cache")
    private String cache;

    @SerializedName("name")
    private String name;

    @SerializedName("displayTemplate")
    private String displayTemplate;

    @SerializedName("more")
    private String more;

    @SerializedName("language")
    private boolean language;

    @SerializedName("displayStatus")
    private boolean displayStatus;

    @SerializedName("latestStories")
    private String latestStories;

    /**
     * Gson reads this from detailpage_base_path, so renaming the field leaves parsing unchanged,
     * while changing the annotation value changes which JSON key feeds it.
     */
    @SerializedName("detailpage_base_path")
    private String detailpageBasePath;

    @SerializedName("topStories")
    private String topStories;

    @SerializedName("allStories")
    private String allStories;

    /**
     * Stays null, not an empty list, when the JSON has no submenu key, so callers that iterate it
     * must check for null first; an empty JSON array gives an empty list.
     */
    @SerializedName("submenu")
    private List<SubmenuItem> submenu;

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public boolean isSelected(){
        return selected;
    }

    public void setDetailPage(String detailPage){
        this.detailPage = detailPage;
    }

    public String getDetailPage(){
        return detailPage;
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

    public void setBaseUrl(BaseUrl baseUrl){
        this.baseUrl = baseUrl;
    }

    public BaseUrl getBaseUrl(){
        return baseUrl;
    }

    public void setKey(String key){
        this.key = key;
    }

    public String getKey(){
        return key;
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

    public void setCache(String cache){
        this.cache = cache;
    }

    public String getCache(){
        return cache;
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

    public void setTopStories(String topStories){
        this.topStories = topStories;
    }

    public String getTopStories(){
        return topStories;
    }

    public void setAllStories(String allStories){
        this.allStories = allStories;
    }

    public String getAllStories(){
        return allStories;
    }

    public void setSubmenu(List<SubmenuItem> submenu){
        this.submenu = submenu;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this section.
     */
    public List<SubmenuItem> getSubmenu(){
        return submenu;
    }
}
