/*
 * Base for immutable sets. The static of method builds a set from an element array, using
 * open-addressing deduplication into a power-of-two hash table. It returns RegularSet.EMPTY, a
 * SingletonImmutableList or a RegularSet that owns the table. chooseTableSize sizes the table so
 * load stays at or below 0.7. equals compares size and containment, hashCode comes from SetHashes,
 * and asList is built from toArray once and then cached.
 */
package app.async;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import m7.HashMixer;
import m7.SetHashes;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    public static final int EMPTY_MARKER;
    public transient ImmutableList asListCache;

    static {
        EMPTY_MARKER = 0;
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    public ImmutableList asList() {
        // The list is created on first call and stored in the transient asListCache; later calls
        // return the stored list.
        ImmutableList result = asListCache;
        return (result == null) ? (asListCache = createAsList()) : result;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        // Two regular sets with different hash codes cannot be equal
        if (o instanceof ImmutableSetBase && this instanceof RegularSet) {
            if (o instanceof RegularSet && hashCode() != o.hashCode()) {
                return false;
            }
        }
        if (o != this) {
            if (o instanceof Set) {
                Set other = (Set) o;
                // A NullPointerException or ClassCastException thrown by size or containsAll is
                // swallowed, and the sets then count as unequal.
                try {
                    if (size() == other.size() && containsAll(other)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                }
            }
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return SetHashes.hashCodeOf(this);
    }

    /**
     * Only the first count entries are read, and the caller's array is overwritten in place:
     * unique elements are packed to the front and the leftover slots up to count become null. Each
     * element is passed to ArrayChecks.checkElementNotNull with its index before hashing.
     */
    public static ImmutableSetBase of(int count, Object... elements) {
        if (count != 0) {
            if (count != 1) {
                int tableSize = chooseTableSize(count);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int index = 0;
                int hashSum = 0;
                int uniqueCount = 0;
                while (index < count) {
                    Object element = elements[index];
                    ArrayChecks.checkElementNotNull(element, index);
                    int elementHash = element.hashCode();
                    int probe = HashMixer.smear(elementHash);
                    // Open addressing with linear probing; duplicates are skipped
                    while (true) {
                        // The table size is a power of two, so probe & mask wraps the probe into
                        // range; for example, probe 19 with mask 15 gives slot 3.
                        int slot = probe & mask;
                        Object existing = table[slot];
                        if (existing == null) {
                            elements[uniqueCount] = element;
                            table[slot] = element;
                            hashSum += elementHash;
                            uniqueCount++;
                        } else if (!existing.equals(element)) {
                            probe++;
                            continue;
                        }
                        // This is reached both after storing a new element and after finding an
                        // equal one. A duplicate therefore advances index without raising
                        // uniqueCount or adding to hashSum.
                        index++;
                        break;
                    }
                }
                Arrays.fill(elements, uniqueCount, count, null);
                if (uniqueCount == 1) {
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    return new SingletonImmutableList(element);
                }
                int half = tableSize / 2;
                // Heavy duplication can leave the table oversized, so the set is rebuilt from the
                // packed front. Example: 10 inputs give a 16-slot table; if only 2 are unique,
                // chooseTableSize(2) is 4, which is below 8, so of recurses with count 2.
                if (chooseTableSize(uniqueCount) < half) {
                    return of(uniqueCount, elements);
                }
                int length = elements.length;
                // The array is trimmed only when under three quarters full. With length 8 the
                // limit is 4 + 2 = 6, so 5 unique elements are copied into a new array while 6
                // keep the original.
                Object[] uniqueElements = uniqueCount < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniqueCount) : elements;
                return new RegularSet(uniqueElements, hashSum, table, mask, uniqueCount);
            }
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingletonImmutableList(element);
        }
        return RegularSet.EMPTY;
    }

    public abstract UnmodifiableIterator unmodifiableIterator();

    public ImmutableList createAsList() {
        Object[] elements = toArray();
        return ImmutableList.asImmutableList(elements, elements.length);
    }

    public static int chooseTableSize(int setSize) {
        // Sizes below 2 are raised to 2. Example: setSize 6 gives highestOneBit(5) << 1 = 8, but 8
        // * 0.7 = 5.6 < 6, so the result doubles to 16. For setSize 5 the result stays 8.
        int tableSize = Math.max(setSize, 2);
        if (tableSize < 751619276) {
            int tableSize2 = Integer.highestOneBit(tableSize - 1) << 1;
            while (tableSize2 * 0.7d < tableSize) {
                tableSize2 <<= 1;
            }
            return tableSize2;
        }
        // Above the first threshold the result is fixed at 1073741824; sizes that reach that value
        // throw instead.
        if (tableSize >= 1073741824) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }
}
