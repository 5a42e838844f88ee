/*
 * Declares the binder-facing callbacks a device controller receives for application connection,
 * mute state, disconnection, status updates, failures and connection results. Every method may
 * throw RemoteException, since calls can cross processes.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public interface DeviceController extends IInterface {
    void onApplicationConnected(ApplicationMetadata applicationMetadata, @Nullable String applicationStatus, String sessionId, boolean wasLaunched) throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void onDisconnected(int statusCode) throws RemoteException;

    void onStatusUpdated(@Nullable Bundle execParams) throws RemoteException;

    void onFailure(int statusCode) throws RemoteException;

    /**
     * ControllerCallbackAdapter passes results here that carry only a status code.
     */
    void onConnectionResult(ConnectionResult connectionResult) throws RemoteException;
}
