/*
 * Immutable set holding exactly one element, with every query answered from that element.
 */
package app.async;

import java.util.Iterator;

public final class SingletonImmutableList extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableList(Object obj) {
        this.element = obj;
    }

    @Override
    public final ImmutableList asList() {
        IndexedIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        Object[] objArr = new Object[]{this.element};
        // The one-slot array is checked element by element before fromArray wraps it with length
        // 1.
        for (int i = 0; i < 1; i++) {
            ElementChecks.checkElement(objArr[i], i);
        }
        return ImmutableList.fromArray(objArr, 1);
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // Writes at index 0 only, so the array needs at least one slot; the returned 1 is the
        // count written.
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Equal to the element's own hash, matching the Set rule that a set's hash is the sum of
        // its elements' hashes.
        return this.element.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.c("[", this.element.toString(), "]");
    }
}
