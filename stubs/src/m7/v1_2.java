// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: seek map); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public interface v1_2 {
}
