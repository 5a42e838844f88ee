// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Guava: serializable memoizing
// supplier); only what app.ads.internal.ProviderUtils uses.
package adscore;

import java.io.Serializable;

public final class SerializableMemoizingSupplier implements ValueSupplier, Serializable {
    private final ValueSupplier delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public SerializableMemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
