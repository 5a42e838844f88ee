/*
 * getInstance hands out one shared loader. load answers from the cache unless skipCache is set.
 * Otherwise it queues a download, where a worker thread fetches and decodes the image, caches a
 * decoded bitmap under its url, and posts the outcome to the main thread. Each load ends in
 * exactly one callback: onSuccess or onFailure.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cache.LruBitmapCache;
import app.imageloader.callback.ImageCallback;

/**
 * Downloads images on a small thread pool, keeps them in a memory cache of about 4 MB, and reports each
 * load to its callback on the main thread. The callback decides what to do with the target view.
 */
public final class ImageLoader {
    /**
     * Created lazily under getInstance's lock, so concurrent first calls share one loader.
     */
    private static ImageLoader instance;

    public final LruBitmapCache cache = new LruBitmapCache(4 * 1024 * 1024);
    /**
     * Two worker threads; further loads wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * With skipCache true the image is always downloaded again (and then cached).
     */
    public void load(final String url, final ImageView target, final boolean skipCache, final ImageCallback callback) {
        // skipCache bypasses only this lookup; a successful download is still stored below.
        final Bitmap cached = skipCache ? null : cache.get(url);
        if (cached != null) {
            // Even a cache hit is posted rather than called directly, so onSuccess always runs
            // later on the main thread, never inside load.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(cached);
                }
            });
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String error = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // 15000 ms limits, one for connecting and one for each read.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    InputStream in = connection.getInputStream();
                    try {
                        // BitmapFactory returns null for data it can't decode; that case becomes
                        // an error message below.
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (bitmap == null) {
                        error = "Unable to decode image: " + url;
                    } else {
                        cache.put(url, bitmap);
                    }
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text "null", so
                    // onFailure gets a non-null string.
                    error = String.valueOf(e.getMessage());
                } finally {
                    if (connection != null) {
                        // Runs on success and failure alike, releasing the connection before the
                        // result is posted.
                        connection.disconnect();
                    }
                }
                // Copied into finals so the posted Runnable can capture them.
                final Bitmap result = bitmap;
                final String failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(failure);
                        }
                    }
                });
            }
        });
    }
}
