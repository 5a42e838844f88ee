// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: unseekable seek map); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public final class u1_2 implements v1_2 {
    public final long durationUs;
    public final long startPosition;

    public u1_2(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
