/*
 * Position indexes the array entries; once it passes their count, next hands out entries from an
 * overflow iterator created on first need. Removing an array entry goes through the map's own
 * remove, which shifts later entries left and may pull an overflow entry onto the array's end.
 */
package app.async;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the array entries of a {@link SortedArrayMap}, then its overflow entries.
 */
public final class SortedArrayMapIterator implements Iterator {
    public final SortedArrayMap map;
    /**
     * Starts at -1 so the first next reads index 0.
     */
    private int position = -1;
    private boolean nextCalledSinceRemove;
    private Iterator<Map.Entry<Comparable, Object>> overflowIterator;

    public SortedArrayMapIterator(SortedArrayMap map) {
        this.map = map;
    }

    private Iterator<Map.Entry<Comparable, Object>> overflow() {
        if (overflowIterator == null) {
            overflowIterator = map.overflowEntries.entrySet().iterator();
        }
        return overflowIterator;
    }

    @Override
    public boolean hasNext() {
        // The array is checked first, so overflow is reached only after every array entry.
        return position + 1 < map.arrayEntryCount() || overflow().hasNext();
    }

    @Override
    public Object next() {
        nextCalledSinceRemove = true;
        if (++position < map.arrayEntryCount()) {
            return map.arrayEntryAt(position);
        }
        if (!overflow().hasNext()) {
            throw new NoSuchElementException();
        }
        return overflow().next();
    }

    @Override
    public void remove() {
        if (!nextCalledSinceRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        nextCalledSinceRemove = false;
        // Position within the array count means the last returned entry came from the array.
        if (position < map.arrayEntryCount()) {
            // Removing shifts the following entry into this slot. For example, removing at
            // position 1 moves entry 2 to slot 1, and stepping back to 0 makes the next call read
            // it.
            map.remove(map.arrayEntryAt(position--).getKey());
        } else {
            overflow().remove();
        }
    }
}
