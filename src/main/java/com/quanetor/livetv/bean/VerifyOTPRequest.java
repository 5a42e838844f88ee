/*
 * Request body for OTP verification that the app only writes: the number and the code, plus the
 * device's model, name and token. Each field is set through a setter and written by Gson under its
 * annotated key.
 */
package com.quanetor.livetv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that checks the one-time password sent to a mobile number.
 */
public class VerifyOTPRequest {

    @SerializedName("contact_number")
    private String contactNumber;

    /**
     * The code is sent as a string, so any leading zeros are kept.
     */
    @SerializedName("otp")
    private String otp;

    @SerializedName("device_model_no")
    private String deviceModelNo;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("device_token")
    private String deviceToken;

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setDeviceModelNo(String deviceModelNo) {
        this.deviceModelNo = deviceModelNo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
