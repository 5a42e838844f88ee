// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, served only by jitpack): a listener
// of the library's chooser dialog (an internal), with only the members this app calls.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;
import android.view.View;

import com.github.dhaval2404.imagepicker.PickerListener;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

/**
 * The chooser's camera option: closes the dialog and picks from the camera.
 */
public final class CameraOptionListener implements View.OnClickListener {

    private final PickerListener listener;
    private final DialogInterface dialog;

    public CameraOptionListener(PickerListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onResult(ImageProvider.CAMERA);
    }
}
