package app.async;

/**
 * The device sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class DeviceInfo {
}
