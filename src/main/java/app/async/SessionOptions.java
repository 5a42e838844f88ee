package app.async;

/**
 * The options sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class SessionOptions {
}
