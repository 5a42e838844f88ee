package app.async;

import java.util.ArrayList;
import java.util.List;

/**
 * A repeated message or string field's list, backed by an array list.
 */
public final class ArrayProtoList extends AbstractProtoList implements ProtoList {
    public static final ArrayProtoList EMPTY = new ArrayProtoList(new ArrayList(0));

    static {
        EMPTY.makeImmutable();
    }

    private final List elements;

    public ArrayProtoList(List elements) {
        this.elements = elements;
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(elements);
        return new ArrayProtoList(copy);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }
}
