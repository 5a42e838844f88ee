/*
 * Gives read-only lists whose reads all go through get and size, so the array-backed ArrayList
 * needs only those two. Iteration, search, equality and hashing are index loops over them, and
 * every mutator throws.
 */
package app.async;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * A list that can't be changed.
 */
public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
    private static final ImmutableList EMPTY = new ArrayList(new Object[0], 0);
    /**
     * Must follow EMPTY: static fields initialize in order, and declared earlier this iterator
     * would hold a null list.
     */
    public static final IndexedIterator EMPTY_ITERATOR = new IndexedIterator(EMPTY, 0);

    /**
     * The first size elements of array, which the list then owns.
     */
    public static ImmutableList fromArray(Object[] array, int size) {
        // No copy is made; a size of 0 returns the shared EMPTY whatever array is passed.
        return size == 0 ? EMPTY : new ArrayList(array, size);
    }

    public static ImmutableList asImmutableList(Object[] array, int size) {
        return fromArray(array, size);
    }

    @Override
    public ReadOnlyIterator iterator() {
        return listIterator(0);
    }

    @Override
    public ReadOnlyIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ReadOnlyIterator listIterator(int index) {
        // index may equal size, giving an iterator placed after the last element whose hasNext is
        // false.
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size());
        }
        return new IndexedIterator(this, index);
    }

    @Override
    public int copyInto(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            // dst must hold at least size() slots; elements are read by index rather than through
            // an iterator.
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public int indexOf(Object element) {
        for (int i = 0; i < size(); i++) {
            if (Objects.equals(element, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        for (int i = size() - 1; i >= 0; i--) {
            if (Objects.equals(element, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // The result is a copied snapshot rather than a view; each index is checked by get, and
        // equal bounds give the shared EMPTY.
        Object[] elements = new Object[toIndex - fromIndex];
        for (int i = fromIndex; i < toIndex; i++) {
            elements[i - fromIndex] = get(i);
        }
        return fromArray(elements, elements.length);
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any List with the same size and equal elements in the same order counts as equal,
        // whatever its class.
        if (!(other instanceof List) || ((List) other).size() != size()) {
            return false;
        }
        List list = (List) other;
        for (int i = 0; i < size(); i++) {
            if (!Objects.equals(get(i), list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same formula as java.util.List: for elements 1 and 2, hash goes 1, then 31*1+1 = 32,
        // then 31*32+2 = 994.
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            hash = 31 * hash + Objects.hashCode(get(i));
        }
        return hash;
    }

    private static final class ArrayList extends ImmutableList {
        private final Object[] array;
        private final int size;

        ArrayList(Object[] array, int size) {
            this.array = array;
            this.size = size;
        }

        @Override
        public Object get(int index) {
            // Checked against size, not array.length, so slots past size in a larger array stay
            // hidden.
            Objects.checkIndex(index, size);
            return array[index];
        }

        @Override
        public int size() {
            return size;
        }

        @Override
        public Object[] toArray() {
            // Returns a fresh copy of the first size elements, so callers can't write into the
            // backing array.
            return Arrays.copyOf(array, size);
        }
    }
}
