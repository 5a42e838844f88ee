package cast.framework;

import android.os.RemoteException;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

import castapi.CastApi;
import castapi.CastClient;
import logging.CastLogger;
import media.MediaSessionBridge;

/**
 * One cast session's connection state: the cast client, the device controller that hears of
 * connection results, the media session and the listeners of the Cast API events.
 */
public final class SessionManager {
    public static final CastLogger LOG = new CastLogger("CastSession", null);

    public CastClient castClient;
    public DeviceController controller;
    public MediaSessionBridge mediaSession;
    public final Set<CastApi.Listener> listeners = new HashSet<>();
    public int lastStatusCode;
    public int endedStatusCode = -1;

    /**
     * Remembers the status code the session last stopped or failed with.
     */
    public static void handleStatusCode(SessionManager manager, int statusCode) {
        manager.lastStatusCode = statusCode;
    }

    /**
     * Marks the session as ended with statusCode.
     */
    public final void reportStatus(int statusCode) {
        endedStatusCode = statusCode;
    }

    /**
     * Tells the device controller how a launch or join ended: the connected application, or the
     * failure's status code. method names the call in the log when the controller is gone.
     */
    public static void handleConnectionResult(SessionManager manager, String method, Task task) {
        DeviceController deviceController = manager.controller;
        if (deviceController == null) {
            return;
        }
        try {
            if (task.isSuccessful()) {
                Cast.ApplicationConnectionResult result = (Cast.ApplicationConnectionResult) task.getResult();
                deviceController.onApplicationConnected(result.getApplicationMetadata(), result.getApplicationStatus(),
                        result.getSessionId(), result.getWasLaunched());
            } else {
                Exception exception = task.getException();
                int statusCode = exception instanceof ApiException ? ((ApiException) exception).getStatusCode() : 13;
                handleStatusCode(manager, statusCode);
                deviceController.onFailure(statusCode);
            }
        } catch (RemoteException exception) {
            LOG.warn(exception, "Unable to call %s on %s.", method, DeviceController.class.getSimpleName());
        }
    }
}
