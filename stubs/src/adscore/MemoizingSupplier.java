// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Guava: memoizing supplier); only what
// app.ads.internal.ProviderUtils uses.
package adscore;

public final class MemoizingSupplier implements ValueSupplier {
    private ValueSupplier delegate;
    private volatile boolean initialized;
    private Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                    delegate = null;
                }
            }
        }
        return value;
    }
}
