// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag key); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public final class gq {
}
