package app.async;

/**
 * The history sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class HistoryInfo {
}
