// Stand-in for the Taboola SDK's light-network HTTP error (com.taboola.lightnetwork, not served by any
// registry): why a request got no answer.
package com.taboola.lightnetwork.protocols.http;

public class HttpError {
    public int mCode;
    public String mMessage;

    public HttpError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "HttpError{code=" + mCode + ", message=" + mMessage + "}";
    }
}
