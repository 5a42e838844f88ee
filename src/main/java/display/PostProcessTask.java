/*
 * Runs the configured post-processor on a loaded bitmap and hands the result to the displayer
 * through the given handler, marked as loaded from the memory cache. The engine and the handler
 * are passed through unchanged for the display step.
 */
package display;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

import com.nostra13.universalimageloader.utils.L;

public final class PostProcessTask implements Runnable {
    public final ImageEngine engine;
    public final Bitmap bitmap;
    public final LoadingInfo loadingInfo;
    public final Handler handler;

    public PostProcessTask(ImageEngine engine, Bitmap bitmap, LoadingInfo loadingInfo, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
    }

    @Override
    public final void run() {
        L.d("PostProcess image before displaying [%s]", loadingInfo.uri);

        // The processed bitmap is displayed in place of the loaded one, tagged as loaded from
        // the memory cache.
        Bitmap processedBitmap = loadingInfo.configuration.postProcessor.process(bitmap);
        // Only the post-processor's output reaches the display task; the original bitmap is not
        // displayed.
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, loadingInfo, engine, LoadedFrom.MEMORY_CACHE);
        BitmapDisplayer.displayBitmap(displayBitmapTask, loadingInfo.configuration.displayer, handler, engine);
    }
}
