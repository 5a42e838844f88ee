/*
 * Response model that the app only reads: Gson fills the six fields by reflection from the
 * annotated keys, and callers read them through getters because the class has no setters. A key
 * missing from the answer leaves its field null, so any getter may return null.
 */
package com.quanetor.livetv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the login, sign-up, OTP and profile answers return it. Sign-up type "1" is email, "2" social, "5" mobile.
 */
public class LoginResponseModel {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("email")
    private String email;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("contact_number")
    private String contactNumber;

    /**
     * This is kept as the raw string from the answer, so compare it with string values and not
     * with numbers.
     */
    @SerializedName("signup_type")
    private String signupType;

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getSignupType() {
        return signupType;
    }
}
