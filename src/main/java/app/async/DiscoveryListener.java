package app.async;

import androidx.annotation.Nullable;
import androidx.mediarouter.media.MediaRouter;

import java.util.List;

/**
 * Told of the route chooser's discovery: started, paused, failed, routes added, and the route
 * chosen when the session ends. Every callback does nothing by default.
 */
public abstract class DiscoveryListener {
    public void onDiscoveryStarted() {
    }

    public void onDiscoveryPaused() {
    }

    public void onDiscoveryFailed() {
    }

    public void onRoutesAdded(List list) {
    }

    public void reportSessionSummary(@Nullable MediaRouter.RouteInfo routeInfo) {
    }
}
