// Compile stand-in for an opaque SDK internal (play-services-cast-framework, shrunk: the remote media client as
// the second copy names it; the cast device is not rebuilt, so no media is loaded); only what
// app.async.ViewVisibilityController uses.
package media;

public class MediaClient {
    public boolean hasActiveMedia() {
        return false;
    }
}
