/*
 * Declares three abstract operations on a message object: getting its FieldSet, makeImmutable, and
 * a hasFields test.
 */
package app.async;

public abstract class FieldAccessor {
    public abstract FieldSet getFields(Object message);

    public abstract void makeImmutable(Object message);

    public abstract boolean hasFields(ProtoMessage message);
}
