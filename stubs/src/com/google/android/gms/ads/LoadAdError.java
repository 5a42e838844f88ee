// Stand-in for Google Mobile Ads' LoadAdError (newer than the served play-services-ads 19.0.1): why an ad request
// got no ad.
package com.google.android.gms.ads;

public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
