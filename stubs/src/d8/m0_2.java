// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag supplier); only what
// app.ads.internal.AdSignalHelper uses.
package d8;

public interface m0_2 {
    Object zza_5();
}
