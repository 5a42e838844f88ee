/*
 * Abstract base for local DeviceController implementations, built on InterfaceStub with a null
 * descriptor.
 */
package cast.framework;

import app.async.InterfaceStub;

public abstract class DeviceControllerStub extends InterfaceStub implements DeviceController {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected DeviceControllerStub() {
        super(null);
    }
}
