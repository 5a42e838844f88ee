package display;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * One image request: the uri it loads, the view it goes to and its display options.
 */
public final class LoadingInfo {
    public final String uri;
    public final ImageAware imageAware;
    public final DisplayOptions configuration;

    public LoadingInfo(String uri, ImageAware imageAware, DisplayOptions configuration) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.configuration = configuration;
    }
}
