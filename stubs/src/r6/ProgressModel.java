// Compile stand-in for an opaque SDK internal (play-services-cast-framework, shrunk: the media controller's
// progress positions); only what app.async.TimeoutButtonController uses.
package r6;

public class ProgressModel {
    public long getPosition() {
        return 0L;
    }

    public long getBaseOffset() {
        return 0L;
    }

    public long getMinSeekablePosition() {
        return 0L;
    }
}
