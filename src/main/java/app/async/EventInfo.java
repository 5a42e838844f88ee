package app.async;

/**
 * The event sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class EventInfo {
}
