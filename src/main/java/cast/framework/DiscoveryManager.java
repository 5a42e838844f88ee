package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface whose only call returns the device list as an object wrapper.
 */
public interface DiscoveryManager extends IInterface {
    IObjectWrapper getDeviceList() throws RemoteException;
}
