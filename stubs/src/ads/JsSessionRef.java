// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): reference to a JavaScript-engine session.
package ads;

public interface JsSessionRef {
}
