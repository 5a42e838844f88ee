package display;

import android.os.Handler;

public final class BitmapDisplayer {

    private BitmapDisplayer() {
    }

    /**
     * Posts the task to handler, or runs it at once on the calling thread when there is no handler.
     */
    public static void displayBitmap(DisplayBitmapTask task, com.nostra13.universalimageloader.core.display.BitmapDisplayer displayer,
                                     Handler handler, ImageEngine engine) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
