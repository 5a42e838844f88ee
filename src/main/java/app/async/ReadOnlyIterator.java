/*
 * Rejects both ListIterator write operations, so subclasses supply only the reading and moving
 * methods.
 */
package app.async;

import java.util.ListIterator;

/**
 * A list iterator that can't change its list.
 */
public abstract class ReadOnlyIterator extends UnmodifiableIterator implements ListIterator {
    @Override
    @Deprecated
    public final void set(Object element) {
        // Final, so no subclass can turn this write back on.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(Object element) {
        // Final as well; every call throws, whatever the iterator's position.
        throw new UnsupportedOperationException();
    }
}
