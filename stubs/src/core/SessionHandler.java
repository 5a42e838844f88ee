// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent); only what app.miretix.push.SdkUtils uses: hands out the current session.
package core;

public interface SessionHandler {
    Object getCurrentSession();
}
