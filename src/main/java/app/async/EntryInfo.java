package app.async;

/**
 * The entry sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class EntryInfo {
}
