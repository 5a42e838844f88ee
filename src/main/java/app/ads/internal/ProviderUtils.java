/*
 * Helper methods for dependency providers: wrap a value supplier in a memoizing supplier, and fail
 * fast on a missing or null value.
 */
package app.ads.internal;

import java.io.Serializable;
import java.util.Objects;

import adscore.MemoizingSupplier;
import adscore.SerializableMemoizingSupplier;
import adscore.ValueSupplier;

public final class ProviderUtils {
    public static final int[] styleableA = new int[]{2130969969, 2130969970, 2130969971};
    public static final int[] styleableB = new int[]{2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984};

    // Wraps the supplier unless it is already one of the wrapping suppliers
    public static ValueSupplier ensureSerializable(ValueSupplier value) {
        ValueSupplier object = value;
        // Suppliers already of either wrapping type are returned as they are, so a supplier is
        // never wrapped twice.
        if (!(value instanceof MemoizingSupplier)) {
            if (value instanceof SerializableMemoizingSupplier) {
                object = value;
            } else if (value instanceof Serializable) {
                object = new SerializableMemoizingSupplier(value);
            } else {
                object = new MemoizingSupplier(value);
            }
        }
        return object;
    }

    public static Object checkProvided(Object provider) {
        // Returns the provider unchanged; a null throws NullPointerException with this message.
        return Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static void requireSet(Object object, Class cls) {
        if (object == null) {
            // For a class with no canonical name, such as an anonymous class, String.valueOf makes
            // the message begin with null.
            StringBuilder sb = new StringBuilder(String.valueOf(cls.getCanonicalName()));
            sb.append(" must be set");
            throw new IllegalStateException(sb.toString());
        }
    }
}
