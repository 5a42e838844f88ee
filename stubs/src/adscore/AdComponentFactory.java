// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: component factory); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class AdComponentFactory {
}
