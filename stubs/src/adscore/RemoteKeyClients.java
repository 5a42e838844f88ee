// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: KMS clients; no KMS is reachable
// here, so none is registered); only what app.ads.internal.AdsServiceAdapter uses.
package adscore;

import java.security.GeneralSecurityException;

public final class RemoteKeyClients {
    public interface Client {
        Aead getAead() throws GeneralSecurityException;
    }

    public static Client forUri(String keyUri) throws GeneralSecurityException {
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
