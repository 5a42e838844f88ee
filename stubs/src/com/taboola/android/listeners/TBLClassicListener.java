// Stand-in for the Taboola SDK's classic-unit listener (not served by any registry). onItemClick returns
// true to let the SDK open the clicked item itself; onAdReceiveSuccess/onAdReceiveFail report a fetch.
package com.taboola.android.listeners;

public abstract class TBLClassicListener {
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }

    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }
}
