package app.async;

/**
 * A repeated int field's list, as {@link GeneratedConfigMessage} names it.
 */
public interface IntProtoList extends IntList {
}
