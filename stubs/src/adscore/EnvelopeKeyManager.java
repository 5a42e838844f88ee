// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: KMS envelope key manager); only
// what app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class EnvelopeKeyManager {
    public static final PrimitiveRegistration REGISTRATION = new PrimitiveRegistration();
}
