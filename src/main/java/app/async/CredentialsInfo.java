package app.async;

/**
 * The credentials sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class CredentialsInfo {
}
