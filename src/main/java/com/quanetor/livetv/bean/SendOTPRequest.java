package com.quanetor.livetv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that sends a one-time password to a mobile number.
 */
public class SendOTPRequest {

    @SerializedName("contact_number")
    private String contactNumber;

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
