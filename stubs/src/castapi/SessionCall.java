// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: the stop-application call); only what
// cast.framework.CastConnectionControllerStub uses.
package castapi;

public final class SessionCall {
    public final apiclient.ApiClient client;
    public final String sessionId;

    public SessionCall(apiclient.ApiClient client, String sessionId) {
        this.client = client;
        this.sessionId = sessionId;
    }
}
