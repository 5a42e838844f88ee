/*
 * Bridges a route change into a future. When CallbackToFutureAdapter attaches its completer, the
 * work is posted to the owning RouteSessionManager's handler.
 */
package app.async;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.mediarouter.media.MediaRouter;

import app.shared.RouteRunnable;

public final class RouteResolver implements CallbackToFutureAdapter.Resolver {
    public final RouteSessionManager owner;
    public final MediaRouter.RouteInfo previousRoute;
    public final MediaRouter.RouteInfo route;

    /**
     * The second argument is stored as route and the third as previousRoute.
     */
    public RouteResolver(RouteSessionManager manager, MediaRouter.RouteInfo routeInfo, MediaRouter.RouteInfo routeInfo2) {
        this.owner = manager;
        this.route = routeInfo;
        this.previousRoute = routeInfo2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        RouteSessionManager manager = this.owner;
        MediaRouter.RouteInfo routeInfo = this.route;
        MediaRouter.RouteInfo routeInfo2 = this.previousRoute;
        // The boolean from Handler.post is returned; CallbackToFutureAdapter uses this object only
        // in the future's toString.
        return manager.handler.post(new RouteRunnable(manager, routeInfo, routeInfo2, completer, 1));
    }
}
