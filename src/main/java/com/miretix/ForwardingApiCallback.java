package com.miretix;

/** A callback that only does the base handling for each result. */
public final class ForwardingApiCallback extends ApiClient.ApiCallback {

    /**
     * Both overrides only call the base class, so results are handled exactly as ApiCallback
     * handles them.
     */
    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);
    }

    @Override
    public void onFailure(int statusCode, String errorBody, Throwable throwable) {
        super.onFailure(statusCode, errorBody, throwable);
    }
}
