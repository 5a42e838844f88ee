/*
 * Abstract per-schema operations on message objects: hashing, sizing, writing, merging, builder
 * creation and making objects immutable.
 */
package app.async;

public abstract class SchemaOps {
    public abstract void clearAll();

    public abstract int hashCodeOf(Object obj);

    public abstract void makeImmutable(Object obj);

    public abstract Object mergeFrom(Object obj, Object obj2);

    public abstract Object newBuilderFrom(Object obj);

    public abstract int sizeOf(Object obj);

    public abstract void writeTo(Object obj, Object obj2);
}
