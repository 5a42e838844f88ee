// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: cast client; the cast service is not
// rebuilt, so it is never connected); only what cast.framework.CastConnectionControllerStub and SessionManager
// uses.
package castapi;

public class CastClient extends apiclient.ApiClient {
    public boolean isConnected() {
        return false;
    }
}
