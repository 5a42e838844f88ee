// Stand-in for the Taboola SDK's native-unit listener (not served by any registry): told when a
// recommendation item is clicked.
package com.taboola.android.listeners;

public abstract class TBLNativeListener {
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }
}
