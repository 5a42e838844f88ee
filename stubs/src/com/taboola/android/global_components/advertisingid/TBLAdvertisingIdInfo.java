// Stand-in for the Taboola SDK's advertising-id holder (not served by any registry). No advertising-id
// service runs here: the id stays unknown (b() is null) and the opt-out flag b stays false until set.
package com.taboola.android.global_components.advertisingid;

import android.content.Context;

public class TBLAdvertisingIdInfo {

    /** Told whether the advertising id could be retrieved. */
    public interface AdvertisingIdCallback {
        void onIdRetrieved(String id);

        void onIdUnavailable();
    }

    /** Limit-ad-tracking (user opt-out) flag. */
    public boolean b;

    private String advertisingId;

    public TBLAdvertisingIdInfo(Context context) {
    }

    /** The advertising id, or null when unknown. */
    public String b() {
        return advertisingId;
    }

    public void fetch(AdvertisingIdCallback callback) {
        if (advertisingId != null) {
            callback.onIdRetrieved(advertisingId);
        } else {
            callback.onIdUnavailable();
        }
    }
}
