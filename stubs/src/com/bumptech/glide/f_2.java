// Compile stand-in for an opaque SDK internal (shrunk helpers filed under the Glide package name in the tree
// (Glide has no such class): an enum verifier (C) and dp-to-pixel conversion (f)); only what
// app.async.ClientInfo and app.stories uses.
package com.bumptech.glide;

import android.content.Context;

public final class f_2 {
    public static final Object C = new Object();

    /**
     * dp in the display's density, rounded to whole pixels.
     */
    public static int f(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
