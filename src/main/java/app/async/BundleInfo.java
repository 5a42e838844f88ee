package app.async;

/**
 * The bundle sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class BundleInfo {
}
