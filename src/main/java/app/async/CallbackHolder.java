package app.async;

import java.util.HashSet;
import java.util.Set;

import cast.framework.AppVisibilityListenerStub;

/**
 * The app visibility listener that passes each change on to its registered callbacks.
 */
public final class CallbackHolder extends AppVisibilityListenerStub {
    public final Set<VisibilityCallback> callbacks = new HashSet<>();
}
