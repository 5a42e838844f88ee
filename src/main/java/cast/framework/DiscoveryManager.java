package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface DiscoveryManager extends IInterface {
    /**
     * The device list comes back wrapped. The call may throw RemoteException.
     */
    WrappedObject getDeviceList() throws RemoteException;
}
