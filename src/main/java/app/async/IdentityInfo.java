package app.async;

/**
 * The identity sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class IdentityInfo {
}
