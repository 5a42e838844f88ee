package app.async;

/**
 * The environment sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class EnvironmentInfo {
}
