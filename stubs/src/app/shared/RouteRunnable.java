// Compile stand-in for an opaque SDK internal (play-services-cast-framework, shrunk: moves a session to the
// selected route; the cast device is not rebuilt, so the move completes at once); only what
// app.async.RouteResolver uses.
package app.shared;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.mediarouter.media.MediaRouter;

import app.async.RouteSessionManager;

public final class RouteRunnable implements Runnable {
    public final RouteSessionManager manager;
    public final MediaRouter.RouteInfo route;
    public final MediaRouter.RouteInfo previousRoute;
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public RouteRunnable(RouteSessionManager manager, MediaRouter.RouteInfo route, MediaRouter.RouteInfo previousRoute,
                         CallbackToFutureAdapter.Completer completer, int kind) {
        this.manager = manager;
        this.route = route;
        this.previousRoute = previousRoute;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
