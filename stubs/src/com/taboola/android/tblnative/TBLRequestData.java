// Stand-in for the Taboola SDK's native request data (not served by any registry): placement name and
// item count a native unit asks for.
package com.taboola.android.tblnative;

public class TBLRequestData {
    public String placementName;
    public int recCount;

    public TBLRequestData(String placementName, int recCount) {
        this.placementName = placementName;
        this.recCount = recCount;
    }
}
