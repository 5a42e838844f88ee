// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: parameters serializer); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

import java.security.GeneralSecurityException;

public final class ParametersSerializer {
    public static final ParametersSerializer INSTANCE = new ParametersSerializer();

    public Object serialize(KeyParameters parameters) throws GeneralSecurityException {
        throw new GeneralSecurityException("No serializer for " + parameters);
    }
}
