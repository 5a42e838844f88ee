// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, served only by jitpack): a listener
// of the library's chooser dialog (an internal), with only the members this app calls.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

import com.github.dhaval2404.imagepicker.PickerListener;

/**
 * The chooser was cancelled (back or a tap outside): no source is picked.
 */
public final class CancelDialogListener implements DialogInterface.OnCancelListener {

    private final PickerListener listener;

    public CancelDialogListener(PickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onResult(null);
    }
}
