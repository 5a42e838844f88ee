package app.async;

/**
 * The job sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class JobInfo {
}
