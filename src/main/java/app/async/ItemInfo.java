package app.async;

/**
 * The item sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class ItemInfo {
}
