package app.async;

/**
 * The context sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class ContextInfo {
}
