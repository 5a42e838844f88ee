/*
 * Request body that the app only writes: callers fill the three fields through setters, and Gson
 * writes each one under the snake_case key its annotation gives.
 */
package com.quanetor.livetv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-password request. Both passwords are sent Base64-encoded.
 */
public class ChangePassRequest {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("new_password")
    private String newPassword;

    /**
     * This is sent next to new_password, and nothing in this class compares the two values.
     */
    @SerializedName("retype_password")
    private String retypePassword;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setRetypePassword(String retypePassword) {
        this.retypePassword = retypePassword;
    }
}
