// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): settings a session helper is made with.
package ads;

public class SessionConfig {
}
