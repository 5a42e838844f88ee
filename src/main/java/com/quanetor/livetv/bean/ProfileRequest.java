/*
 * Request body that the app only writes: callers fill the five fields through setters, and Gson
 * writes each one under its annotated key.
 */
package com.quanetor.livetv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the profile update. The profile image is a Base64 JPEG or the URL already stored.
 */
public class ProfileRequest {

    /**
     * A field left unset stays null, and by default Gson leaves null fields out of the JSON it
     * writes.
     */
    @SerializedName("user_id")
    private String userId;

    /**
     * One key carries either image form, and nothing in this class marks which form was set.
     */
    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("email")
    private String email;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("contact_number")
    private String contactNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
