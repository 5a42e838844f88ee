/*
 * Groups five nested JSON objects that Gson binds from top, top2, middle, bottom and footer into
 * their own types, in the same shape as TrendingScreen and VideoLanding. Each part is null when
 * its key is missing from the JSON, so each getter's result needs a null check before use.
 */
package com.quanetor.livetv.bean.configs;

import com.google.gson.annotations.SerializedName;

public class VideoDetail {

    @SerializedName("bottom")
    private Bottom bottom;

    @SerializedName("footer")
    private Footer footer;

    @SerializedName("middle")
    private Middle middle;

    @SerializedName("top")
    private Top top;

    @SerializedName("top2")
    private Top2 top2;

    public void setBottom(Bottom bottom){
        this.bottom = bottom;
    }

    public Bottom getBottom(){
        return bottom;
    }

    public void setFooter(Footer footer){
        this.footer = footer;
    }

    public Footer getFooter(){
        return footer;
    }

    public void setMiddle(Middle middle){
        this.middle = middle;
    }

    public Middle getMiddle(){
        return middle;
    }

    public void setTop(Top top){
        this.top = top;
    }

    public Top getTop(){
        return top;
    }

    public void setTop2(Top2 top2){
        this.top2 = top2;
    }

    public Top2 getTop2(){
        return top2;
    }
}
