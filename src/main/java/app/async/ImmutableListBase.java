package app.async;

/**
 * The immutable lists the map views hand out.
 */
public abstract class ImmutableListBase extends ImmutableList {
}
