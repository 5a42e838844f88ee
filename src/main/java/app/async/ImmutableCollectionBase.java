package app.async;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;

/**
 * A collection that can't be changed: every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {

    /**
     * Copies the elements into dst from index 0 and returns how many were copied.
     */
    public int copyInto(Object[] dst) {
        int index = 0;
        for (Object element : this) {
            dst[index++] = element;
        }
        return index;
    }

    /**
     * Same as {@link #copyInto(Object[])}.
     */
    public int copyIntoArray(Object[] dst) {
        return copyInto(dst);
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
