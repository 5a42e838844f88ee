package app.async;

/**
 * The request sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class RequestInfo {
}
