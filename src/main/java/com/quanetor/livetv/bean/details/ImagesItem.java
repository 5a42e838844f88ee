/*
 * Describes one image entry bound by Gson: the image value, its domain and source, a caption, and
 * an is_resize flag. It implements Serializable so entries can travel inside Java-serialized
 * payloads.
 */
package com.quanetor.livetv.bean.details;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ImagesItem implements Serializable {
    @SerializedName("image_caption")
    private String imageCaption;

    @SerializedName("image_source")
    private String imageSource;

    /**
     * The field is named isResize, but its accessors are setResize and isResize; Gson binds it
     * through the is_resize annotation, so a missing key reads as false.
     */
    @SerializedName("is_resize")
    private boolean isResize;

    @SerializedName("image_domain")
    private String imageDomain;

    @SerializedName("image")
    private String image;

    public void setImageCaption(String imageCaption){
        this.imageCaption = imageCaption;
    }

    public String getImageCaption(){
        return imageCaption;
    }

    public void setImageSource(String imageSource){
        this.imageSource = imageSource;
    }

    public String getImageSource(){
        return imageSource;
    }

    public void setResize(boolean isResize){
        this.isResize = isResize;
    }

    public boolean isResize(){
        return isResize;
    }

    public void setImageDomain(String imageDomain){
        this.imageDomain = imageDomain;
    }

    public String getImageDomain(){
        return imageDomain;
    }

    public void setImage(String image){
        this.image = image;
    }

    public String getImage(){
        return image;
    }
}
