package app.async;

/**
 * One entry of a {@link GeneratedConfigMessage}; no field of it is read here.
 */
public final class ConfigEntry {
}
