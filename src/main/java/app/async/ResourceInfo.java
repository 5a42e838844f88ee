package app.async;

/**
 * The resource sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class ResourceInfo {
}
