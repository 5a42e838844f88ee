/*
 * Relays Cast API listener events to every listener in the SessionManager's listeners collection.
 * Each event copies the collection into a new HashSet before iterating, so listeners added or
 * removed during dispatch do not disturb the loop, and duplicate entries get one call.
 * onDisconnected first lets the manager handle the status code and report it, then notifies the
 * listeners.
 */
package cast.framework;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;

import com.google.android.gms.cast.ApplicationMetadata;
import castapi.CastApi;

public final class SessionListenerDispatcher extends CastApi.Listener {
    public final SessionManager manager;

    public SessionListenerDispatcher(SessionManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onStateCodeChanged(int code) {
        // Because of the snapshot, a listener registered while this runs is not notified until the
        // next event.
        Iterator iterator = (new HashSet(this.manager.listeners)).iterator();

        while (iterator.hasNext()) {
            CastApi.Listener listener = (CastApi.Listener) iterator.next();
            listener.onStateCodeChanged(code);
        }

    }

    @Override
    public final void onDisconnected(int error) {
        // The manager's own handling and status report both finish before any listener sees the
        // disconnect. Listeners can therefore rely on the manager state already being updated.
        SessionManager.handleStatusCode(this.manager, error);
        this.manager.reportStatus(error);
        Iterator iterator = (new HashSet(this.manager.listeners)).iterator();

        while (iterator.hasNext()) {
            CastApi.Listener listener = (CastApi.Listener) iterator.next();
            listener.onDisconnected(error);
        }

    }

    @Override
    public final void onMetadataChanged(@Nullable ApplicationMetadata metadata) {
        Iterator iterator = (new HashSet(this.manager.listeners)).iterator();

        while (iterator.hasNext()) {
            CastApi.Listener listener = (CastApi.Listener) iterator.next();
            listener.onMetadataChanged(metadata);
        }

    }

    @Override
    public final void onStatusChanged() {
        Iterator iterator = (new HashSet(this.manager.listeners)).iterator();

        while (iterator.hasNext()) {
            CastApi.Listener listener = (CastApi.Listener) iterator.next();
            listener.onStatusChanged();
        }

    }

    @Override
    public final void onModeChanged(int error) {
        Iterator iterator = (new HashSet(this.manager.listeners)).iterator();

        while (iterator.hasNext()) {
            CastApi.Listener listener = (CastApi.Listener) iterator.next();
            listener.onModeChanged(error);
        }

    }

    @Override
    public final void onDeviceUpdated() {
        Iterator iterator = (new HashSet(this.manager.listeners)).iterator();

        while (iterator.hasNext()) {
            CastApi.Listener listener = (CastApi.Listener) iterator.next();
            listener.onDeviceUpdated();
        }

    }
}
