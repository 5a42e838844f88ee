/*
 * Client-side proxy that sends each ReconnectionService call as a binder transaction.
 * onStartCommand uses code 2 and onBind code 3, and both wait for a reply. notifyStarted and
 * notifyStopped send codes 1 and 4 one-way with no arguments and get nothing back.
 */
package cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.async.ParcelUtils;
import app.async.Proxy;

public final class ReconnectionServiceProxy extends Proxy implements ReconnectionService {
    public ReconnectionServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IReconnectionService");
    }
    
    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) throws RemoteException {
        final Parcel data = this.createData();
        // The arguments are written as intent, flags, startId, and the service side must read them
        // in that same order.
        ParcelUtils.writeParcelable(data, intent);
        data.writeInt(flags);
        data.writeInt(startId);
        final Parcel reply = this.transact(2, data);
        final int result = reply.readInt();
        // The reply is recycled only after the result has been read, and it must not be used after
        // this point.
        reply.recycle();
        return result;
    }
    
    @Override
    public final IBinder onBind(final Intent intent) throws RemoteException {
        final Parcel data = this.createData();
        ParcelUtils.writeParcelable(data, intent);
        final Parcel reply = this.transact(3, data);
        // readStrongBinder may give null, which matches the Nullable return of onBind.
        final IBinder strongBinder = reply.readStrongBinder();
        reply.recycle();
        return strongBinder;
    }
    
    @Override
    public final void notifyStarted() throws RemoteException {
        this.transactOneway(1, this.createData());
    }
    
    @Override
    public final void notifyStopped() throws RemoteException {
        this.transactOneway(4, this.createData());
    }
}
