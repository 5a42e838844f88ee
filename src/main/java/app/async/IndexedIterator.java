/*
 * Walks a list by index, with position being the index the next call to next returns. next reads
 * then advances, and previous steps back then reads, so next followed by previous returns the same
 * element.
 */
package app.async;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates a list by index, starting at position.
 */
public final class IndexedIterator extends ReadOnlyIterator {
    private final List list;
    private int position;

    public IndexedIterator(List list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        // Reads list.size() on each call rather than caching it.
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
