package app.async;

/**
 * The details sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class DetailsInfo {
}
