/*
 * Runnable that hands a loaded bitmap to the displayer in its LoadingInfo's options, so the
 * display step can be posted to a handler or run directly.
 */
package display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Shows the bitmap in the request's view through the request's displayer.
 */
public final class DisplayBitmapTask implements Runnable {
    public final Bitmap bitmap;
    public final LoadingInfo loadingInfo;
    public final ImageEngine engine;
    public final LoadedFrom loadedFrom;

    public DisplayBitmapTask(Bitmap bitmap, LoadingInfo loadingInfo, ImageEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public final void run() {
        // loadedFrom tells the displayer where the bitmap came from, such as the memory cache, the
        // disk cache or the network.
        loadingInfo.configuration.displayer.display(bitmap, loadingInfo.imageAware, loadedFrom);
    }
}
