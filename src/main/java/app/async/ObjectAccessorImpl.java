package app.async;

/**
 * Writes fields through sun.misc.Unsafe; a long is cleared as two ints.
 */
public final class ObjectAccessorImpl extends UnsafeAccessor {
    @Override
    public void clearLong(Object obj, long offset) {
        UnsafeHolder.UNSAFE.putInt(obj, offset, 0);
        UnsafeHolder.UNSAFE.putInt(obj, offset + 4, 0);
    }

    @Override
    public void putObject(Object obj, Object value, long offset) {
        UnsafeHolder.UNSAFE.putObject(obj, offset, value);
    }
}
