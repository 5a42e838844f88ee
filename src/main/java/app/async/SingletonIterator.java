/*
 * Iterates over exactly one value, which may be null. hasNext stays true until next has returned
 * the value once; after that, next throws NoSuchElementException.
 */
package app.async;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
    public boolean done;
    public final Object value;

    public SingletonIterator(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (!this.done) {
            this.done = true;
            return this.value;
        }
        throw new NoSuchElementException();
    }
}
