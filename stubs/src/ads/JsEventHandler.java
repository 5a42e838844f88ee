// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): a handler registered for a JavaScript-engine event.
package ads;

public class JsEventHandler {
}
