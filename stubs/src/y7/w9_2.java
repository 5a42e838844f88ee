// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag values); only what
// app.ads.internal.AdSignalHelper uses.
package y7;

public interface w9_2 {
    Object zzd();
}
