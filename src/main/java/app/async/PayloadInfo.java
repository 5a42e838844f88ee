package app.async;

/**
 * The payload sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class PayloadInfo {
}
