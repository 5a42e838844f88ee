// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads 19.7+; the
// served play-services-ads 19.0.1 lacks it): only the members this app calls.
package com.google.android.gms.ads.admanager;

/**
 * The targeting of one Ad Manager ad request; this app sends none.
 */
public final class AdManagerAdRequest {

    private AdManagerAdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
