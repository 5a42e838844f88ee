// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: the join-application call); only what
// cast.framework.CastConnectionControllerStub uses.
package castapi;

public final class JoinCall {
    public final CastClient client;
    public final String applicationId;
    public final String sessionId;

    public JoinCall(CastClient client, String applicationId, String sessionId) {
        this.client = client;
        this.applicationId = applicationId;
        this.sessionId = sessionId;
    }
}
