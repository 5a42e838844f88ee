// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): parses one key type.
package internal;

import java.security.GeneralSecurityException;

public interface KeyParser {
    CryptoKey parse(KeySerialization serialization) throws GeneralSecurityException;
}
