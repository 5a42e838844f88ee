// Compile stand-in for an opaque SDK internal: kotlinx-coroutines' diagnostic exception that carries the
// coroutine context (package-private in the served kotlinx-coroutines).
package nh;

import kotlin.coroutines.CoroutineContext;

public final class f_2 extends RuntimeException {
    public final transient CoroutineContext context;

    public f_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        return context.toString();
    }
}
