package app.async;

/**
 * The policy sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class PolicyInfo {
}
