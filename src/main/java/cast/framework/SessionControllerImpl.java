/*
 * Concrete connection-controller stub that supplies the SessionManager its inherited transaction
 * handlers reach through.
 */
package cast.framework;

public final class SessionControllerImpl extends CastConnectionControllerStub {
    public final SessionManager manager;

    public SessionControllerImpl(SessionManager manager) {
        super();
        this.manager = manager;
    }
}
