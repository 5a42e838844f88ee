// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: the cast client's connection
// callbacks); only what cast.framework.ControllerCallbackAdapter uses.
package castapi;

public abstract class ConnectionCallback {
    public void onConnected() {
    }

    public void onConnectionFailed(int statusCode) {
    }

    public void onConnectionSuspended(int statusCode) {
    }

    public void onDisconnected(int statusCode) {
    }
}
