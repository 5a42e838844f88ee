package com.quanetor.livetv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the feedback request: the text the user typed and who sent it.
 */
public class FeedbackRequestModel {

    @SerializedName("feedback")
    private String feedback;

    @SerializedName("user_id")
    private String userId;

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
