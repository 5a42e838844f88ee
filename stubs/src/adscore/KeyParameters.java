// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Tink: key parameters); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public interface KeyParameters {
}
