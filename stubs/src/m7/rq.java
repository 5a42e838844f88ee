// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag keys); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public final class rq {
    public static final gq t8 = new gq();
}
