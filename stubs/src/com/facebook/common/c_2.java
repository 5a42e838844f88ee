// Compile stand-in for an opaque SDK internal filed under com.facebook.common in the tree (the Facebook SDK
// has no such class): RecommendationsFetcher fetches some config-key names from it by index instead of
// writing them out. Those names are hidden by the code and are not recovered here: c() has no table and
// gives null, so those lookups fall back to their current values.
package com.facebook.common;

public final class c_2 {
    private c_2() {
    }

    public static String c(int index) {
        return null;
    }
}
