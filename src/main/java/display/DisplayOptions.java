package display;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * How one image is shown: the processor run on the loaded bitmap before display and the displayer
 * that puts it into its view.
 */
public final class DisplayOptions {
    public final BitmapProcessor postProcessor;
    public final BitmapDisplayer displayer;

    public DisplayOptions(BitmapProcessor postProcessor, BitmapDisplayer displayer) {
        this.postProcessor = postProcessor;
        this.displayer = displayer;
    }
}
