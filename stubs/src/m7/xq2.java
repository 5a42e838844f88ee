// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: key creator); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

import java.security.GeneralSecurityException;

public interface xq2 {
    or2 c(am2 key) throws GeneralSecurityException;
}
