// Compile stand-in for an opaque push-SDK internal filed under com.facebook.internal in the tree (the
// Facebook SDK has no such class): the task BackgroundDispatcher runs on its one-shot executor. Callers
// pass a text and a label (e.g. "mediationClick", "[Log.V]->"); the task writes them to the verbose log.
package com.facebook.internal;

import android.content.Context;
import android.util.Log;

public final class s_2 implements Runnable {
    private final Context context;
    private final String text;
    private final String label;
    private final int kind;

    public s_2(Context context, String text, String label, int kind) {
        this.context = context;
        this.text = text;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.v("mireTix", label + " " + text);
    }
}
