// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, served only by jitpack): a listener
// of the library's chooser dialog (an internal), with only the members this app calls.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

import com.github.dhaval2404.imagepicker.PickerListener;

/**
 * The chooser's cancel button: no source is picked.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {

    private final PickerListener listener;

    public NegativeButtonListener(PickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onResult(null);
    }
}
