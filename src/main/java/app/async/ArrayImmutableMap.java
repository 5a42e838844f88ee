package app.async;

import java.util.Objects;

/**
 * An immutable map that keeps its entries in one array, key then value.
 */
public final class ArrayImmutableMap extends ImmutableMapBase {
    public final Object[] alternatingKeysAndValues;
    public final int entryCount;

    public ArrayImmutableMap(Object[] alternatingKeysAndValues, int entryCount) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.entryCount = entryCount;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < entryCount; i++) {
            if (Objects.equals(key, alternatingKeysAndValues[2 * i])) {
                return alternatingKeysAndValues[2 * i + 1];
            }
        }
        return null;
    }
}
