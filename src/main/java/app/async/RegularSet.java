/*
 * Membership is answered from the hash table by linear probing from the smeared hash. Iteration,
 * the list view and array copies read elements in insertion order. The hash code is stored at
 * construction rather than computed on demand.
 */
package app.async;

import java.util.Arrays;

/**
 * An immutable set of two or more elements: elements in insertion order, and an open-addressing
 * table of size mask + 1 for lookups.
 */
public final class RegularSet extends ImmutableSetBase {
    /**
     * A zero-length table makes contains return false at once, before any probing.
     */
    public static final RegularSet EMPTY = new RegularSet(new Object[0], 0, new Object[0], 0, 0);
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    public final transient int mask;
    /**
     * Only the first size slots of elements are read by copyInto, toArray and the list view.
     */
    public final transient int size;

    public RegularSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object target) {
        // Null is never reported as a member, and an empty table has no slot to probe.
        if (target == null || table.length == 0) {
            return false;
        }
        // Probing steps one slot at a time, and i & mask wraps the index: with mask 7, i = 9 reads
        // slot 1. The loop ends only on a null slot or a match, so the table must keep at least
        // one null slot.
        for (int i = m7.HashMixer.smear(target.hashCode()); ; i++) {
            Object candidate = table[i & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public UnmodifiableIterator unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public ImmutableList createAsList() {
        return ImmutableList.asImmutableList(elements, size);
    }

    @Override
    public int copyInto(Object[] dst) {
        // dst must have room for size elements; the returned count is how many were written.
        System.arraycopy(elements, 0, dst, 0, size);
        return size;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(elements, size);
    }

    @Override
    public int hashCode() {
        return hashCode;
    }
}
