/*
 * Wraps a Throwable that records a future's failure; requireNonNull rejects null with a
 * NullPointerException.
 */
package app.async;

import java.util.Objects;

public final class FailureHolder {
    public final Throwable failure;

    static {
        new FailureHolder(new Throwable("Failure occurred while trying to finish a future.") {
            @Override // java.lang.Throwable
            public final synchronized Throwable fillInStackTrace() {
                return this;
            }
        });
    }

    public FailureHolder(Throwable th) {
        Objects.requireNonNull(th);
        this.failure = th;
    }
}
