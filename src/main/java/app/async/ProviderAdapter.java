/*
 * Flag supplier whose get returns providerFlag from the FeatureFlags object that
 * FeatureFlagsHolder.SUPPLIER yields.
 */
package app.async;

import java.util.List;

public final class ProviderAdapter implements d8.FlagSupplier {
    @Override
    public final Object get() {
        List flags = d8.FlagRegistry.REGISTERED;
        return ((y7.FeatureFlags) y7.FeatureFlagsHolder.SUPPLIER.get()).providerFlag();
    }
}
