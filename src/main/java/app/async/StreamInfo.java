package app.async;

/**
 * The stream sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class StreamInfo {
}
