package com.quanetor.livetv.bean.details;

import java.io.Serializable;

import pc.b_2;

/**
 * Serializable with no declared serialVersionUID. Any field change alters the derived ID and
 * breaks older serialized instances.
 */
public class ImagesItem implements Serializable {
    @b_2("image_caption")
    private String imageCaption;

    @b_2("image_source")
    private String imageSource;

    /**
     * The accessors here are setResize and isResize. RelatedItem names its same-keyed field's
     * accessors setIsResize and isIsResize.
     */
    @b_2("is_resize")
    private boolean isResize;

    @b_2("image_domain")
    private String imageDomain;

    @b_2("image")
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
