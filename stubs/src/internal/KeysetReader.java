// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): the stream a keyset is read from.
package internal;

import java.io.InputStream;

public final class KeysetReader {
    public final InputStream inputStream;

    public KeysetReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
