package app.async;

import java.util.AbstractList;

/**
 * A repeated field's list that can be frozen: writes are refused once isMutable is false.
 */
public abstract class AbstractProtoList extends AbstractList {
    public boolean isMutable = true;

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void makeImmutable() {
        isMutable = false;
    }
}
