// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag supplier); only what
// app.ads.internal.AdRequestSignalsProvider, AdsServiceAdapter uses.
package measurement;

public interface FlagSupplier {
    Object getSignals();
}
