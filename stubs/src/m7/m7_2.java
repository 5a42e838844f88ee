// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: the Ogg seeker interface); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

public interface m7_2 {
    long d(c1_2 input);

    v1_2 zze();

    void a(long position);
}
