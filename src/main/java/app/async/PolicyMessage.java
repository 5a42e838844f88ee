package app.async;

/**
 * The policy sub-message of a {@link GeneratedConfigMessage}; no field of it is read here.
 */
public final class PolicyMessage {
}
