// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: the Cast API listener as the copy
// names its callbacks); only what cast.framework.SessionListenerDispatcher and SessionManager uses.
package castapi;

import com.google.android.gms.cast.ApplicationMetadata;

public final class CastApi {

    private CastApi() {
    }

    public abstract static class Listener {
        public void onStateCodeChanged(int code) {
        }

        public void onDisconnected(int statusCode) {
        }

        public void onMetadataChanged(ApplicationMetadata metadata) {
        }

        public void onStatusChanged() {
        }

        public void onModeChanged(int mode) {
        }

        public void onDeviceUpdated() {
        }
    }
}
