// Compile stand-in for an opaque SDK internal: the shrunk kotlinx-coroutines copy's list of platform
// exception handlers (private in the served kotlinx-coroutines), read by app.ads.internal.CoroutineExceptionsKt.
package nh;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class e_2 {
    public static final List<CoroutineExceptionHandler> a = new ArrayList<>();
}
