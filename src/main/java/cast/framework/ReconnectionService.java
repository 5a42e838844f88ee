/*
 * Binder interface for a reconnection service that mirrors service lifecycle calls: start
 * commands, binding, and started and stopped notices. Each call may throw RemoteException across
 * processes.
 */
package cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface ReconnectionService extends IInterface {
    public int onStartCommand(Intent intent, int flags, int startId) throws RemoteException;
    public void notifyStopped() throws RemoteException;
    public void notifyStarted() throws RemoteException;
    @Nullable
    public IBinder onBind(Intent intent) throws RemoteException;
}
