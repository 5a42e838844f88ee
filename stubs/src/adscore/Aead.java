// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: AEAD primitive); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public interface Aead {
}
