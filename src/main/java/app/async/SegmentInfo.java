package app.async;

/**
 * The segment sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class SegmentInfo {
}
