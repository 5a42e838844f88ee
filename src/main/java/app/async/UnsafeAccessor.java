/*
 * Abstract base with two shared singleton implementations. It declares operations to clear a long
 * and to store an object at a given offset within an object.
 */
package app.async;

public abstract class UnsafeAccessor {
    public static final LongAccessorImpl longAccessor = new LongAccessorImpl();
    public static final ObjectAccessorImpl objectAccessor = new ObjectAccessorImpl();

    public abstract void clearLong(Object obj, long offset);

    public abstract void putObject(Object obj, Object value, long offset);
}
