// Stand-in for the Taboola SDK's per-placement request (not served by any registry): placement name, item
// count, and whether the placement is marked available (its impression pixels are then fired).
package com.taboola.android.tblnative;

public class TBLPlacementRequest {
    private final String name;
    private final int recCount;
    private boolean available = true;

    public TBLPlacementRequest(String name, int recCount) {
        this.name = name;
        this.recCount = recCount;
    }

    public String getName() {
        return name;
    }

    public int getRecCount() {
        return recCount;
    }

    public boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
