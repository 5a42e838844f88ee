/*
 * Stores ints unboxed in a growable array and boxes them only in get. Adds go through addInt,
 * which checks mutability, grows the array when it is full and counts the change in modCount.
 */
package app.async;

import java.util.Arrays;

/**
 * A repeated int field's list backed by an int array; size is the number of ints in use.
 */
public final class IntArrayProtoList extends AbstractProtoList implements IntProtoList {
    public static final IntArrayProtoList EMPTY = new IntArrayProtoList(new int[0], 0);

    static {
        EMPTY.makeImmutable();
    }

    private int[] array;
    public int size;

    public IntArrayProtoList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public IntArrayProtoList copyWithCapacity(int capacity) {
        // Capacity below size would drop elements in use; extra slots are zero-filled and size is
        // kept.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayProtoList(Arrays.copyOf(array, capacity), size);
    }

    public void addInt(int value) {
        ensureIsMutable();
        if (size == array.length) {
            // Grows by half plus one: length 0 becomes 1, 4 becomes 7, 10 becomes 16.
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        array[size++] = value;
        modCount++;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean add(Object element) {
        // Unboxing a null element throws NullPointerException.
        addInt((Integer) element);
        return true;
    }
}
