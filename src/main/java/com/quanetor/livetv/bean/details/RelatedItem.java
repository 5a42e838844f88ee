/*
 * Holds one related-content entry bound by Gson from a flat JSON object: identifiers, title,
 * category, web URL, image fields, the display hints view_type, ratio and icon_type, and three
 * boolean flags. Unlike Ads, ImagesItem and NtagsItem, it does not implement Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
package com.quanetor.livetv.bean.details;

import com.google.gson.annotations.SerializedName;

public class RelatedItem {

    @SerializedName("youtube_id")
    private String youtubeId;

    /**
     * Held as an int, so the whole Gson parse fails if modified_date arrives as a number with a
     * fraction or outside the int range; a missing key reads as 0.
     */
    @SerializedName("modified_date")
    private int modifiedDate;

    @SerializedName("image_domain")
    private String imageDomain;

    @SerializedName("view_type")
    private String viewType;

    /**
     * A primitive double, so a missing ratio reads as 0.0, and dividing by it gives infinity or
     * NaN rather than an exception.
     */
    @SerializedName("ratio")
    private double ratio;

    @SerializedName("icon_type")
    private String iconType;

    /**
     * Bound like modifiedDate, with the same int range limit and the same 0 for a missing key.
     */
    @SerializedName("creation_date")
    private int creationDate;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("web_url")
    private String webUrl;

    /**
     * The boolean fields keep an is prefix, so their getters read isIsLiveblog, isIsResize and
     * isIsLivetv; Gson binds by the annotation keys, so renaming the accessors does not affect
     * parsing.
     */
    @SerializedName("is_liveblog")
    private boolean isLiveblog;

    @SerializedName("is_resize")
    private boolean isResize;

    @SerializedName("content_type")
    private String contentType;

    @SerializedName("is_livetv")
    private boolean isLivetv;

    /**
     * Gson accepts a JSON number for this String field and stores its text, so ids must be
     * compared as strings.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("image_source")
    private String imageSource;

    @SerializedName("image")
    private String image;

    @SerializedName("title")
    private String title;

    public void setYoutubeId(String youtubeId){
        this.youtubeId = youtubeId;
    }

    public String getYoutubeId(){
        return youtubeId;
    }

    public void setModifiedDate(int modifiedDate){
        this.modifiedDate = modifiedDate;
    }

    public int getModifiedDate(){
        return modifiedDate;
    }

    public void setImageDomain(String imageDomain){
        this.imageDomain = imageDomain;
    }

    public String getImageDomain(){
        return imageDomain;
    }

    public void setViewType(String viewType){
        this.viewType = viewType;
    }

    public String getViewType(){
        return viewType;
    }

    public void setRatio(double ratio){
        this.ratio = ratio;
    }

    public double getRatio(){
        return ratio;
    }

    public void setIconType(String iconType){
        this.iconType = iconType;
    }

    public String getIconType(){
        return iconType;
    }

    public void setCreationDate(int creationDate){
        this.creationDate = creationDate;
    }

    public int getCreationDate(){
        return creationDate;
    }

    public void setCategoryName(String categoryName){
        this.categoryName = categoryName;
    }

    public String getCategoryName(){
        return categoryName;
    }

    public void setWebUrl(String webUrl){
        this.webUrl = webUrl;
    }

    public String getWebUrl(){
        return webUrl;
    }

    public void setIsLiveblog(boolean isLiveblog){
        this.isLiveblog = isLiveblog;
    }

    public boolean isIsLiveblog(){
        return isLiveblog;
    }

    public void setIsResize(boolean isResize){
        this.isResize = isResize;
    }

    public boolean isIsResize(){
        return isResize;
    }

    public void setContentType(String contentType){
        this.contentType = contentType;
    }

    public String getContentType(){
        return contentType;
    }

    public void setIsLivetv(boolean isLivetv){
        this.isLivetv = isLivetv;
    }

    public boolean isIsLivetv(){
        return isLivetv;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setImageSource(String imageSource){
        this.imageSource = imageSource;
    }

    public String getImageSource(){
        return imageSource;
    }

    public void setImage(String image){
        this.image = image;
    }

    public String getImage(){
        return image;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }
}
