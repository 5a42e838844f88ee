// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: extractor input); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public interface c1_2 {
}
