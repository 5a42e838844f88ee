// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: future source); only what
// app.ads.internal.LevelLogger uses.
package m7;

public interface xj2 {
    aa.b_2 zza();
}
