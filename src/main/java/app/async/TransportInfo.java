package app.async;

/**
 * The transport sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class TransportInfo {
}
