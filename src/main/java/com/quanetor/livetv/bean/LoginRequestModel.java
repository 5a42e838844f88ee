package com.quanetor.livetv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the email and social login requests. The password is sent Base64-encoded; a social login sends the account id instead.
 */
public class LoginRequestModel {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("signup_type")
    private String signupType;

    @SerializedName("device_account_id")
    private String deviceAccountId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSignupType(String signupType) {
        this.signupType = signupType;
    }

    public void setDeviceAccountId(String deviceAccountId) {
        this.deviceAccountId = deviceAccountId;
    }
}
