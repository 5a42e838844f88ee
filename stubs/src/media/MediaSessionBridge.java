// Compile stand-in for an opaque SDK internal (play-services-cast-framework, shrunk: the session's media
// session); only what cast.framework.ControllerCallbackAdapter and SessionManager uses.
package media;

public class MediaSessionBridge {
    public boolean started;

    public void start() {
        started = true;
    }
}
