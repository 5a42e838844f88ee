package app.async;

/**
 * The sink sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class SinkInfo {
}
