package app.async;

/**
 * The extension sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class ExtensionInfo {
}
