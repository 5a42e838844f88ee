// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: primitive registration); only
// what app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class PrimitiveRegistration {
}
