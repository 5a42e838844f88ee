package app.async;

/**
 * The queue sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class QueueInfo {
}
