package app.async;

/**
 * The map a {@link FieldSet} keeps its fields in, ordered by field descriptor.
 */
public final class FieldArrayMap extends SortedArrayMap {
    public FieldArrayMap(int maxArraySize) {
        super(maxArraySize);
    }
}
