package app.imageloader.callback;

import android.graphics.Bitmap;

/**
 * Told on the main thread how an image load ended.
 */
public interface ImageCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure(String errorMsg);
}
