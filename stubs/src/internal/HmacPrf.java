// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): HMAC as a pseudo-random function (algorithm e.g. "HMACSHA256").
package internal;

import javax.crypto.spec.SecretKeySpec;

public final class HmacPrf {
    public final String algorithm;
    public final SecretKeySpec key;

    public HmacPrf(String algorithm, SecretKeySpec key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
