// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): a parsed key.
package internal;

public abstract class CryptoKey {
}
