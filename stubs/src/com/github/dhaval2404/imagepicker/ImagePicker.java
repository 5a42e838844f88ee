// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, served only by jitpack): only the
// members this app calls.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

/**
 * Picks one image from the camera or the gallery, scales and compresses it into a JPEG file, and
 * returns that file's Uri as the data of the result.
 */
public final class ImagePicker {

    /** The request code the chooser dialog starts the picker with. */
    public static final int REQUEST_CODE = 2404;
    /** Result code of a pick that failed; the message is in {@link #EXTRA_ERROR}. */
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";

    static final String EXTRA_PROVIDER = "extra.image_provider";
    static final String EXTRA_MAX_SIZE = "extra.image_max_size";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";

    private ImagePicker() {
    }

    /**
     * The settings of one pick. The fields are read and set directly by the caller.
     */
    public static final class Builder {
        public final Activity activity;
        public ImageProvider mode = ImageProvider.BOTH;
        /** Whether the result is compressed down to {@link #maxSize} bytes. */
        public boolean compress;
        public long maxSize;
        /** Largest result width and height in pixels; 0 keeps the picked size. */
        public int maxWidth;
        public int maxHeight;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Opens the picker for {@link #mode}; the result comes to the activity's onActivityResult. */
        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_PROVIDER, mode);
            intent.putExtra(EXTRA_MAX_SIZE, compress ? maxSize : 0L);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
