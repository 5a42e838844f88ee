package app.async;

/**
 * The filter sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class FilterInfo {
}
