// Stand-in for the Taboola SDK's light-network HTTP response (com.taboola.lightnetwork, not served by any
// registry): the status code and body text of one answered request.
package com.taboola.lightnetwork.protocols.http;

public class HttpResponse {
    public int mCode;
    public String mMessage;

    public HttpResponse(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "HttpResponse{code=" + mCode + ", message=" + mMessage + "}";
    }
}
