package app.async;

/**
 * The settings sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class SettingsInfo {
}
