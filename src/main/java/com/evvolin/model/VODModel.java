/*
 * Holds a title, video URL, thumbnail URL and description for one playlist entry, and writes them
 * to a Parcel and reads them back through CREATOR.
 */
package com.evvolin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a VOD playlist. Parcelable so the list can be passed to VODFullScreenActivity as the
 * "vodList" extra.
 */
public class VODModel implements Parcelable {

    private String title;
    private String videoUrl;
    private String thumnailUrl;
    /**
     * Has no getter here; it travels only through the parcel and toString.
     */
    private String description;

    public VODModel(String title, String videoUrl, String thumnailUrl, String description) {
        this.title = title;
        this.videoUrl = videoUrl;
        this.thumnailUrl = thumnailUrl;
        this.description = description;
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other shifts every field.
     */
    protected VODModel(Parcel in) {
        title = in.readString();
        videoUrl = in.readString();
        thumnailUrl = in.readString();
        description = in.readString();
    }

    public static final Creator<VODModel> CREATOR = new Creator<VODModel>() {
        @Override
        public VODModel createFromParcel(Parcel in) {
            return new VODModel(in);
        }

        @Override
        public VODModel[] newArray(int size) {
            return new VODModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumnailUrl() {
        return thumnailUrl;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(videoUrl);
        dest.writeString(thumnailUrl);
        dest.writeString(description);
    }

    @Override
    public String toString() {
        return "VODModel{title='" + title + "', videoUrl='" + videoUrl + "', thumnailUrl='" + thumnailUrl
                + "', description='" + description + "'}";
    }
}
