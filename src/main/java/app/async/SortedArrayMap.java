/*
 * A put binary-searches the sorted array. When the key is new, it is inserted at its sorted
 * position, or placed in overflow if that position lies past maxArraySize. A full array pushes its
 * largest entry into overflow. Removing from the array pulls the smallest overflow key back in.
 * Together these keep the array sorted, hold it to at most maxArraySize entries, and keep every
 * array key below every overflow key. So get checks the array first and overflow second.
 */
package app.async;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A sorted map that keeps its first maxArraySize entries in a sorted array and the rest in
 * overflowEntries.
 */
public class SortedArrayMap extends AbstractMap<Comparable, Object> {
    public final int maxArraySize;
    public final List<Map.Entry<Comparable, Object>> arrayEntries = new ArrayList<>();
    public Map<Comparable, Object> overflowEntries = new TreeMap<>();
    /**
     * Once true, put, remove and clear throw through checkMutable.
     */
    public boolean immutable;

    public SortedArrayMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    public final int arrayEntryCount() {
        return arrayEntries.size();
    }

    public final Map.Entry<Comparable, Object> arrayEntryAt(int index) {
        return arrayEntries.get(index);
    }

    public void makeImmutable() {
        if (!immutable) {
            // An empty overflow becomes the shared empty map; otherwise it is wrapped read-only.
            overflowEntries = overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflowEntries);
            immutable = true;
        }
    }

    private int binarySearch(Comparable key) {
        int low = 0;
        int high = arrayEntries.size() - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(arrayEntries.get(mid).getKey());
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        // A miss encodes the insertion point as a negative value. For keys [2, 5, 9] and key 6,
        // low ends at 2, so the result is -3.
        return -(low + 1);
    }

    private void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            // An existing key keeps its array slot; only the value changes, and the old value is
            // returned.
            return arrayEntries.get(index).setValue(value);
        }
        // Decodes the insertion point: -(-3 + 1) = 2.
        int insert = -(index + 1);
        // With maxArraySize 3, a full array and insert 3, the key sorts after every array key, so
        // it goes straight to overflow.
        if (insert >= maxArraySize) {
            return overflowEntries.put(key, value);
        }
        // Evicting the largest array entry first keeps the array within maxArraySize. That entry
        // is still smaller than every overflow key.
        if (arrayEntries.size() == maxArraySize) {
            Map.Entry<Comparable, Object> last = arrayEntries.remove(maxArraySize - 1);
            overflowEntries.put(last.getKey(), last.getValue());
        }
        arrayEntries.add(insert, new AbstractMap.SimpleEntry<>(key, value));
        // Null signals that the key had no previous value.
        return null;
    }

    @Override
    public Object put(Comparable key, Object value) {
        return putEntry(key, value);
    }

    @Override
    public Object get(Object key) {
        // Keys must be Comparable; any other key fails the cast.
        int index = binarySearch((Comparable) key);
        return index >= 0 ? arrayEntries.get(index).getValue() : overflowEntries.get(key);
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        int index = binarySearch((Comparable) key);
        if (index >= 0) {
            Object value = arrayEntries.remove(index).getValue();
            if (!overflowEntries.isEmpty()) {
                // The cast holds because overflowEntries stays a TreeMap until makeImmutable,
                // which checkMutable rules out here. Its first key is the smallest, so appending
                // it keeps the array sorted.
                Comparable first = ((TreeMap<Comparable, Object>) overflowEntries).firstKey();
                arrayEntries.add(new AbstractMap.SimpleEntry<>(first, overflowEntries.remove(first)));
            }
            return value;
        }
        return overflowEntries.isEmpty() ? null : overflowEntries.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        arrayEntries.clear();
        if (!overflowEntries.isEmpty()) {
            overflowEntries.clear();
        }
    }

    @Override
    public int size() {
        return arrayEntries.size() + overflowEntries.size();
    }

    @Override
    public Set<Map.Entry<Comparable, Object>> entrySet() {
        return new MapEntrySet(this);
    }
}
