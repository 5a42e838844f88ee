/*
 * Writes raw fields through Unsafe: clearLong zeros all eight bytes at once, and putObject passes
 * offset before value, as Unsafe expects.
 */
package app.async;

/**
 * Writes fields through sun.misc.Unsafe.
 */
public final class LongAccessorImpl extends UnsafeAccessor {
    @Override
    public void clearLong(Object obj, long offset) {
        UnsafeHolder.UNSAFE.putLong(obj, offset, 0L);
    }

    @Override
    public void putObject(Object obj, Object value, long offset) {
        UnsafeHolder.UNSAFE.putObject(obj, offset, value);
    }
}
