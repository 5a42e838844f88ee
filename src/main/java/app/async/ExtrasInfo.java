package app.async;

/**
 * The extras sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class ExtrasInfo {
}
