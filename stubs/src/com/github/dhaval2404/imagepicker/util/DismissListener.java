// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, served only by jitpack): a listener
// of the library's chooser dialog (an internal), with only the members this app calls.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

/**
 * Dismissal of the chooser. The app registers no dismiss callback of its own, so there is nothing
 * to pass it on to.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    public DismissListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
