/*
 * Forwards connection events from the Cast client to the SessionManager's current
 * DeviceController. Each callback reads manager.controller and does nothing if it is null. A
 * RemoteException from the controller is logged through SessionManager.LOG and is not rethrown.
 * onConnected also starts the manager's media session bridge, when there is one, before it reports
 * a status update with no bundle.
 */
package cast.framework;

import android.os.RemoteException;

import castapi.ConnectionCallback;
import com.google.android.gms.common.ConnectionResult;
import media.MediaSessionBridge;

public final class ControllerCallbackAdapter extends ConnectionCallback {
    public final SessionManager manager;

    public ControllerCallbackAdapter(SessionManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onConnected() {
        if (manager.controller == null) {
            return;
        }
        try {
            MediaSessionBridge v4Controller = manager.mediaSession;
            if (v4Controller != null) {
                // The media session starts before the controller learns of the connection, so it
                // is running when the status update arrives.
                v4Controller.start();
            }
            manager.controller.onStatusUpdated(null);
        } catch (RemoteException exception) {
            // The log names the callback and the interface, so each of the four failing paths can
            // be told apart.
            SessionManager.LOG.warn(exception, "Unable to call %s on %s.", "onConnected", DeviceController.class.getSimpleName());
        }
    }

    @Override
    public final void onConnectionFailed(int statusCode) {
        DeviceController controller = manager.controller;
        if (controller == null) {
            return;
        }
        try {
            // A failure is sent as a ConnectionResult with only the code set. onDisconnected sends
            // the same shape, while suspension uses the controller's onDisconnected.
            controller.onConnectionResult(new ConnectionResult(statusCode, null, null));
        } catch (RemoteException exception) {
            SessionManager.LOG.warn(exception, "Unable to call %s on %s.", "onConnectionFailed", DeviceController.class.getSimpleName());
        }
    }

    @Override
    public final void onConnectionSuspended(int statusCode) {
        DeviceController controller = manager.controller;
        if (controller == null) {
            return;
        }
        try {
            // A RemoteException here is caught like the others, so a failed suspension notice does
            // not reach the Cast client.
            controller.onDisconnected(statusCode);
        } catch (RemoteException exception) {
            SessionManager.LOG.warn(exception, "Unable to call %s on %s.", "onConnectionSuspended", DeviceController.class.getSimpleName());
        }
    }

    @Override
    public final void onDisconnected(int statusCode) {
        DeviceController controller = manager.controller;
        if (controller == null) {
            return;
        }
        try {
            controller.onConnectionResult(new ConnectionResult(statusCode, null, null));
        } catch (RemoteException exception) {
            SessionManager.LOG.warn(exception, "Unable to call %s on %s.", "onDisconnected", DeviceController.class.getSimpleName());
        }
    }
}
