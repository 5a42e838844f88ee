package app.async;

/**
 * Describes one field a {@link FieldSet} holds; descriptors order by field number.
 */
public interface FieldDescriptor extends Comparable<FieldDescriptor> {
    FieldType getFieldType();

    int getNumber();

    boolean isRepeated();
}
