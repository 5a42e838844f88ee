package app.async;

import android.content.Context;
import android.os.Handler;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The cast route chooser; its discovery listeners hear about the discovery it runs.
 */
public final class RouteChooserDialog extends MediaRouteChooserDialog {
    public MediaRouter mediaRouter;
    public Handler handler;
    public final List<DiscoveryListener> callbacks = new ArrayList<>();

    public RouteChooserDialog(Context context) {
        super(context);
    }
}
