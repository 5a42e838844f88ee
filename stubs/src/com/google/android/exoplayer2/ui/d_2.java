// Compile stand-in for an opaque SDK internal: the player control view as the shrunk ExoPlayer copy in
// app.ads.internal.PlaybackControlsAnimator names it (field D = its visibility listeners, l_2 = their type);
// the served ExoPlayer keeps that list private.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 extends FrameLayout {
    public final CopyOnWriteArrayList<l_2> D = new CopyOnWriteArrayList<>();

    public d_2(Context context) {
        super(context);
    }

    public int getShowTimeoutMs() {
        return 5000;
    }

    public interface l_2 {
        void q(int visibility);
    }
}
