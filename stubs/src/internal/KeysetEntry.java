// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): one entry of a read keyset.
package internal;

public final class KeysetEntry {
    public final CryptoKey key;

    public KeysetEntry(CryptoKey key) {
        this.key = key;
    }
}
