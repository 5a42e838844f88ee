// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, served only by jitpack): the
// chooser dialog's result listener, an internal of the library, with only the members this app
// calls.
package com.github.dhaval2404.imagepicker;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

/**
 * Told which source the user chose in the chooser dialog (null when the dialog was cancelled) and
 * starts the picker for it.
 */
public final class PickerListener {

    private final ImagePicker.Builder builder;

    public PickerListener(ImagePicker.Builder builder) {
        this.builder = builder;
    }

    public void onResult(ImageProvider provider) {
        if (provider != null) {
            builder.mode = provider;
            builder.start(ImagePicker.REQUEST_CODE);
        }
    }
}
