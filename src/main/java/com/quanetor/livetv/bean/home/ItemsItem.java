/*
 * Models one entry in a home section's items list, as decoded by Gson. Every field has an
 * initializer, so a missing key yields an empty string for text, 0 or false for numbers and flags,
 * and an empty option list rather than null. A key sent as explicit JSON null still makes a String
 * or list field null. The class implements Serializable, and its one nested type, OptionItem, does
 * too. Accessors read and write fields directly, with no checks or copies.
 */
package com.quanetor.livetv.bean.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemsItem implements Serializable {

    @SerializedName("short_description")
    private String shortDescription = "";

    /**
     * The Java name differs from the key: JSON image fills imageName, whereas the home ResultItem
     * reads image_name into its own imageName.
     */
    @SerializedName("image")
    private String imageName = "";

    @SerializedName("banner")
    private String banner = "";

    @SerializedName("category_name")
    private String categoryName = "";

    @SerializedName("content_type")
    private String contentType = "";

    @SerializedName("id")
    private String id = "";

    @SerializedName("creation_date")
    private String creationDate = "";

    @SerializedName("modified_date")
    private String modifiedDate = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("image_domain")
    private String  imageDomain = "";

    @SerializedName("vod_key")
    private String  vodKey = "";

    /**
     * Filled from youtube_id, while the details ResultItem reads youtube_video_key into a field of
     * the same Java name.
     */
    @SerializedName("youtube_id")
    private String  youtubeVideoKey = "";

    @SerializedName("view_type")
    private String viewType = "";

    @SerializedName("icon_type")
    private String iconType = "";

    @SerializedName("web_url")
    private String webUrl = "";

    @SerializedName("iframe_url")
    private String iframeUrl = "";

    @SerializedName("api_url")
    private String apiUrl = "";

    /**
     * Primitive, like width, so a missing or null key leaves 0.
     */
    @SerializedName("height")
    private int height = 0;

    @SerializedName("width")
    private int width = 0;

    /**
     * Gson reads a JSON boolean here, and it also accepts a string: "true" gives true, while any
     * other string such as "1" gives false. A bare number makes decoding throw.
     */
    @SerializedName("is_livetv")
    private boolean isLivetv = false;

    @SerializedName("is_liveblog")
    private boolean isLiveblog = false;

    /**
     * A float, so a decimal rating is rounded to float precision, unlike the double used in the
     * details ResultItem.
     */
    @SerializedName("star_rating")
    private float starRating = 0.0f;

    @SerializedName("is_resize")
    private boolean isResize = false;

    /**
     * Held as a String although named like a flag. Gson turns a JSON boolean into text here, so
     * true is stored as "true" and callers must compare strings.
     */
    @SerializedName("is_scroll")
    private String  isScroll = "";

    /**
     * Starts as an empty list, so callers can iterate options without a null check when the key is
     * missing.
     */
    @SerializedName("option")
    private List<OptionItem> option = new ArrayList<>();

    @SerializedName("start_time")
    private String startTime = "";

    @SerializedName("show_id")
    private String showId = "";

    @SerializedName("end_time")
    private String endTime = "";

    @SerializedName("programme")
    private String programme = "";

    /**
     * The only key here written in camel case; a snake-case is_active in the JSON would not fill
     * it.
     */
    @SerializedName("isActive")
    private boolean isActive = false;

    @SerializedName("m3u8_path")
    private String m3u8Path = "";

    /**
     * The field is named URL in capitals and bound to the lower-case url key; getURL() and
     * setURL() follow the field name.
     */
    @SerializedName("url")
    private String URL = "";

    @SerializedName("android_ad_slot")
    private String androidAdSlot = "";


    public String getAndroidAdSlot() {
        return androidAdSlot;
    }

    public void setAndroidAdSlot(String androidAdSlot) {
        this.androidAdSlot = androidAdSlot;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getBanner() {
        return banner;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getHeight() {
        return height;
    }

    public String getIconType() {
        return iconType;
    }

    public String getId() {
        return id;
    }

    public String getIframeUrl() {
        return iframeUrl;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public String getImageName() {
        return imageName;
    }

    public String getIsScroll() {
        return isScroll;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public List<OptionItem> getOption() {
        return option;
    }

    public String getProgramme() {
        return programme;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getShowId() {
        return showId;
    }

    public float getStarRating() {
        return starRating;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getViewType() {
        return viewType;
    }

    public String getVodKey() {
        return vodKey;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public int getWidth() {
        return width;
    }

    public String getYoutubeVideoKey() {
        return youtubeVideoKey;
    }

    /**
     * Returns isActive; the matching setter is setActive.
     */
    public boolean isActive() {
        return isActive;
    }

    public boolean isLiveblog() {
        return isLiveblog;
    }

    public boolean isLivetv() {
        return isLivetv;
    }

    public boolean isResize() {
        return isResize;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIframeUrl(String iframeUrl) {
        this.iframeUrl = iframeUrl;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLiveblog(boolean liveblog) {
        isLiveblog = liveblog;
    }

    public void setLivetv(boolean livetv) {
        isLivetv = livetv;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOption(List<OptionItem> option) {
        this.option = option;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public void setResize(boolean resize) {
        isResize = resize;
    }

    /**
     * Named setScroll although the field is isScroll; it stores the text unchanged.
     */
    public void setScroll(String scroll) {
        isScroll = scroll;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setStarRating(float starRating) {
        this.starRating = starRating;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setVodKey(String vodKey) {
        this.vodKey = vodKey;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setYoutubeVideoKey(String youtubeVideoKey) {
        this.youtubeVideoKey = youtubeVideoKey;
    }
}
