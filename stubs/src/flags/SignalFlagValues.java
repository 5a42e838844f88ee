// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag values); only what
// app.ads.internal.AdRequestSignalsProvider uses.
package flags;

public interface SignalFlagValues {
    Object getValue();
}
