/*
 * Passes successful and failed API responses straight to the base ApiCallback handlers, adding no
 * behavior of its own.
 */
package com.miretix;

public final class DefaultResponseCallback extends ApiClient.ApiCallback {

    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage, Throwable throwable) {
        super.onFailure(statusCode, errorMessage, throwable);
    }
}
