// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): a key kept in serialized form because no parser is registered for its type.
package internal;

public final class LegacyKey extends CryptoKey {
    public final KeySerialization serialization;

    public LegacyKey(KeySerialization serialization) {
        this.serialization = serialization;
    }
}
