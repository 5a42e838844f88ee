// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent; the Kotlin platform-implementations hook): adds a suppressed exception.
package ads;

public class Platform {
    public static final Platform instance = new Platform();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
