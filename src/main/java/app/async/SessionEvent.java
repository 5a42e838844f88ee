package app.async;

/**
 * One event of a {@link GeneratedSessionMessage}; no field of it is read here.
 */
public final class SessionEvent {
}
