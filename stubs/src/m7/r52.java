// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: default instance holder); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public final class r52 {
}
