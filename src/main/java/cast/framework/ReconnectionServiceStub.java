/*
 * Abstract base for local ReconnectionService implementations, built on InterfaceStub with a null
 * descriptor.
 */
package cast.framework;

import app.async.InterfaceStub;

public abstract class ReconnectionServiceStub extends InterfaceStub implements ReconnectionService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected ReconnectionServiceStub() {
        super(null);
    }
}
