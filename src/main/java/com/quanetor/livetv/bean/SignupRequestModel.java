/*
 * Request body for email and social sign-up that the app only writes. The caller sets the account
 * fields (email, name, image, password) and the device fields (account id, model, name, token)
 * through setters. Gson writes each field under its annotated key.
 */
package com.quanetor.livetv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the email and social sign-up requests, with the device that signs up.
 */
public class SignupRequestModel {

    @SerializedName("email")
    private String email;

    /**
     * LoginRequestModel uses the same key, and a social login sends this account id there in place
     * of a password.
     */
    @SerializedName("device_account_id")
    private String deviceAccountId;

    /**
     * This is a string and not a number, matching the signup_type strings that LoginResponseModel
     * returns.
     */
    @SerializedName("signup_type")
    private String signupType;

    @SerializedName("device_model_no")
    private String deviceModelNo;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("device_token")
    private String deviceToken;

    /**
     * If this is left unset it stays null and is dropped from Gson's default output.
     */
    @SerializedName("password")
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDeviceAccountId(String deviceAccountId) {
        this.deviceAccountId = deviceAccountId;
    }

    public void setSignupType(String signupType) {
        this.signupType = signupType;
    }

    public void setDeviceModelNo(String deviceModelNo) {
        this.deviceModelNo = deviceModelNo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
