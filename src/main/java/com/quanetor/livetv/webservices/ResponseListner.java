/*
 * Callback through which NetworkRequest hands each finished request's ResponseDO back to its
 * caller.
 */
package com.quanetor.livetv.webservices;

public interface ResponseListner {

    void onResponseReceived(ResponseDO apiResponse);
}
