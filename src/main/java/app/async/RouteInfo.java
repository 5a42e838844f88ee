package app.async;

/**
 * The route sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class RouteInfo {
}
