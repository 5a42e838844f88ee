package cast.framework;

import android.os.IBinder;
import android.os.RemoteException;

import app.async.Proxy;
import client.WrapperReader;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client-side proxy for the discovery manager. getDeviceList sends transaction code 5 with a fresh
 * request parcel that has no arguments, and WrapperReader turns the reply into an object wrapper.
 */
public final class DiscoveryManagerProxy extends Proxy implements DiscoveryManager {
    public DiscoveryManagerProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }
    
    @Override
    public final IObjectWrapper getDeviceList() throws RemoteException {
        return WrapperReader.fromReply(this.transact(5, this.createData()));
    }
}
