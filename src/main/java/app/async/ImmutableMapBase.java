package app.async;

/**
 * A map that can't be changed; the set views ask it for values by key.
 */
public abstract class ImmutableMapBase {
    public abstract Object get(Object key);
}
