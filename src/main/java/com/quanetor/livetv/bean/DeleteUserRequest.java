/*
 * Request body with a single field, which Gson writes under the key user_id.
 */
package com.quanetor.livetv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the delete-account request.
 */
public class DeleteUserRequest {

    @SerializedName("user_id")
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
