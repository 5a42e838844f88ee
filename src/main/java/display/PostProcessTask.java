package display;

import android.graphics.Bitmap;
import android.os.Handler;

import loading.LoadedFrom;

import logging.Logger;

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
        Logger.debug("PostProcess image before displaying [%s]", loadingInfo.uri);

        // The result of process() is displayed in place of the bitmap field, tagged as loaded from
        // the memory cache.
        Bitmap processedBitmap = loadingInfo.configuration.postProcessor.process();
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, loadingInfo, engine, LoadedFrom.MEMORY_CACHE);
        BitmapDisplayer.displayBitmap(displayBitmapTask, loadingInfo.configuration.displayer, handler, engine);
    }
}
