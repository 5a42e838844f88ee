package app.async;

/**
 * The scope sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class ScopeInfo {
}
