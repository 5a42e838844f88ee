package app.async;

/**
 * The metadata sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class MetadataInfo {
}
