// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent); only what app.miretix.push.SdkUtils uses: ends a JavaScript-engine session.
package ads;

public interface SessionCallback {
    void endJsSession(Object session);
}
