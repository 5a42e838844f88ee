// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: primitive factory); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(Key key) throws GeneralSecurityException;
}
