package app.async;

/**
 * The buffer sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class BufferInfo {
}
