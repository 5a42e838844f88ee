// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): source of the current session.
package store;

public interface SessionProvider {
    Object getSession();
}
