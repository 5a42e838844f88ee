package app.async;

/**
 * The nested sub-message of a {@link TimedMessage}; no field of it is read here.
 */
public final class TimedMessageDetails {
}
