package app.async;

/**
 * The usage sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class UsageInfo {
}
