// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: marker interface); only what
// app.ads.internal.LevelLogger uses.
package m7;

public interface ic3 {
}
