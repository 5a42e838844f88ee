// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent); only what app.miretix.push.SdkUtils uses: parses serialized key parameters.
package ads;

import java.security.GeneralSecurityException;

public interface ParameterParser {
    KeyParameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException;
}
