// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView (Google Mobile Ads 19.7+; the
// served play-services-ads 19.0.1 lacks it): only the members this app calls. No ad service is
// reached: every request gets no fill, so the view stays empty.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/**
 * A banner slot for an Ad Manager ad unit.
 */
public final class AdManagerAdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Requests an ad of {@link #adSize} for {@link #adUnitId}; with no ad service behind it the
     * request gets no fill and nothing is shown.
     */
    public void loadAd(AdManagerAdRequest request) {
        removeAllViews();
    }
}
