/*
 * Models one section of the home feed as Gson decodes it: section metadata such as name, category
 * id, design type, ad slot and display flags, plus the ItemsItem entries shown in it. The details
 * ResultItem also embeds this type for its related, banner and iframe blocks. Only designType,
 * items, androidDisplayStatus and id have initializers. The other Strings stay null when their
 * keys are absent, and the ints and displayStatus stay 0 or false. Accessors read and write fields
 * directly.
 */
package com.quanetor.livetv.bean.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResultItem  implements Serializable {

    @SerializedName("api_base_url")
    private String api_base_url;

    @SerializedName("youtube")
    private String youtube;

    @SerializedName("link_url")
    private String  link_url;

    @SerializedName("count")
    private int count;

    @SerializedName("image_name")
    private String  imageName;

    @SerializedName("design_type")
    private String designType  = "";

    /**
     * Gson's JsonReader accepts a quoted number here, so "cat_id": "12" gives 12; a non-numeric
     * string makes decoding throw, and a missing key leaves 0.
     */
    @SerializedName("cat_id")
    private int cat_id;

    /**
     * Starts as an empty list, so a section without an items key yields no entries rather than
     * null.
     */
    @SerializedName("items")
    private List<ItemsItem> items = new ArrayList<>();

    @SerializedName("name")
    private String  name;

    /**
     * A separate flag from displayStatus; nothing here links the two values.
     */
    @SerializedName("android_display_status")
    private boolean androidDisplayStatus  = false;

    @SerializedName("android_ad_slot")
    private String  androidAdSlot;

    @SerializedName("display_status")
    private boolean displayStatus;

    @SerializedName("height")
    private int height;

    @SerializedName("jw_player")
    private String  jw_player;

    @SerializedName("click_text")
    private String clickText;

    /**
     * Defaults to an empty string, so a missing id reads as "" rather than null.
     */
    @SerializedName("id")
    private String id  = "";

    @SerializedName("thumb_base_url")
    private String thumb_base_url;

    public String getAndroidAdSlot() {
        return androidAdSlot;
    }

    public String getApi_base_url() {
        return api_base_url;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getClickText() {
        return clickText;
    }

    public int getCount() {
        return count;
    }

    public String getDesignType() {
        return designType;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * Returns the held list itself, so changes made through it alter this section's items.
     */
    public List<ItemsItem> getItems() {
        return items;
    }

    public String getJw_player() {
        return jw_player;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getName() {
        return name;
    }

    public String getThumb_base_url() {
        return thumb_base_url;
    }

    public String getYoutube() {
        return youtube;
    }

    public boolean isAndroidDisplayStatus() {
        return androidDisplayStatus;
    }

    public boolean isDisplayStatus() {
        return displayStatus;
    }

    public void setAndroidAdSlot(String androidAdSlot) {
        this.androidAdSlot = androidAdSlot;
    }

    public void setAndroidDisplayStatus(boolean androidDisplayStatus) {
        this.androidDisplayStatus = androidDisplayStatus;
    }

    public void setApi_base_url(String api_base_url) {
        this.api_base_url = api_base_url;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setClickText(String clickText) {
        this.clickText = clickText;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesignType(String designType) {
        this.designType = designType;
    }

    public void setDisplayStatus(boolean displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setItems(List<ItemsItem> items) {
        this.items = items;
    }

    public void setJw_player(String jw_player) {
        this.jw_player = jw_player;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb_base_url(String thumb_base_url) {
        this.thumb_base_url = thumb_base_url;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }
}
