// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: signals pipeline); only what
// app.ads.internal.AdRequestSignalsProvider uses.
package adscore;

public final class SignalsPipeline {
}
